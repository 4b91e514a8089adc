/*
 * Holds an immutable tab made of an integer id and a non-null title, which can be passed between
 * Android components as a Parcelable or written with Java serialization. Equality and hashing both
 * use the two fields. The parcel methods write and read the fields in the same order, so a round
 * trip rebuilds an equal tab.
 */
package com.jalsavel.gold.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import app.strings.StringMixer;

import kotlin.jvm.internal.Intrinsics;

public final class TabCot implements Parcelable, Serializable {

    private final int tabId;

    private final String title;

    public TabCot(int id, String title) {
        // A null title is rejected with an exception, so equals, hashCode and toString can use
        // title without a null check.
        Intrinsics.checkNotNullParameter(title, StringMixer.mix("", ""));
        this.tabId = id;
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TabCot)) {
            return false;
        } else {
            TabCot otherTab = (TabCot)other;
            if (this.tabId != otherTab.tabId) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, otherTab.title)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash combines both fields that equals compares. For example, id 2 with a title whose
        // hash is 5 gives 2*31+5 = 67.
        return this.tabId * 31 + this.title.hashCode();
    }

    @Override
    public String toString() {
        return StringMixer.mix("", "") + this.tabId
                + StringMixer.mix("", "") + this.title + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, StringMixer.mix("", ""));
        parcel.writeInt(this.tabId);
        parcel.writeString(this.title);
    }


    public static final Parcelable.Creator<TabCot> CREATOR = new ParcelCreator();


    public static final class ParcelCreator implements Parcelable.Creator<TabCot> {
        @Override
        public final TabCot createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringMixer.mix("", ""));
            // The id is read before the title, in the order writeToParcel wrote them. A null
            // string read from the parcel fails the constructor's null check.
            return new TabCot(parcel.readInt(), parcel.readString());
        }

        @Override
        public final TabCot[] newArray(int size) {
            return new TabCot[size];
        }
    }
}
