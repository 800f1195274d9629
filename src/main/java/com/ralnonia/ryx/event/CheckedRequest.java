/*
 * BaseEvent carrying a checked flag. Each constructor fills only one of id or checked: the id
 * constructor leaves checked false, and the boolean constructor does not assign id in this class.
 */
package com.ralnonia.ryx.event;

import com.neo.duan.event.base.BaseEvent;

public class CheckedRequest extends BaseEvent {

    private boolean checked;

    public CheckedRequest(int id) {
        this.id = id;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return checked;
    }

    public CheckedRequest(boolean checked) {
        this.checked = checked;
    }
}
