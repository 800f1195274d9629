// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which the registry does not serve.
// The app names this indicator only by its obfuscated name, so the stand-in keeps it.
package me.dkzwm.widget.srl.l;

/**
 * Where a pull stands. Positions are the pull distance in pixels (0 at rest).
 */
public interface c_2 {
    /** The pull distance at which releasing starts a load-more. */
    int r();

    /** The position before the latest move. */
    int k();

    /** The position now. */
    int H();

    /** Whether a finger is on the layout. */
    boolean t();
}
