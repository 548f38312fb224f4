package bq.lm.com.component_base.webview.sonic;

import android.content.Context;

import com.just.agentweb.AgentWeb;

/**
 * The page session of a web screen: it remembers the page's address when the session is created
 * and loads it once the web view is bound. (No page cache is kept: the page loads directly.)
 */
public class SonicImpl {
    private final String url;
    private final Context context;
    private boolean sessionCreated;

    public SonicImpl(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public void onCreateSession() {
        sessionCreated = url != null && !url.isEmpty();
    }

    public void bindAgentWeb(AgentWeb agentWeb) {
        if (sessionCreated) {
            agentWeb.getUrlLoader().loadUrl(url);
        }
    }
}
