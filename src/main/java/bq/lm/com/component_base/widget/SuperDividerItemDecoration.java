/*
 * Reserves a divider-sized offset after each item in getItemOffsets and paints that strip in
 * onDraw, so items are separated by width pixels of the set colour. Both steps ask hasDivider,
 * which leaves out the last item unless showLast is set. If the Builder's colour is never set, it
 * stays 0, which paints fully transparent.
 */
package bq.lm.com.component_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of a set colour and width between the rows (orientation 1) or columns (0),
 * optionally after the last one too.
 */
public class SuperDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int width;
    private final boolean vertical;
    private final boolean showLast;

    public SuperDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        width = builder.width;
        // Only RecyclerView.VERTICAL counts as vertical. Any other orientation value puts the
        // divider to the right of each item.
        vertical = builder.orientation == RecyclerView.VERTICAL;
        showLast = builder.showLast;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Example: with 5 items, positions 0 to 3 get a divider and position 4 does not, unless
        // showLast is true.
        return showLast || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.setEmpty();
        } else if (vertical) {
            // Space below the item, where onDraw paints the strip.
            outRect.set(0, 0, 0, width);
        } else {
            outRect.set(0, 0, width, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (vertical) {
                // Fills the reserved strip from the child's bottom edge down by width, across the
                // child's full width.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + width, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom(), paint);
            }
        }
    }

    public static class Builder {
        private int color;
        /**
         * One pixel unless setDividerWidth changes it.
         */
        private int width = 1;
        private int orientation = RecyclerView.VERTICAL;
        private boolean showLast;

        public Builder(Context context) {
        }

        public Builder setDividerColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setDividerWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setIsShowLastDivide(boolean showLast) {
            this.showLast = showLast;
            return this;
        }
    }
}
