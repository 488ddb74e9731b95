/*
 * Creates a new CardStackLayoutManager on each call, passing the swipe activity both as its
 * context and as the listener for card events.
 */
package app.swipe.ui

import com.bralazo.yday.modules.swipe.SwipeViewActivity
import com.yuyakaido.android.cardstackview.CardStackLayoutManager

/**
 * פונקציה שמחזירה את ה-CardStackLayoutManager.
 */
class CardStackLayoutManagerProvider(private val activity: SwipeViewActivity) : () -> CardStackLayoutManager {
    override fun invoke(): CardStackLayoutManager {
        return CardStackLayoutManager(activity, activity)
    }
}
