// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which the registry does not serve.
// The app names this view interface only by its obfuscated name, so the stand-in keeps it.
package me.dkzwm.widget.srl.j;

import android.view.View;

import androidx.annotation.NonNull;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.l.c_2;

/**
 * A header or footer view that follows a pull. Status values are SmoothRefreshLayout.SR_STATUS_*.
 */
public interface a_2 {
    /** Back at rest after a pull or a completed action. */
    void a(SmoothRefreshLayout layout);

    /** A pull starts from rest. */
    void b(SmoothRefreshLayout layout);

    /** Released far enough: the action has started. */
    void a(SmoothRefreshLayout layout, c_2 indicator);

    /** The action has completed. */
    void a(SmoothRefreshLayout layout, boolean isSuccessful);

    /** The finger left the layout. */
    void b(SmoothRefreshLayout layout, c_2 indicator);

    /** The pull position changed while releasing can start the action. */
    void a(SmoothRefreshLayout layout, byte status, c_2 indicator);

    /** The pull position changed as a plain over-scroll that starts nothing. */
    void b(SmoothRefreshLayout layout, byte status, c_2 indicator);

    @NonNull
    View getView();

    int getType();

    int getStyle();

    int getCustomHeight();
}
