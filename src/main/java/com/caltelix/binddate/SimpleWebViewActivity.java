/*
 * Shows a web page whose url and title must be set before initData reads them. initData registers
 * this activity as both web clients and opens a SonicImpl session for the url. It then builds the
 * web view into the layout with that session, binds the two and sets the title bar text.
 */
package com.caltelix.binddate;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import bq.lm.com.component_base.webview.WebAcitivity;
import bq.lm.com.component_base.webview.agent.AgentHelper;
import bq.lm.com.component_base.webview.sonic.SonicImpl;

public class SimpleWebViewActivity extends WebAcitivity implements AgentHelper.ViewClient, AgentHelper.ChromeClient {

    String url = "";
    String title = "";

    Activity activity;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        activity = this;
        AgentHelper.getInstance().setChromeClient(this);
        AgentHelper.getInstance().setViewClient(this);
        // The session must exist before getAgentWeb receives it, and it is bound only after
        // mAgentWeb has been built.
        mSonicImpl = new SonicImpl(url, this);
        mSonicImpl.onCreateSession();
        mAgentWeb = AgentHelper.getInstance().getAgentWeb(this, linearLayout,mSonicImpl,url);

        setJsInterface();
        mSonicImpl.bindAgentWeb(mAgentWeb);
        titlebar.getCenterTextView().setText(title);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
