/*
 * Rebuilds Level objects from a Parcel through the Level parcel constructor, and allocates empty
 * Level arrays of the requested size.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralazo.yday.modules.model.Level;

/**
 * Parcel level creator
 */
@SuppressWarnings("NullableProblems")
public final class LevelCreator implements Parcelable.Creator<Level> {
    @Override
    public Level createFromParcel(Parcel source) {
        return new Level(source);
    }
    @Override
    public Level[] newArray(int size) {
        return new Level[size];
    }
}
