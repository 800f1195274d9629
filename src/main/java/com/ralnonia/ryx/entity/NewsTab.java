/*
 * Supplies tab entries through the FlycoTabLayout CustomTabEntity interface: a title shown on the
 * tab, with an int id kept alongside it.
 */
package com.ralnonia.ryx.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class NewsTab implements CustomTabEntity {
    private int id;
    private String title;

    /**
     * The title-only constructor leaves id at 0.
     */
    public NewsTab(String title) {
        this.title = title;
    }

    public NewsTab(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Both icon methods return 0, so tabs carry no selected or unselected icon resource.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
