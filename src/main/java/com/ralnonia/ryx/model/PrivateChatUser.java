package com.ralnonia.ryx.model;

/**
 * Plain holder for one user the viewer has a private chat with. No field is validated, every
 * string starts null, and read starts false until it is set.
 */
public class PrivateChatUser {

    private String lastMessage;
    private String id;
    private String icon;
    private String name;
    private String time;
    private boolean read;

    public String getLastMessage() {
        return lastMessage;
    }

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Stores the flag as given. Nothing in this class checks it against the conversation.
     */
    public void setRead(boolean read) {
        this.read = read;
    }
}
