/*
 * Adapter for ContactServiceEntity.ArtificialList rows. It reuses the contact_service_qq_item
 * layout and writes each entry's title and number into that layout's two text views.
 */
package com.caltelix.mine.adapter;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.ContactServiceEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactServiceArtificialAdapter extends BaseQuickAdapter<ContactServiceEntity.ArtificialList, BaseViewHolder> {
    public ContactServiceArtificialAdapter(List<ContactServiceEntity.ArtificialList> data) {
        super(R.layout.contact_service_qq_item, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, ContactServiceEntity.ArtificialList data) {
        // Both texts are set on every bind, so a recycled row never shows another entry's values.
        helper.setText(R.id.tv_title,data.getTitle())
        .setText(R.id.tv_num,data.getNumber());
    }

}
