// Stand-in for Firebase Realtime Database: names the type a snapshot's value is read into.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeIndicator<T> {

    /** The type argument given by the subclass, e.g. List<Level> for LevelListRequest. */
    final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
