/*
 * Parcelable holder of one card style's background and text colour strings, rebuilt from a Parcel
 * through CREATOR.
 */
package com.bralazo.yday.modules.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.parcel.ImagesCreator;

/**
 * Colour pair of one card style, as strings such as "#FFEEDD".
 */
public class Images implements Parcelable {

    public static final Parcelable.Creator<Images> CREATOR = new ImagesCreator();

    public String background;
    public String textColor;

    public Images() {
    }

    /**
     * Reads in writeToParcel's order, background then textColor; changing one order without the
     * other swaps the colours.
     */
    public Images(Parcel in) {
        background = in.readString();
        textColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(background);
        dest.writeString(textColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
