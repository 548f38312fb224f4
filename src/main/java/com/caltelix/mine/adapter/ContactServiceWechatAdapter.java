/*
 * Adapter for ContactServiceEntity.WechtList rows. Each row's only content is an image from the
 * entry's pic value, which ImageLoaderHelper loads into the iv_qrcode view of
 * contact_service_wechat_item.
 */
package com.caltelix.mine.adapter;

import android.widget.ImageView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.ContactServiceEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactServiceWechatAdapter extends BaseQuickAdapter<ContactServiceEntity.WechtList, BaseViewHolder> {
    public ContactServiceWechatAdapter(List<ContactServiceEntity.WechtList> data) {
        super(R.layout.contact_service_wechat_item, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, ContactServiceEntity.WechtList data) {

        // The load is started on every bind, with the adapter's mContext, so a recycled row gets
        // the image of its current entry.
        ImageLoaderHelper.getInstance().load(mContext,data.getPic(),(ImageView)helper.getView(R.id.iv_qrcode));
    }

}
