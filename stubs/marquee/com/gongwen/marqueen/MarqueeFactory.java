// Stand-in for marqueen (not served): only the members this app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Turns each data item into a view; the MarqueeView it is set on flips through those views. */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    List<E> datas = new ArrayList<>();
    List<T> views = new ArrayList<>();
    MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    /** Builds one view per item (null is empty) and refreshes the MarqueeView if already set. */
    public void setData(List<E> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        views = new ArrayList<>();
        for (E data : this.datas) {
            views.add(generateMarqueeItemView(data));
        }
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }
}
