/*
 * Handles the share button in FavoritesSwipeViewActivity. If the write-storage permission still
 * has to be asked for, it only requests it, and that tap shares nothing. Otherwise it logs the
 * share with the top card's position, shows the share container, and posts FavoritesDrawerRunnable
 * step 0 after 100 ms and step 1 after 1000 ms.
 */
package ui.favorites

import android.Manifest
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import com.bralazo.yday.R
import com.bralazo.yday.modules.favories.FavoritesSwipeViewActivity
import unnamed.FavoritesDrawerRunnable

class ShareClickListener(
    @JvmField val activity: FavoritesSwipeViewActivity
): View.OnClickListener {

    override fun onClick(view: View?) {
        if(FavoritesSwipeViewActivity.shouldRequestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            FavoritesSwipeViewActivity.requestPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            FavoritesSwipeViewActivity.trackEvent(
                activity,
                "share",
                "clicked",
                activity.layoutManager.topPosition.toString()
            )
            val shareButton = activity.findViewById<LinearLayout>(R.id.share_container)
            shareButton.setVisibility(View.VISIBLE)
            // Handler() binds to the calling thread's Looper, which here is the main thread that
            // delivers clicks.
            Handler().postDelayed(FavoritesDrawerRunnable(0, this), 100)
            Handler().postDelayed(FavoritesDrawerRunnable(1, this), 1000)
        }
    }
}
