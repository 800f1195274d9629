/*
 * Reports a success flag with an optional message. The one-argument constructor leaves message
 * null, so readers should expect null when no text was given.
 */
package com.ralnonia.ryx.event;

public class StatusMessage {

    private boolean success;
    private String message;

    public StatusMessage(boolean success) {
        this.success = success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public StatusMessage(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
