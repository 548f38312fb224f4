/*
 * Web page screen reached by route and built on the shared web activity. The injected type decides
 * the title bar: when type is 1, the right text reads as a history link and taps open the history
 * list. The page script gets a Java object named "android", and its method opens the event payment
 * screen with an id and an amount, then closes this page.
 */
package com.caltelix.home.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import bq.lm.com.component_base.webview.WebAcitivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

@Route(path = "/home/ActivityDetailActivity")
public class ActivityDetailActivity extends WebAcitivity {
    @Autowired
    public int type;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (type == 1) {
            titlebar.getRightTextView().setText("更多历史");
        }
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: 左侧返回按钮
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                } else if (type == 1) {
                    gotoActivity("/home/ActivityHistoryActivity");
                }
            }
        });
    }

    @Override
    protected void setJsInterface() {
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());
    }

    class AndroidInterface {

        /**
         * Called when the page script runs android.myScoreLuckyGiftList(id, money). WebView calls
         * such methods on a background thread, not the UI thread.
         */
        @JavascriptInterface
        public void myScoreLuckyGiftList(String id, String money) {
            // 在这里处理网页通过相应动作传递的数据
            withValueActivity("/home/EventPayActivity")
                    .withString("id", id)
                    .withString("money", money)
                    .navigation();

            finish();
        }

    }

}
