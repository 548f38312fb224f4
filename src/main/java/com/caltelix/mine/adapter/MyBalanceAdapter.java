/*
 * Binds balance records into my_balance_item. Each row shows the remark, the time formatted to
 * minutes, and the amount with a sign. The colour comes from the record's type: type 0 is a
 * deduction and any other type is a credit.
 */
package com.caltelix.mine.adapter;

import android.graphics.Color;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.MyBalanceRecordEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vondear.rxtool.RxTimeTool;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyBalanceAdapter extends BaseQuickAdapter<MyBalanceRecordEntity, BaseViewHolder> {
    public MyBalanceAdapter(List<MyBalanceRecordEntity> data) {
        super(R.layout.my_balance_item, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, MyBalanceRecordEntity data) {

        // addtime is multiplied by 1000L because the formatter expects milliseconds. The long
        // literal keeps the product from overflowing int range, so 60 becomes 60000 ms. The
        // SimpleDateFormat is built on each bind and uses the device's default time zone.
        helper.setText(R.id.tv_title,data.getRemarks())
        .setText(R.id.tv_content,RxTimeTool.milliseconds2String(data.getAddtime()*1000L,new SimpleDateFormat("yyyy-MM-dd HH:mm")))
        .setText(R.id.tv_status,String.format("%s%s",symbol(data.getType_id()),data.getAmount()))
        .setTextColor(R.id.tv_status,Color.parseColor(data.getType_id()==0?"#FB3E4A":"#1DC96A"));


    }

    /**
     * Only type 0 gives "-" and every other value gives "+". For example, type 0 with amount 5.00
     * shows -5.00 in #FB3E4A, and type 1 shows +5.00 in #1DC96A.
     */
    private String symbol(int type_id) {
        return type_id==0?"-":"+";
    }
}
