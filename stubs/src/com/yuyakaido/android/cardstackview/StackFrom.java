// Stand-in for the CardStackView library: where the cards behind the top one show.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None
}
