/*
 * When run, passes the page's title to the activity's speak method on whichever thread runs it.
 */
package ui.favorites

import com.bralazo.yday.modules.favories.FavoritesSwipeViewActivity
import com.bralazo.yday.modules.model.Page

class ShowTitleRunnable(
    val activity: FavoritesSwipeViewActivity,
    val page: Page
): Runnable {

    override fun run() {
        activity.speak(page.title)
    }
}
