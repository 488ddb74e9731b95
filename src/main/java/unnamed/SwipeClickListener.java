/*
 * Handles the buttons of the swipe screen, with the action picked by the mode set at construction.
 * Modes 0 and 1 swipe the top card right. Mode 1 also takes the current page from the shared data
 * cache, stamps it with the page type and the level's first image colours, appends it to the
 * cached favorites and persists that list. Mode 2 toggles sound, mode 3 starts buying item 0, and
 * mode 4 resets the saved page for this page type before going back. Every branch works on state
 * held by the owning activity and its app.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import com.bralazo.yday.R;
import com.bralazo.yday.modules.model.Images;
import com.bralazo.yday.modules.model.Level;
import com.bralazo.yday.modules.model.Page;
import com.bralazo.yday.modules.swipe.SwipeViewActivity;

import app.data.AppModel;

import java.util.ArrayList;
import java.util.List;

public final class SwipeClickListener implements View.OnClickListener {
    // Selects which button of the swipe screen this listener serves
    public final int mode;
    public final SwipeViewActivity owner;

    public SwipeClickListener(int mode, SwipeViewActivity owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Holds each colour read from the level's first image before it is stored on the page.
        String colour = null;
        switch (this.mode) {
            case 0:
                // Unlike mode 1, this first reports the right swipe to the activity through
                // swipeRight, then animates the card.
                SwipeViewActivity.swipeRight(owner);
                SwipeAnimationSetting swipeSetting = new SwipeAnimationSetting(Direction.Right, Duration.Normal.duration, new AccelerateInterpolator());
                SwipeViewActivity.getLayoutManager(owner).setSwipeAnimationSetting(swipeSetting);
                SwipeViewActivity.getCardStackView(owner).swipe();
                return;
            case 1:
                SwipeAnimationSetting swipeSetting2 = new SwipeAnimationSetting(Direction.Right, Duration.Normal.duration, new AccelerateInterpolator());
                SwipeViewActivity.getLayoutManager(owner).setSwipeAnimationSetting(swipeSetting2);
                SwipeViewActivity.getCardStackView(owner).swipe();
                Page page = null;
                // A null anywhere in the levels, level or pages chain leaves page null and skips
                // the stamping below; get() throws if the level position or the top position is
                // out of range.
                List<Level> levels = owner.getApp().getDataCacheManager().levels;
                if (levels != null) {
                    Level level = levels.get(owner.getLevelPosition());
                    if (level != null) {
                        ArrayList<Page> pages = level.pages;
                        if (pages != null) {
                            page = pages.get(SwipeViewActivity.getLayoutManager(owner).getTopPosition());
                        }
                    }
                }
                if (page != null) {
                    page.sub_type = owner.getPageType();
                }
                if (page != null) {
                    List<Level> levels2 = owner.getApp().getDataCacheManager().levels;
                    if (levels2 != null) {
                        Level level2 = levels2.get(owner.getLevelPosition());
                        if (level2 != null) {
                            ArrayList<Images> images2 = level2.images;
                            if (images2 != null) {
                                // Only the first Images entry of the level supplies the colours;
                                // an empty images list makes get(0) throw
                                // IndexOutOfBoundsException.
                                Images firstImages = images2.get(0);
                                if (firstImages != null) {
                                    colour = firstImages.background;
                                }
                            }
                        }
                    }
                    page.background = colour;
                }
                if (page != null) {
                    List<Level> levels3 = owner.getApp().getDataCacheManager().levels;
                    if (levels3 != null) {
                        Level level3 = levels3.get(owner.getLevelPosition());
                        if (level3 != null) {
                            ArrayList<Images> images3 = level3.images;
                            if (images3 != null) {
                                Images firstImages2 = images3.get(0);
                                if (firstImages2 != null) {
                                    colour = firstImages2.textColor;
                                }
                            }
                        }
                    }
                    page.textColor = colour;
                }
                AppModel model = owner.getApp().getDataCacheManager();
                // Creates the favorites list on first use, so the first saved page has a list to
                // join.
                if (model.favorites == null) {
                    model.favorites = new ArrayList<>();
                }
                ArrayList<Page> favorites = model.favorites;
                if (favorites != null) {
                    // No duplicate check is made, so saving the same page twice stores it twice.
                    favorites.add(page);
                }
                // The whole list is written to preferences on each add, so the stored favorites
                // follow the in-memory list.
                model.preferences.setFavorites(model.favorites);
                Toast.makeText(owner, "Page added to your favorites List", Toast.LENGTH_LONG).show();
                return;
            case 2:
                AppCompatImageView soundButton = owner.findViewById(R.id.imageViewSound);
                // As on the favorites screen, the icon is chosen from the flag before it flips,
                // and the logged value is the flipped state.
                soundButton.setImageResource(SwipeViewActivity.isSoundOn(owner) ? R.drawable.ic_volume_off_24dp : R.drawable.ic_volume_on_24dp);
                SwipeViewActivity.setSoundOn(owner, !SwipeViewActivity.isSoundOn(owner));
                SwipeViewActivity.trackEvent(owner, "sound", "clicked", String.valueOf(SwipeViewActivity.isSoundOn(owner)));
                return;
            case 3:
                SwipeViewActivity.trackEvent(owner, "no_ads", "clicked", "no ads");
                // The click is logged first, then the purchase of item 0 is started through the
                // activity.
                SwipeViewActivity.buyItem(owner, 0);
                return;
            case 4:
                SwipeViewActivity.trackEvent(owner, "restart", "clicked", "restart");
                // Stores page 0 for the current page type before leaving the screen.
                owner.getApp().getPrefs().setUserPage(owner.getPageType(), 0);
                owner.onBackPressed();
                return;
            default:
                // Modes outside 0 to 4 throw a NullPointerException.
                throw null;
        }
    }
}
