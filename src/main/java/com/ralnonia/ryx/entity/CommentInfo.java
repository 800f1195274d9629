package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * One comment under a moment: the commenter's name and the text, shown as "name：content".
 */
public class CommentInfo extends BaseInfo {
    private String name;
    private String content;

    public CommentInfo(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
