// Stand-in for tablib (not served): only the members this app calls.
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

/**
 * A row of tabs from a TabFlowAdapter. The selected tab is marked by a bar under it, setSelected
 * and, when setTextId was given, its text colour. A tap selects the tab then calls the adapter's
 * onItemClick; a page change of the ViewPager given to setViewPager selects that page's tab.
 */
public class TabFlowLayout extends LinearLayout {
    private final Paint paint = new Paint();
    private int textId;
    private int selectedColor = 0xFF333333;
    private int unSelectedColor = 0xFF999999;
    private int current;

    public TabFlowLayout(Context context) {
        this(context, null);
    }

    public TabFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public TabFlowLayout setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        return this;
    }

    public TabFlowLayout setTextId(int textId) {
        this.textId = textId;
        return this;
    }

    public TabFlowLayout setSelectedColor(int color) {
        this.selectedColor = color;
        return this;
    }

    public TabFlowLayout setUnSelectedColor(int color) {
        this.unSelectedColor = color;
        return this;
    }

    /** The tab selected when the adapter is set. */
    public TabFlowLayout setDefaultPosition(int position) {
        this.current = position;
        select(position);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TabFlowAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getData().size(); i++) {
            final int position = i;
            final Object item = adapter.getData().get(i);
            View view = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
            adapter.bindView(view, item, i);
            view.setOnClickListener(v -> {
                select(position);
                adapter.onItemClick(v, item, position);
            });
            addView(view);
        }
        select(current);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            TextView text = textId == 0 ? null : child.findViewById(textId);
            if (text != null) {
                text.setTextColor(i == position ? selectedColor : unSelectedColor);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View child = getChildAt(current);
        if (child != null) {
            float bar = 3 * getResources().getDisplayMetrics().density;
            paint.setColor(selectedColor);
            canvas.drawRect(child.getLeft(), getHeight() - bar, child.getRight(), getHeight(), paint);
        }
    }
}
