/*
 * Presenter bound to VipNotOpenItemFragment; getData takes one text argument and has an empty
 * body.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;

import com.caltelix.mine.ui.VipNotOpenItemFragment;

public class VipNotOpenItemPresenter extends XPresent<VipNotOpenItemFragment> {


    public void getData(String text1) {
    }

}
