/*
 * RecyclerView adapter that builds each cell in code: a FrameLayout holding an image view and a
 * "+" text view, only one of which is visible per position. Positions below list.size() are
 * pictures; position list.size() is the add cell, present only while list.size() is below
 * selectMax. A tap on the add cell goes to the add listener, a tap on a picture to the optional
 * item listener with its adapter position.
 */
package bq.lm.com.component_base.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked pictures, followed by an "add" cell while fewer than the maximum are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {
    private final Context context;
    private final onAddPicClickListener addListener;
    /**
     * Replaced, not copied, by setList; the adapter does not notify itself, so the caller
     * refreshes it after a change.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default 9: once 9 pictures are in the list the add cell is gone.
     */
    private int selectMax = 9;
    private OnItemClickListener itemListener;

    public GridImageAdapter(Context context, onAddPicClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    private boolean isAddCell(int position) {
        // Only reachable while the add cell exists; at selectMax pictures no position equals
        // list.size().
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // Example: 3 pictures with a maximum of 9 give 4 items, the fourth being the add cell; 9
        // pictures give just 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        // Square side is a third of the parent width minus 20 px, e.g. a 1080 px parent gives 340
        // px; before layout the width is 0 and 200 px is used.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 - 20 : 200;
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(cell);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (isAddCell(position)) {
            holder.image.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
            // The add listener is called without a null check, so the constructor must be given
            // one.
            holder.itemView.setOnClickListener(v -> addListener.onAddPicClick());
        } else {
            LocalMedia media = list.get(position);
            // Shows the compressed file when the selector made one, otherwise the original path.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            holder.add.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(path).into(holder.image);
            holder.itemView.setOnClickListener(v -> {
                if (itemListener != null) {
                    // Reads the position at tap time rather than the bound one, so it stays right
                    // after items move; it can be NO_POSITION (-1) while a cell is being removed.
                    itemListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;

        Holder(FrameLayout cell) {
            super(cell);
            image = new ImageView(cell.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            add = new TextView(cell.getContext());
            add.setText("+");
            add.setTextSize(32);
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.DKGRAY);
            add.setBackgroundColor(Color.LTGRAY);
            // Both children fill the cell and the add view, added last, sits on top; visibility
            // alone decides which one is seen.
            cell.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            cell.addView(add, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
