/*
 * Mutable tab holder filled through its setters; every field starts null and no getter supplies a
 * default, so a tab built without an icon or fragment hands back null for it.
 */
package com.evvotia.cheftalk.bean;

import androidx.fragment.app.Fragment;

/**
 * One tab of a pager: its title, its fragment and an optional icon URL.
 */
public class HomePageBean {

    private String pageTitle;
    private Fragment pageFragment;
    private String icon;

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public Fragment getPageFragment() {
        return pageFragment;
    }

    public void setPageFragment(Fragment pageFragment) {
        this.pageFragment = pageFragment;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
