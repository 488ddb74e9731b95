/*
 * Parcelable card of a level holding its title, mood code, colours, style index and like count,
 * written and read in one fixed order.
 */
package com.bralazo.yday.modules.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.parcel.PageCreator;

public class Page implements Parcelable {

    public static final Parcelable.Creator<Page> CREATOR = new PageCreator();

    public String title;
    /**
     * Mood code of the level a favourite came from.
     */
    public int sub_type;
    public String textColor;
    public String background;
    /**
     * Card style 0 to 3, an index into the level's images.
     */
    public int style;
    public int likes;

    public Page() {
    }

    /**
     * The order must match writeToParcel exactly: title, sub_type, textColor, background, style,
     * likes. Strings and ints alternate, so one swap misreads every field after it.
     */
    public Page(Parcel in) {
        title = in.readString();
        sub_type = in.readInt();
        textColor = in.readString();
        background = in.readString();
        style = in.readInt();
        likes = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(sub_type);
        dest.writeString(textColor);
        dest.writeString(background);
        dest.writeInt(style);
        dest.writeInt(likes);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
