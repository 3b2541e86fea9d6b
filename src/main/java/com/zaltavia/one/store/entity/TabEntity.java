/*
 * Implements the tab layout library's CustomTabEntity, so the library reads the title and both
 * icon values through the three getters. The values are fixed at construction because there are no
 * setters.
 */
package com.zaltavia.one.store.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Bottom tab: title with selected and unselected icons.
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public String getTabTitle() {
        return title;
    }

    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
