/*
 * Supplies one tab's title and icon resource ids to the tab layout through CustomTabEntity, with
 * the values fixed at construction.
 */
package com.altavo.pingce.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the main screen: its title and its two icons.
 */
public class TabBean implements CustomTabEntity {
    private final String title;
    private final int unselectedIcon;
    private final int selectedIcon;

    /**
     * The icon order is unselected then selected, and swapping them shows the wrong icon for each
     * state.
     */
    public TabBean(String title, int unselectedIcon, int selectedIcon) {
        this.title = title;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
