/*
 * Enum singleton shared by the whole process; the tests show AdSession's constructor adding to
 * allSessions and start adding to activeSessions.
 */
package app.sdk.manager;

import app.sdk.session.AdSession;

import java.util.ArrayList;

/**
 * Holds every created ad session and the started ones.
 */
public enum SessionRegistry {

    INSTANCE;

    public final ArrayList<AdSession> allSessions = new ArrayList<>();
    public final ArrayList<AdSession> activeSessions = new ArrayList<>();

    public boolean hasActiveSessions() {
        return !activeSessions.isEmpty();
    }

    /**
     * Returns the live list, not a copy: changes made through it alter the registry.
     */
    public ArrayList<AdSession> getActiveSessions() {
        return activeSessions;
    }
}
