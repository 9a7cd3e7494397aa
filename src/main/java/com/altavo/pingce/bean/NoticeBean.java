package com.altavo.pingce.bean;

/**
 * One notice (articles); url is the page it opens.
 */
public class NoticeBean extends BaseBean {

    public String getDate() {
        return null == date ? "" : date;
    }

    public String getTitle() {
        return null == title ? "" : title;
    }

    public String getUrl() {
        return null == url ? "" : url;
    }

    private String date;
    private String title;
    private String url;
}
