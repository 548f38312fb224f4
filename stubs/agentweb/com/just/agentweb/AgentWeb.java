// Stand-in for AgentWeb (not served): only the members this app calls.
package com.just.agentweb;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A plain WebView (JavaScript and DOM storage on) added into a parent view, built by
 * AgentWeb.with(activity).setAgentWebParent(parent, params)[.useDefaultIndicator()]
 * [.setWebChromeClient(c)][.setWebViewClient(c)].createAgentWeb().ready().go(url).
 */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(Builder b) {
        webView = new WebView(b.activity);
        // Only JavaScript and DOM storage are switched on here; AgentWeb's own default settings
        // also configure caching, zoom and other WebSettings.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(b.webViewClient != null ? b.webViewClient : new WebViewClient());
        if (b.indicator) {
            ProgressBar bar = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            FrameLayout box = new FrameLayout(b.activity);
            box.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            int height = (int) (3 * b.activity.getResources().getDisplayMetrics().density);
            box.addView(bar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
            webView.setWebChromeClient(new IndicatorChromeClient(bar, b.webChromeClient));
            b.parent.addView(box, b.params);
        } else {
            if (b.webChromeClient != null) {
                webView.setWebChromeClient(b.webChromeClient);
            }
            b.parent.addView(webView, b.params);
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Returns the same object and does nothing here; in AgentWeb, createAgentWeb() and ready()
     * give a PreAgentWeb, and its go() is what yields the AgentWeb.
     */
    public AgentWeb ready() {
        return this;
    }

    /** Loads url (nothing when null). */
    public AgentWeb go(String url) {
        if (url != null) {
            webView.loadUrl(url);
        }
        return this;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object obj) {
                webView.addJavascriptInterface(obj, name);
                return this;
            }
        };
    }

    public UrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private boolean indicator;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** A thin progress bar over the top of the page while it loads. */
        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    /**
     * Drives the progress bar and forwards progress, title, JS dialogs and file choosing to the
     * app's chrome client (other callbacks get WebChromeClient's defaults).
     */
    private static class IndicatorChromeClient extends WebChromeClient {
        private final ProgressBar bar;
        private final WebChromeClient client;

        IndicatorChromeClient(ProgressBar bar, WebChromeClient client) {
            this.bar = bar;
            this.client = client != null ? client : new WebChromeClient();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            bar.setProgress(newProgress);
            bar.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
            client.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            client.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return client.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return client.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return client.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            return client.onShowFileChooser(view, callback, params);
        }
    }
}
