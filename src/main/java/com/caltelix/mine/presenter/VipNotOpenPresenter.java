/*
 * Presenter bound to VipNotOpenActivity through XPresent; valiation and getData both have empty
 * bodies and make no requests.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;

import com.caltelix.mine.activity.VipNotOpenActivity;

public class VipNotOpenPresenter extends XPresent<VipNotOpenActivity> {


    public void valiation(String text1, String text2) {
    }


    public void getData() {

    }
}
