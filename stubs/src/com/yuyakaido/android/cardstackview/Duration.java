// Stand-in for the CardStackView library: swipe animation lengths.
package com.yuyakaido.android.cardstackview;

public enum Duration {
    Normal(200);

    /** Milliseconds. */
    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
