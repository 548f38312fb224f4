// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** State of a refresh layout. isOpening: a refresh or load-more is running. */
public enum RefreshState {
    None(false, false, false, false),
    PullDownToRefresh(true, false, false, true),
    ReleaseToRefresh(true, false, false, true),
    Refreshing(true, false, true, false),
    Loading(false, true, true, false);

    public final boolean isHeader;
    public final boolean isFooter;
    public final boolean isOpening;
    public final boolean isDragging;

    RefreshState(boolean isHeader, boolean isFooter, boolean isOpening, boolean isDragging) {
        this.isHeader = isHeader;
        this.isFooter = isFooter;
        this.isOpening = isOpening;
        this.isDragging = isDragging;
    }
}
