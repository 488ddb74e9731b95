package app.swipe.ui

import com.bralazo.yday.modules.model.Level
import com.bralazo.yday.modules.swipe.SwipeViewActivity

/**
 * Runnable שמעביר ל-speak את הכותרת של הדף הנוכחי.
 */
class TitleUpdateTask(
    private val activity: SwipeViewActivity,
    private val level: Level
) : Runnable {

    override fun run() {
        // Position is read when the task runs, so a delayed post speaks the page that is current
        // then.
        val pos = activity.cardPosition
        val text = level.pages[pos].title
        activity.speak(text)
    }
}
