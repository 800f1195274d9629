/*
 * Holds update details for a version: a must-update flag, a release note, an update time and a
 * version number. Every value except the flag is kept as a string, so any comparison of versions
 * or times needs parsing that this class does not do.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class VersionInfo extends BaseInfo {


    boolean must_update;

    String release_note, update_at, version_number;

    public String getRelease_note() {
        return release_note;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getVersion_number() {
        return version_number;
    }

    public boolean isMust_update() {
        return must_update;
    }

    public void setMust_update(boolean must_update) {
        this.must_update = must_update;
    }

    public void setRelease_note(String release_note) {
        this.release_note = release_note;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }
}
