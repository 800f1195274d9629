// Stand-in for material-dialogs (com.afollestad.materialdialogs), which the registry does not serve.
package com.afollestad.materialdialogs;

/**
 * The dialog button a callback is run for.
 */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
