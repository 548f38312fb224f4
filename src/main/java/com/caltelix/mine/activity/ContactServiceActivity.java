/*
 * Sets up three empty lists first, then asks the presenter for contact data. getDataSuccess then
 * replaces all three lists from a single entity, and a tap on a phone row opens the dialer with
 * that number.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.activity.XActivity;

import com.blankj.utilcode.util.PhoneUtils;
import com.caltelix.mine.R;
import com.caltelix.mine.adapter.ContactServiceArtificialAdapter;
import com.caltelix.mine.adapter.ContactServiceQQAdapter;
import com.caltelix.mine.adapter.ContactServiceWechatAdapter;
import com.caltelix.mine.entity.ContactServiceEntity;
import com.caltelix.mine.presenter.ContactServicePresenter;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * Customer service: phone lines (a tap dials), QQ numbers and WeChat QR codes.
 */
public class ContactServiceActivity extends XActivity<ContactServicePresenter> {
    private ContactServiceArtificialAdapter phoneAdapter;
    private ContactServiceQQAdapter qqAdapter;
    private ContactServiceWechatAdapter wechatAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.contact_service_activity;
    }

    @Override
    public ContactServicePresenter newP() {
        return new ContactServicePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> finish());
        // The adapters start on empty lists, so the screen renders before data arrives and
        // setNewData can swap in the lists later.
        phoneAdapter = new ContactServiceArtificialAdapter(new ArrayList<>());
        qqAdapter = new ContactServiceQQAdapter(new ArrayList<>());
        wechatAdapter = new ContactServiceWechatAdapter(new ArrayList<>());
        list(R.id.rlv_phone).setAdapter(phoneAdapter);
        list(R.id.rlv_qq).setAdapter(qqAdapter);
        list(R.id.rlv_wechat).setAdapter(wechatAdapter);
        // The tap reads the number from the adapter's current item, so it follows the list last
        // set. PhoneUtils.dial opens the dialer with the number rather than placing the call.
        phoneAdapter.setOnItemClickListener((adapter, view, position) ->
                PhoneUtils.dial(phoneAdapter.getItem(position).getNumber()));
        // The request is made last, once every adapter exists, because its result writes to all
        // three.
        getP().getData();
    }

    /**
     * Each list gets its own vertical LinearLayoutManager before its adapter is attached.
     */
    private RecyclerView list(int id) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(context));
        return view;
    }

    public void getDataSuccess(ContactServiceEntity entity) {
        // A null entity leaves whatever lists were shown before.
        if (entity == null) {
            return;
        }
        phoneAdapter.setNewData(entity.getArtificial());
        qqAdapter.setNewData(entity.getQq());
        wechatAdapter.setNewData(entity.getWechat());
    }
}
