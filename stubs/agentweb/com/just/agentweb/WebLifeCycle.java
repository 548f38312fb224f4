// Stand-in for AgentWeb (not served): only the members this app calls.
package com.just.agentweb;

public interface WebLifeCycle {
    void onPause();

    void onResume();

    void onDestroy();
}
