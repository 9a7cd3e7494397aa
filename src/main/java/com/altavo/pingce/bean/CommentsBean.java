/*
 * Holds one comment's text, date, model, source and user name. Each getter turns a missing (null)
 * field into an empty string, so callers can show the value without a null check.
 */
package com.altavo.pingce.bean;

/**
 * One user comment on an evaluated app (pingce_comment).
 */
public class CommentsBean extends BaseBean {

    public String getContent() {
        return null == content ? "" : content;
    }

    public String getDate() {
        return null == date ? "" : date;
    }

    public String getModel() {
        return null == model ? "" : model;
    }

    public String getSource() {
        return null == source ? "" : source;
    }

    public String getUsername() {
        return null == username ? "" : username;
    }

    private String content;
    private String date;
    private String model;
    private String source;
    private String username;
}
