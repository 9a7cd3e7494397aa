/*
 * Wraps one entry for a sectioned list: either a header row carrying a title or an item row
 * carrying an AppBean, chosen by the isHeader flag.
 */
package com.altavo.pingce.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class MySection extends JSectionEntity {

    private boolean isHeader;
    private String titel;
    private AppBean appBean;


    public MySection(boolean isHeader, String titel, AppBean appBean) {
        this.isHeader = isHeader;
        this.titel = titel;
        this.appBean = appBean;
    }

    /**
     * Overrides JSectionEntity's header test with the flag set at construction or by setHeader.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public AppBean getAppBean() {
        return appBean;
    }

    public void setAppBean(AppBean appBean) {
        this.appBean = appBean;
    }

    public String getTitel() {
        return titel == null ? "" : titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

}
