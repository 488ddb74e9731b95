/*
 * Dispatches clicks on the favorites screen by an integer mode fixed at construction. Mode 0
 * swipes the top card right with an accelerating animation. Mode 1 flips the sound flag and its
 * icon. Mode 2 logs a restart event and leaves through the back action. The owning activity holds
 * the card stack, its layout manager, the sound flag and the event tracking, so the listener keeps
 * no state of its own.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralazo.yday.R;
import com.bralazo.yday.modules.favories.FavoritesSwipeViewActivity;

public final class FavoritesClickListener implements View.OnClickListener {
    // Selects which button of the favorites screen this listener serves
    public final int mode;
    public final FavoritesSwipeViewActivity owner;

    public FavoritesClickListener(int mode, FavoritesSwipeViewActivity owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    FavoritesSwipeViewActivity.trackEvent(owner, "restart", "clicked", "restart");
                    owner.onBackPressed();
                    return;
                }
                // Any mode other than 0, 1 or 2 throws a NullPointerException, since throw null
                // raises one.
                throw null;
            }
            FloatingActionButton soundButton = owner.findViewById(R.id.imageViewSoundFavorites);
            // The icon is picked from the sound flag before it is flipped below; moving this
            // after the toggle swaps which icon shows for each state.
            soundButton.setImageResource(FavoritesSwipeViewActivity.isSoundOn(owner) ? R.drawable.ic_volume_off_24dp : R.drawable.ic_volume_on_24dp);
            FavoritesSwipeViewActivity.setSoundOn(owner, !FavoritesSwipeViewActivity.isSoundOn(owner));
            // The flag is read again after the toggle, so the logged value is the new sound state.
            FavoritesSwipeViewActivity.trackEvent(owner, "sound", "clicked", String.valueOf(FavoritesSwipeViewActivity.isSoundOn(owner)));
            return;
        }
        // The setting is installed on the layout manager before swipe(), so the card leaves to the
        // right at normal duration.
        SwipeAnimationSetting swipeSetting = new SwipeAnimationSetting(Direction.Right, Duration.Normal.duration, new AccelerateInterpolator());
        owner.getLayoutManager().setSwipeAnimationSetting(swipeSetting);
        owner.getCardStackView().swipe();
    }
}
