// Stand-in for AgentWeb (not served): only the members this app calls.
package com.just.agentweb;

public interface UrlLoader {
    void loadUrl(String url);
}
