/*
 * Presenter attached to the EventPayActivity view through XPresent, with no requests of its own.
 */
package com.caltelix.home.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;

import com.caltelix.home.activity.EventPayActivity;

public class EventPayPresenter extends XPresent<EventPayActivity> {

    public void getData(){}

    public void valiation(String str, String str1){

    }

}
