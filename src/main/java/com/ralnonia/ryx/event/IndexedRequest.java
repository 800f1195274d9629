/*
 * Like IdRequest, a BaseEvent whose constructor only sets the inherited id.
 */
package com.ralnonia.ryx.event;

import com.neo.duan.event.base.BaseEvent;

public class IndexedRequest extends BaseEvent {

    public IndexedRequest(int id) {
        this.id = id;
    }
}
