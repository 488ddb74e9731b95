package com.bralazo.yday.modules.model;

public class Settings {

    /**
     * Share text; AppModel falls back to its own when this is null or empty.
     */
    public String share;
    /**
     * Swipes between two interstitials; below 1 the swipe screen uses its own default.
     */
    public int adsCounter;
}
