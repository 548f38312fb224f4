/*
 * Shows one web page: initData registers the screen for page events, builds the web view into its
 * container through AgentHelper, lets subclasses add a script bridge, and then has SonicImpl load
 * the url extra. The page's title fills the centre text only when no title is preset. The back key
 * first steps back through the page's history.
 */
package bq.lm.com.component_base.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import bq.lm.com.component_base.R;
import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.webview.agent.AgentHelper;
import bq.lm.com.component_base.webview.sonic.SonicImpl;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.just.agentweb.AgentWeb;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

/**
 * A web page screen (route /webview/WebActivity, extra url): the title bar's back button closes
 * it, and the page's own title shows when none is set.
 */
public class WebAcitivity extends XActivity implements AgentHelper.ViewClient, AgentHelper.ChromeClient {
    protected CommonTitleBar titlebar;
    protected LinearLayout linearLayout;
    @Autowired
    public String url;
    protected SonicImpl mSonicImpl;
    protected AgentWeb mAgentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titlebar = findViewById(R.id.title_bar);
        linearLayout = findViewById(R.id.ll_web);
        titlebar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Both listeners must be registered before getAgentWeb, which copies them when it builds
        // the web view. If they were set later, they would not receive this page's events.
        AgentHelper.getInstance().setChromeClient(this);
        AgentHelper.getInstance().setViewClient(this);
        mSonicImpl = new SonicImpl(url, this);
        // Must come before bindAgentWeb. It marks the session as created only for a non-empty url,
        // and bindAgentWeb loads the page only then.
        mSonicImpl.onCreateSession();
        mAgentWeb = AgentHelper.getInstance().getAgentWeb(this, linearLayout, mSonicImpl, url);
        // Runs before bindAgentWeb so a subclass's bridge exists before the page loads.
        setJsInterface();
        mSonicImpl.bindAgentWeb(mAgentWeb);
    }

    /** Subclasses add the page's script bridge here. */
    protected void setJsInterface() {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (TextUtils.isEmpty(titlebar.getCenterTextView().getText())) {
            titlebar.getCenterTextView().setText(title);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mAgentWeb != null && mAgentWeb.back()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
