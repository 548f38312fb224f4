package com.caltelix.home.citypicker.adapter;

import com.caltelix.home.R;
import com.caltelix.home.citypicker.Place;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A column of the region filter: each row shows a name, highlighted when checked. Once told it
 * may (setCanListener), the column reports its first row as the current one, so the choice
 * follows a change of the column before it.
 */
public abstract class RegionAdapter<T extends Place> extends BaseQuickAdapter<T, BaseViewHolder> {
    private OnDataChangeListener<T> listener;

    RegionAdapter(List<T> data) {
        super(R.layout.region_item, data);
    }

    public void setOnDataChangeListener(OnDataChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setCanListener(boolean canListener) {
        if (canListener && listener != null && !getData().isEmpty()) {
            listener.onDataChange(getData().get(0));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.getView(R.id.tv_name).setSelected(item.isCheck());
    }

    public interface OnDataChangeListener<T> {
        void onDataChange(T data);
    }
}
