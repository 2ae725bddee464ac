/*
 * Stores six int fields for one clock and can be packed into a Parcel for passing between Android
 * components. writeToParcel writes the fields in a fixed order. Creator reads them back in that
 * same order through the constructor, so the two must stay aligned. Adding a field means changing
 * both, and equals, hashCode and toString list all six fields as well.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Clock implements Parcelable {
    /**
     * The only non-final field; since equals and hashCode include it, changing it changes equality
     * and hash.
     */
    public int id;
    public final int imageId;
    public final int imgBg;
    public final int imgHr;
    public final int imgMin;
    public final int imgSec;

    /**
     * The platform finds this static CREATOR field by name when rebuilding a Clock from a Parcel.
     */
    public static final Parcelable.Creator<Clock> CREATOR = new Creator();

    public Clock(int id, int imageId, int imgBg, int imgHr, int imgMin, int imgSec) {
        this.id = id;
        this.imageId = imageId;
        this.imgBg = imgBg;
        this.imgHr = imgHr;
        this.imgMin = imgMin;
        this.imgSec = imgSec;
    }

    @Override
    public final int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Clock)) {
            return false;
        } else {
            Clock clock = (Clock) other;
            if (this.id != clock.id) {
                return false;
            } else if (this.imageId != clock.imageId) {
                return false;
            } else if (this.imgBg != clock.imgBg) {
                return false;
            } else if (this.imgHr != clock.imgHr) {
                return false;
            } else if (this.imgMin != clock.imgMin) {
                return false;
            } else {
                return this.imgSec == clock.imgSec;
            }
        }
    }

    @Override
    public final int hashCode() {
        // With every field set to 1 the steps give 1, 32, 993, 30784, 954305 and finally 29583456.
        int result = this.id;
        result = result * 31 + this.imageId;
        result = result * 31 + this.imgBg;
        result = result * 31 + this.imgHr;
        result = result * 31 + this.imgMin;
        return result * 31 + this.imgSec;
    }

    @Override
    public final String toString() {
        return "Clock(id=" + this.id + ", imageId=" + this.imageId + ", img_bg=" + this.imgBg + ", img_hr=" + this.imgHr + ", img_min=" + this.imgMin + ", img_sec=" + this.imgSec + ')';
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is id, imageId, imgBg, imgHr, imgMin, imgSec; createFromParcel relies on
        // it.
        out.writeInt(id);
        out.writeInt(imageId);
        out.writeInt(imgBg);
        out.writeInt(imgHr);
        out.writeInt(imgMin);
        out.writeInt(imgSec);
    }

    /**
     * Declared with the raw Parcelable.Creator type, so its methods return Object and Object[].
     */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the six reads fill the constructor
            // parameters in the order writeToParcel wrote them.
            return new Clock(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt());

        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new Clock[size];
        }
    }
}
