/*
 * Pairs a title with content text. The constructor stores its arguments raw, while the setters and
 * getters both turn null into "", so reads never return null.
 */
package com.altavo.pingce.bean;

public class WebBean extends BaseBean {

    public WebBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    private String title;

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    private String content;
}
