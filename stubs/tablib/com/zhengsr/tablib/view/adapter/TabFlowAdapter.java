// Stand-in for tablib (not served): only the members this app calls.
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** One tab per item (a null list is empty), each inflated from layoutId and bound by bindView. */
public abstract class TabFlowAdapter<T> {
    private final int layoutId;
    private final List<T> data;

    public TabFlowAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public List<T> getData() {
        return data;
    }

    public abstract void bindView(View view, T data, int position);

    /** Called after the TabFlowLayout has selected the tapped tab. */
    public void onItemClick(View view, T data, int position) {
    }

    protected void setText(View view, int viewId, String text) {
        TextView textView = view.findViewById(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }
}
