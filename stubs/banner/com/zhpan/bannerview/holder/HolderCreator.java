// Stand-in for BannerViewPager 2.x (not served): only the members this app calls.
package com.zhpan.bannerview.holder;

/** Makes a new holder for each page. */
public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
