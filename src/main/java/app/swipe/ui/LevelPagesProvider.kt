package app.swipe.ui

import app.swipe.decoration.ThemeIcons
import com.bralazo.yday.modules.adapter.SpotAdapter
import com.bralazo.yday.modules.swipe.SwipeViewActivity

/**
 * פונקציה שמחזירה את ה-Adapter של הדפים (SpotAdapter)
 * עבור הרמה שהמיקום שלה הועבר ב-Intent.
 */
class LevelPagesProvider(private val activity: SwipeViewActivity) : () -> SpotAdapter {

    override fun invoke(): SpotAdapter {
        val dataManager = activity.app.dataCacheManager
        // A missing extra selects level 0. The assertion throws if levels is still null when the
        // adapter is built.
        val currentLevel = dataManager.levels
            ?.get(activity.intent.getIntExtra(ThemeIcons.extraPagePosition, 0))!!

        val pages = activity.pages
        return SpotAdapter(currentLevel, pages)
    }
}
