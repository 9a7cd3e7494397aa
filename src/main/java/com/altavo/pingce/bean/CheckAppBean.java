package com.altavo.pingce.bean;

/**
 * The newest release (update): its version, release notes and APK url.
 */
public class CheckAppBean extends BaseBean {

    public String getContent() {
        return null == content ? "" : content;
    }

    public String getUrl() {
        return null == url ? "" : url;
    }

    public String getVersion() {
        return null == version ? "" : version;
    }

    private String content;
    private String url;
    private String version;
}
