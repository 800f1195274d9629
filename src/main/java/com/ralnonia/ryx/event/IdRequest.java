/*
 * BaseEvent whose only added behaviour is setting the inherited id.
 */
package com.ralnonia.ryx.event;

import com.neo.duan.event.base.BaseEvent;

/**
 * id request
 */

public class IdRequest extends BaseEvent {

    public IdRequest(int id) {
        this.id = id;
    }
}
