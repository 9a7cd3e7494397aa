/*
 * Holds an order number and a prepay string for a payment; only prepay is null-guarded, with its
 * getter and setter both mapping null to "".
 */
package com.altavo.pingce.bean;

public class PayBean extends BaseBean {

    public String getOrder_no() {
        return order_no;
    }

    public String getPrepay() {
        return null == prepay ? "" : prepay;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPrepay(String prepay) {
        if (null != prepay)
            this.prepay = prepay;
        else this.prepay = "";
    }

    private String order_no;
    private String prepay;
}
