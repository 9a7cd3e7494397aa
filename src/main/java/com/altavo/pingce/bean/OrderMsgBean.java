package com.altavo.pingce.bean;

/**
 * One recent order shown in the membership marquee (order_record).
 */
public class OrderMsgBean extends BaseBean {

    public String getName() {
        return null == name ? "" : name;
    }

    public String getTitle() {
        return null == title ? "" : title;
    }

    private String name;
    private String title;
}
