/*
 * Runs one of two actions, chosen by the mode fixed at construction, on the favorites activity
 * reached through a share listener. It either captures the drawer layout and hands it to the
 * screenshot sharer, or hides the share container.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ui.favorites.ShareClickListener;
import app.swipe.decoration.ScreenshotHelper;

import com.bralazo.yday.R;
import com.bralazo.yday.modules.favories.FavoritesSwipeViewActivity;

public final class FavoritesDrawerRunnable implements Runnable {
    // 0 shares a screenshot of the drawer, 1 hides the share container
    public final int mode;
    public final ShareClickListener owner;

    public FavoritesDrawerRunnable(int mode, ShareClickListener owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void run() {
        int mode = this.mode;
        if (mode == 0) {
            FavoritesSwipeViewActivity favoritesSwipeViewActivity = owner.activity;
            RelativeLayout relativeLayout = favoritesSwipeViewActivity.findViewById(R.id.drawer_layout);
            ScreenshotHelper.shareScreenshot(favoritesSwipeViewActivity, relativeLayout);
        } else if (mode == 1) {
            LinearLayout linearLayout = owner.activity.findViewById(R.id.share_container);
            // GONE also frees the container's layout space, unlike INVISIBLE.
            linearLayout.setVisibility(View.GONE);
        } else {
            // Modes other than 0 and 1 throw a NullPointerException.
            throw null;
        }
    }
}
