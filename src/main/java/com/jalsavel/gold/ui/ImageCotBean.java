/*
 * Immutable value holding an image id and a url, with equality on both fields and support for
 * passing through a Parcel or Java serialization.
 */
package com.jalsavel.gold.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import app.strings.StringMixer;

import kotlin.jvm.internal.Intrinsics;

/**
 * 表示一个图片条目的数据实体类，包含图片ID与图片地址，
 * 用于展示在列表或卡片中。
 */
public final class ImageCotBean implements Parcelable, Serializable {
    private final int imageId;
    private final String url;
    /**
     * Parcels are turned back into beans by ParcelCreator, which reads the fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ImageCotBean> CREATOR = new ParcelCreator();

    public ImageCotBean(int id, String url) {
        Intrinsics.checkNotNullParameter(url, StringMixer.mix("", ""));
        this.imageId = id;
        this.url = url;
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageCotBean)) {
            return false;
        }
        ImageCotBean bean = (ImageCotBean) other;
        if (this.imageId != bean.imageId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, bean.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id itself, so id 2 contributes 62 before the url's hash is
        // added. Equal beans match on both fields and so always hash equal.
        return (Integer.hashCode(this.imageId) * 31) + this.url.hashCode();
    }

    @Override
    public String toString() {
        return StringMixer.mix("", "") + this.imageId + StringMixer.mix("", "") + this.url + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, StringMixer.mix("", ""));
        // The int must be written before the string because createFromParcel reads them back in
        // exactly this order. Swapping either side corrupts both fields.
        parcel.writeInt(this.imageId);
        parcel.writeString(this.url);
    }

    public static final class ParcelCreator implements Parcelable.Creator<ImageCotBean> {
        @Override
        public final ImageCotBean createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringMixer.mix("", ""));
            // A null string read from the parcel fails the constructor's non-null check, so such a
            // parcel throws rather than yielding a bean with no url.
            return new ImageCotBean(parcel.readInt(), parcel.readString());
        }

        @Override
        public final ImageCotBean[] newArray(int size) {
            return new ImageCotBean[size];
        }
    }

}
