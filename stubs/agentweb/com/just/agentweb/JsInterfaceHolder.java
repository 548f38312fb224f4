// Stand-in for AgentWeb (not served): only the members this app calls.
package com.just.agentweb;

public interface JsInterfaceHolder {
    /** Exposes obj's @JavascriptInterface methods to the page as window.name. */
    JsInterfaceHolder addJavaObject(String name, Object obj);
}
