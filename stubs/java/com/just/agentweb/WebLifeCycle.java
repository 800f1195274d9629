// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve.
package com.just.agentweb;

/**
 * Forwards the host's lifecycle to the web view.
 */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
