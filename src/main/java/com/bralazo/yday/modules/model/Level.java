/*
 * Parcelable level holding a name, a mood code, its pages and its colour pairs; Gson fills it from
 * JSON, and the Page and Images CREATORs rebuild its lists from a Parcel.
 */
package com.bralazo.yday.modules.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.parcel.LevelCreator;

import java.util.ArrayList;

public class Level implements Parcelable {

    public static final Parcelable.Creator<Level> CREATOR = new LevelCreator();

    public String name;
    /**
     * Mood code, also picks the level's icons in ThemeIcons.
     */
    public int type;
    public ArrayList<Page> pages;
    /**
     * One colour pair per card style.
     */
    public ArrayList<Images> images;

    public Level() {
    }

    /**
     * Reads in writeToParcel's order: name, type, pages, images.
     */
    public Level(Parcel in) {
        name = in.readString();
        type = in.readInt();
        pages = in.createTypedArrayList(Page.CREATOR);
        images = in.createTypedArrayList(Images.CREATOR);
    }

    /**
     * style indexes images, so a level needs one entry per style in use; an index past the list's
     * end makes get throw IndexOutOfBoundsException.
     */
    public String getTextColor(int style) {
        return images.get(style).textColor;
    }

    public String getBackgroundColor(int style) {
        return images.get(style).background;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeTypedList(pages);
        dest.writeTypedList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
