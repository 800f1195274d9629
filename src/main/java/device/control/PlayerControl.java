/*
 * Declares the calls that start a playback session, either with an event callback or with a result
 * listener and uid, and stop it.
 */
package device.control;

import app.common.event.EventCallback;
import app.common.stream.ResultListener;

public interface PlayerControl {
    public void startSession(EventCallback eventCallback, int... playWay);
    public void startSessionWithUrl(ResultListener rs,String uid,int... protocol);
    public void stop();
}
