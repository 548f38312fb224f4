/*
 * Builds an AgentWeb view that fills a given container and relays its progress, title and page
 * start and finish events to the screen last registered on the shared instance. A screen sets its
 * ChromeClient and ViewClient first and then calls getAgentWeb, because the new web view keeps the
 * listeners in force at that moment. A null listener means those events are dropped.
 */
package bq.lm.com.component_base.webview.agent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import bq.lm.com.component_base.webview.sonic.SonicImpl;

import com.just.agentweb.AgentWeb;

/**
 * Builds the web view of a web screen into its container and passes the page's progress, title
 * and loading events on to the screen.
 */
public class AgentHelper {
    private static final AgentHelper INSTANCE = new AgentHelper();
    /**
     * Read only when getAgentWeb builds a web view. A later set call affects the next build, not
     * existing ones.
     */
    private ChromeClient chromeClient;
    private ViewClient viewClient;

    public static AgentHelper getInstance() {
        return INSTANCE;
    }

    public void setChromeClient(ChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    public void setViewClient(ViewClient viewClient) {
        this.viewClient = viewClient;
    }

    /** The container holds one web view: an earlier one is replaced. SonicImpl loads the url. */
    public AgentWeb getAgentWeb(Activity activity, LinearLayout parent, SonicImpl sonic, String url) {
        parent.removeAllViews();
        // Copied into locals so the callbacks below keep this screen's listeners even if another
        // screen registers its own on the shared instance afterwards.
        ChromeClient chrome = chromeClient;
        ViewClient view = viewClient;
        return AgentWeb.with(activity)
                .setAgentWebParent(parent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView webView, int newProgress) {
                        if (chrome != null) {
                            chrome.onProgressChanged(webView, newProgress);
                        }
                    }

                    @Override
                    public void onReceivedTitle(WebView webView, String title) {
                        if (chrome != null) {
                            chrome.onReceivedTitle(webView, title);
                        }
                    }
                })
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView webView, String pageUrl, Bitmap favicon) {
                        if (view != null) {
                            view.onPageStarted(webView, pageUrl);
                        }
                    }

                    @Override
                    public void onPageFinished(WebView webView, String pageUrl) {
                        if (view != null) {
                            view.onPageFinished(webView, pageUrl);
                        }
                    }
                })
                .createAgentWeb()
                .ready();
    }

    /**
     * Page progress (0 to 100) and title callbacks relayed from WebChromeClient.
     */
    public interface ChromeClient {
        void onProgressChanged(WebView view, int newProgress);

        void onReceivedTitle(WebView view, String title);
    }

    /**
     * Page start and finish callbacks relayed from WebViewClient, without the favicon.
     */
    public interface ViewClient {
        void onPageStarted(WebView view, String url);

        void onPageFinished(WebView view, String url);
    }
}
