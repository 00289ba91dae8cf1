/*
 * Fields can only be written here; this class has setters and no getters.
 */
package com.veldara.create.bean.my.hm;

/**
 * A client log line for the server: a description (here the payment start time) and its content.
 */
public class HM_Log {
    private String description;
    private String content;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
