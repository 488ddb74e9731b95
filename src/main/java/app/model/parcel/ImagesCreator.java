/*
 * Rebuilds Images objects from a Parcel by passing the parcel to the Images constructor, and
 * allocates empty Images arrays of the requested size.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralazo.yday.modules.model.Images;

/**
 * Parcel images creator
 */
@SuppressWarnings("NullableProblems")
public final class ImagesCreator implements Parcelable.Creator<Images> {
    @Override
    public Images createFromParcel(Parcel source) {
        return new Images(source);
    }
    @Override
    public Images[] newArray(int size) {
        return new Images[size];
    }
}
