/*
 * Models a category that is read from JSON through fastjson field names, stored as a row of the
 * ORMLite table category_info, and passed between Android components as a Parcelable. The
 * column-name constants feed the DatabaseField annotations, and the _ID column is the primary key.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel stores
 * values without names. isChecked has no JSONField or DatabaseField annotation, so the table does
 * not store it.
 */
package com.ralnonia.ryx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.neo.duan.entity.base.BaseInfo;

@DatabaseTable(tableName = "category_info")
public class CategoryInfo extends BaseInfo implements Parcelable {
    /**
     * Column names shared by the annotations below, so queries written with these constants stay
     * in step with the table.
     */
    public static final String _ID = "_id";
    public static final String NAME = "_name";
    public static final String PID = "_pid";
    public static final String SORT = "_sort";
    public static final String IMAGEURL = "_imageurl";
    public static final String TITLE = "_title";
    @JSONField(name = "name")
    @DatabaseField(columnName = NAME)
    private String name;
    private boolean isChecked;
    @JSONField(name = "title")
    @DatabaseField(columnName = TITLE)
    private String title;
    @JSONField(name = "id")
    @DatabaseField(columnName = _ID, id = true)
    private int id;
    @JSONField(name = "pid")
    @DatabaseField(columnName = PID)
    private int pid;

    @JSONField(name = "sort")
    @DatabaseField(columnName = SORT)
    private int sort;

    @JSONField(name = "imageUrl")
    @DatabaseField(columnName = IMAGEURL)
    private String imageUrl;

    /**
     * No-argument constructor used by ORMLite and fastjson, which create an empty object and then
     * fill its fields.
     */
    public CategoryInfo() {
    }

    public int getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public int getPid() {
        return this.pid;
    }

    public int getSort() {
        return this.sort;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order: name, isChecked as one byte (1 or 0), title, id, pid,
        // imageUrl, sort. The Parcel constructor reads them back in exactly this order, so any new
        // field must be added at the same position in both places.
        dest.writeString(this.name);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeInt(this.id);
        dest.writeInt(this.pid);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.sort);
    }

    /**
     * Lets Android rebuild single objects and arrays from a Parcel by delegating to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CategoryInfo> CREATOR = new Parcelable
            .Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel source) {
            return new CategoryInfo(source);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };

    /**
     * Leaves imageUrl null and isChecked false.
     */
    public CategoryInfo(String name, String title, int pid, int id, int sort) {
        this.name = name;
        this.title = title;
        this.pid = pid;
        this.id = id;
        this.sort = sort;
    }

    public CategoryInfo(String title) {
        this.title = title;
    }

    /**
     * Reads back exactly what writeToParcel wrote; any byte other than 0 becomes checked.
     */
    protected CategoryInfo(Parcel in) {
        this.name = in.readString();
        this.isChecked = in.readByte() != 0;
        this.title = in.readString();
        this.id = in.readInt();
        this.pid = in.readInt();
        this.imageUrl = in.readString();
        this.sort = in.readInt();
    }
}
