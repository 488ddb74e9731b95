/*
 * Rebuilds Page objects from a Parcel through the Page parcel constructor, and allocates empty
 * Page arrays of the requested size.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralazo.yday.modules.model.Page;

/**
 * Parcel page creator
 */
@SuppressWarnings("NullableProblems")
public final class PageCreator implements Parcelable.Creator<Page> {
    @Override
    public Page createFromParcel(Parcel source) {
        return new Page(source);
    }
    @Override
    public Page[] newArray(int size) {
        return new Page[size];
    }
}
