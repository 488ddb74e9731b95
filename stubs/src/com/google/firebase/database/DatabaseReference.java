// Stand-in for Firebase Realtime Database: a path into the local JSON file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the database file now and posts the value under this path to the main looper once;
     * a listener removed before then hears nothing.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        JsonElement value = null;
        DatabaseError error = null;
        // Each call rereads the whole file named by the firebase.database.file property. Real
        // Firebase serves data from its server and cache, and keeps calling the listener on later
        // changes.
        String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            value = JsonParser.parseReader(reader);
            for (String key : path.split("/")) {
                if (key.isEmpty()) continue;
                value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
            }
        } catch (Exception e) {
            error = new DatabaseError(file + ": " + e);
        }
        final DataSnapshot snapshot = new DataSnapshot(value);
        final DatabaseError failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) return;
                if (failure != null) {
                    listener.onCancelled(failure);
                } else {
                    listener.onDataChange(snapshot);
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
