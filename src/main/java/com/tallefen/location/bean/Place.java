/*
 * Carries five string fields across a Parcel. writeToParcel writes them in the order n, t, u, v,
 * w, and the private Parcel constructor, reached only through CREATOR, reads them back in that
 * same order. Changing either order without the other would put values into the wrong fields.
 */
package com.tallefen.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Place implements Parcelable{
    public String n;
    public String t;
    public String u;
    public String v;
    public String w;

    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.n);
        dest.writeString(this.t);
        dest.writeString(this.u);
        dest.writeString(this.v);
        dest.writeString(this.w);
    }

    private Place(Parcel in) {
        this.n = in.readString();
        this.t = in.readString();
        this.u = in.readString();
        this.v = in.readString();
        this.w = in.readString();
    }
}
