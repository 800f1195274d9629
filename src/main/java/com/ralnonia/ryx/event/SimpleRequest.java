/*
 * BaseEvent with no added fields; any id or data keeps whatever BaseEvent sets by default.
 */
package com.ralnonia.ryx.event;

import com.neo.duan.event.base.BaseEvent;

public class SimpleRequest extends BaseEvent {

    public SimpleRequest() {
    }
}
