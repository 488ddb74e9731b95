// Stand-in for the CardStackView library: how cards may be swiped (by call and by drag).
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual
}
