package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralazo.yday.R;
import com.bralazo.yday.modules.favories.FavoritesSwipeViewActivity;

/**
 * Owner must be a FavoritesSwipeViewActivity for every mode; mode picks which button this instance
 * handles.
 */
public final class FavoritesClickListener implements View.OnClickListener {
    // Selects which button of the favorites screen this listener serves
    public final int mode;
    public final Object owner;

    public FavoritesClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    FavoritesSwipeViewActivity favoritesSwipeViewActivity = (FavoritesSwipeViewActivity) this.owner;
                    // The event is logged before onBackPressed so it is recorded while this screen
                    // is still current.
                    FavoritesSwipeViewActivity.trackEvent(favoritesSwipeViewActivity, "restart", "clicked", "restart");
                    ((FavoritesSwipeViewActivity) this.owner).onBackPressed();
                    return;
                }
                // Any mode other than 0, 1 or 2 throws NullPointerException.
                throw null;
            }
            FloatingActionButton soundButton = (FloatingActionButton) ((FavoritesSwipeViewActivity) this.owner).findViewById(R.id.imageViewSoundFavorites);
            // The icon is picked from the sound flag before it is flipped below; moving this
            // after the toggle swaps which icon shows for each state.
            soundButton.setImageResource(FavoritesSwipeViewActivity.isSoundOn((FavoritesSwipeViewActivity) this.owner) ? R.drawable.ic_volume_off_24dp : R.drawable.ic_volume_on_24dp);
            FavoritesSwipeViewActivity favoritesSwipeViewActivity1 = (FavoritesSwipeViewActivity) this.owner;
            FavoritesSwipeViewActivity.setSoundOn(favoritesSwipeViewActivity1, !FavoritesSwipeViewActivity.isSoundOn(favoritesSwipeViewActivity1));
            FavoritesSwipeViewActivity favoritesSwipeViewActivity2 = (FavoritesSwipeViewActivity) this.owner;
            // Logs the flag after the flip.
            FavoritesSwipeViewActivity.trackEvent(favoritesSwipeViewActivity2, "sound", "clicked", String.valueOf(FavoritesSwipeViewActivity.isSoundOn(favoritesSwipeViewActivity2)));
            return;
        }
        // Default swipe settings, evaluated but not used
        Direction defaultDirection = Direction.Right;
        int defaultDuration = Duration.Normal.duration;
        new AccelerateInterpolator();
        SwipeAnimationSetting swipeSetting = new SwipeAnimationSetting(Direction.Right, Duration.Normal.duration, new AccelerateInterpolator());
        ((FavoritesSwipeViewActivity) this.owner).getLayoutManager().setSwipeAnimationSetting(swipeSetting);
        ((FavoritesSwipeViewActivity) this.owner).getCardStackView().swipe();
    }
}
