/*
 * Handles a click on the share button by playing the click sound, then either asking for storage
 * write permission or, when no request is needed, logging the share with the top card position,
 * showing the share container and scheduling two SwipeDrawerRunnable steps.
 */
package app.swipe.ui

import android.Manifest
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import com.bralazo.yday.R
import com.bralazo.yday.modules.swipe.SwipeViewActivity
import unnamed.SwipeDrawerRunnable

class ShareClickListener(@JvmField val activity: SwipeViewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.playClickSound()
        // בודקים אם צריך לבקש הרשאת WRITE_EXTERNAL_STORAGE
        if (activity.needsPermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // אם צריך, בקשה
            activity.requestPermissionsIfNeeded(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            // יש הרשאה
            activity.logEventParam("share", "clicked", activity.manager.topPosition.toString())
            val shareContainer = activity.findViewById<LinearLayout>(R.id.share_container)
            shareContainer.visibility = View.VISIBLE

            // שתי משימות מושהות: אחרי 100ms ואחרי שנייה
            Handler().postDelayed(SwipeDrawerRunnable(0, this), 100)
            // Each Handler() binds to the looper of the calling thread, here the main thread where
            // onClick runs, so both steps run there in order: first after 100 ms, then after 1000
            // ms.
            Handler().postDelayed(SwipeDrawerRunnable(1, this), 1000)
        }
    }
}
