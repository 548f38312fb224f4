/*
 * Presenter attached to the PaidOpenActivity view through XPresent; both methods have empty
 * bodies.
 */
package com.caltelix.home.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;

import com.caltelix.home.activity.PaidOpenActivity;

public class PaidOpenPresenter extends XPresent<PaidOpenActivity> {

    public void getData(){}

    public void valiation(String str, String str1){}

}
