/*
 * Shows one titled, horizontally scrolling row of VipNotOpenEntity items handed in through the
 * arguments built by getInstance. initData creates an empty adapter first and then swaps in the
 * list and title from the arguments. Tapping an item records its grade id and open time, calls the
 * adapter's nofityListData with the position, and posts a bus event that exposes those two values.
 */
package com.caltelix.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.event.IBus;
import bq.lm.com.component_base.base.event.RxBusImpl;
import bq.lm.com.component_base.base.mvp.fragment.XLazyFragment;
import bq.lm.com.component_base.widget.spaceItemDecoration.SpacesItemDecoration;

import butterknife.BindView;

import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.adapter.VipNotOpenAdapter;
import com.caltelix.mine.entity.VipNotOpenEntity;
import com.caltelix.mine.presenter.VipNotOpenItemPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipNotOpenItemFragment extends XLazyFragment<VipNotOpenItemPresenter> {
    @BindView(R2.id.tv_tag)
    TextView tvTag;
    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    private String title;
    private List<VipNotOpenEntity> entityList;
    private VipNotOpenAdapter adapter;
    /**
     * These two fields hold the last tapped item's grade id and open time; the posted event reads
     * them from here when asked.
     */
    private int tagId;
    private String time;

    @Override
    public int getLayoutId() {
        return R.layout.vip_not_open_item_fragment;
    }

    @Override
    public VipNotOpenItemPresenter newP() {
        return new VipNotOpenItemPresenter();
    }

    /**
     * The list goes in as a parcelable array list under "list" and the title under "title", the
     * same keys initData reads back.
     */
    public static VipNotOpenItemFragment getInstance(ArrayList<? extends VipNotOpenEntity> list, String title) {
        VipNotOpenItemFragment fragment = new VipNotOpenItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first, because the branch below calls setNewData on the adapter created here.
        // Without arguments, the row keeps the empty list.
        initAdapter();
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString("title");
            entityList = bundle.getParcelableArrayList("list");
            tvTag.setText(title);
            adapter.setNewData(entityList);
        }
    }

    private void initAdapter() {
        entityList = new ArrayList<>();
        adapter = new VipNotOpenAdapter(entityList);
        rlvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rlvList.addItemDecoration(new SpacesItemDecoration(15,0));
        rlvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VipNotOpenEntity vipNotOpenEntity = (VipNotOpenEntity) adapter.getData().get(position);
                tagId = vipNotOpenEntity.getGrade_id();
                time = vipNotOpenEntity.getOpen_time();
                VipNotOpenItemFragment.this.adapter.nofityListData(position);
                // The event's getTag and getStr read the fields when called, not when posted. If
                // another tap lands before a receiver reads them, it sees the newer item's values.
                RxBusImpl.get().post(new IBus.AbsEvent() {
                    @Override
                    public int getTag() {
                        return tagId;
                    }

                    @Override
                    public String getStr() {
                        return time;
                    }
                });
            }
        });
    }
}
