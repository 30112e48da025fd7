/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so any field added must be written and read in the same order in both.
 */
package com.prisavik.move.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Retail page style, kept by CacheStore as a Parcelable.
 */
public class RetailStyleBean implements Parcelable {

    public RetailStyleBean() {
    }

    protected RetailStyleBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the bean from a Parcel.
     */
    public static final Creator<RetailStyleBean> CREATOR = new Creator<RetailStyleBean>() {
        @Override
        public RetailStyleBean createFromParcel(Parcel in) {
            return new RetailStyleBean(in);
        }

        @Override
        public RetailStyleBean[] newArray(int size) {
            return new RetailStyleBean[size];
        }
    };
}
