/*
 * Parcelable holder of a single name, so values can be passed in an Intent. writeToParcel writes
 * name and the Parcel constructor reads it back, and the two must keep the same order if fields
 * are added.
 */
package com.norsalia.shop.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 规格或属性值，在商品编辑页和选择页之间传递。
 */
public class IntentPropertyBean implements Parcelable {
    private String name;

    public IntentPropertyBean() {
    }

    protected IntentPropertyBean(Parcel in) {
        name = in.readString();
    }

    /**
     * Android rebuilds the object through this field, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<IntentPropertyBean> CREATOR = new Creator<IntentPropertyBean>() {
        @Override
        public IntentPropertyBean createFromParcel(Parcel in) {
            return new IntentPropertyBean(in);
        }

        @Override
        public IntentPropertyBean[] newArray(int size) {
            return new IntentPropertyBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
