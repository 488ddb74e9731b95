/*
 * Looks up the card stack view in the swipe activity's layout on each call, so the activity's
 * content view must be set first.
 */
package app.swipe.ui

import com.bralazo.yday.R
import com.bralazo.yday.modules.swipe.SwipeViewActivity
import com.yuyakaido.android.cardstackview.CardStackView

/**
 * פונקציה שמחזירה את כרטיס-התצוגה (CardStackView) מתוך האקטיביטי.
 */
class CardStackViewProvider(private val activity: SwipeViewActivity) : () -> CardStackView {
    override fun invoke(): CardStackView {
        return activity.findViewById(R.id.card_stack_view)
    }
}
