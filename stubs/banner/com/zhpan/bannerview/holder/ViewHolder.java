// Stand-in for BannerViewPager 2.x (not served): only the members this app calls.
package com.zhpan.bannerview.holder;

import android.view.View;

/** One banner page: its layout, and how a data item is bound into it. */
public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
