/*
 * Adapter for ContactServiceEntity.QQList rows. It puts each entry's title and number into the two
 * text views of contact_service_qq_item, the same layout that ContactServiceArtificialAdapter
 * uses.
 */
package com.caltelix.mine.adapter;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.ContactServiceEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactServiceQQAdapter extends BaseQuickAdapter<ContactServiceEntity.QQList, BaseViewHolder> {
    public ContactServiceQQAdapter(List<ContactServiceEntity.QQList> data) {
        super(R.layout.contact_service_qq_item, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, ContactServiceEntity.QQList data) {
        // Both views are rewritten on each bind, which keeps recycled rows in step with their
        // current data.
        helper.setText(R.id.tv_title,data.getTitle())
        .setText(R.id.tv_num,data.getNumber());
    }

}
