// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which the registry does not serve.
// The app names this listener only by its obfuscated name, so the stand-in keeps it.
package me.dkzwm.widget.srl;

/**
 * Told when a pull was released far enough: isRefresh is true for a refresh at the start and
 * false for a load-more at the end. The layout waits for refreshComplete() before it springs back.
 */
public interface d_2 {
    void a(boolean isRefresh);
}
