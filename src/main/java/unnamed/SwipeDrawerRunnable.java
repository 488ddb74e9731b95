/*
 * Performs one of two drawer actions on the swipe activity reached through its share listener,
 * chosen by the mode given at construction. It either shares a screenshot of the drawer layout
 * through the screenshot helper, or hides the share container.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.swipe.ui.ShareClickListener;
import app.swipe.decoration.ScreenshotHelper;

import com.bralazo.yday.R;
import com.bralazo.yday.modules.swipe.SwipeViewActivity;

public final class SwipeDrawerRunnable implements Runnable {
    // 0 shares a screenshot of the drawer, 1 hides the share container
    public final int mode;
    public final ShareClickListener owner;

    public SwipeDrawerRunnable(int mode, ShareClickListener owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void run() {
        int mode = this.mode;
        if (mode == 0) {
            SwipeViewActivity swipeViewActivity = owner.activity;
            RelativeLayout relativeLayout = swipeViewActivity.findViewById(R.id.drawer_layout);
            // The activity is passed as the context together with the layout to capture.
            ScreenshotHelper.shareScreenshot(swipeViewActivity, relativeLayout);
        } else if (mode == 1) {
            LinearLayout linearLayout = owner.activity.findViewById(R.id.share_container);
            linearLayout.setVisibility(View.GONE);
        } else {
            // Any other mode throws a NullPointerException.
            throw null;
        }
    }
}
