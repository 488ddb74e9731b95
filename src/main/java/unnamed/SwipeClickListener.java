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

/**
 * Owner must be a SwipeViewActivity; modes 0 to 4 each serve one button, and any other value
 * throws.
 */
public final class SwipeClickListener implements View.OnClickListener {
    // Selects which button of the swipe screen this listener serves
    public final int mode;
    public final SwipeViewActivity owner;

    public SwipeClickListener(int mode, SwipeViewActivity owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void onClick(View view) {
        String str = null;
        switch (this.mode) {
            case 0:
                // The right swipe is recorded first, then the same layout manager and card stack
                // calls as mode 1 run.
                SwipeViewActivity.swipeRight(owner);
                SwipeAnimationSetting swipeSetting = new SwipeAnimationSetting(Direction.Right, Duration.Normal.duration, new AccelerateInterpolator());
                SwipeViewActivity.getLayoutManager(owner).setSwipeAnimationSetting(swipeSetting);
                SwipeViewActivity.getCardStackView(owner).swipe();
                return;
            case 1:
                SwipeAnimationSetting swipeSetting2 = new SwipeAnimationSetting(Direction.Right, Duration.Normal.duration, new AccelerateInterpolator());
                SwipeViewActivity.getLayoutManager(owner).setSwipeAnimationSetting(swipeSetting2);
                SwipeViewActivity.getCardStackView(owner).swipe();
                // The page is the same object stored in the level's pages list, so the fields set
                // below change the model's copy in place. A null anywhere along the chain leaves
                // page null.
                Page page = null;
                List<Level> list = owner.getApp().getDataCacheManager().levels;
                if (list != null) {
                    // List.get throws IndexOutOfBoundsException if the level or page index is past
                    // the end of its list.
                    Level level = list.get(owner.getLevelPosition());
                    if (level != null) {
                        ArrayList<Page> arrayList = level.pages;
                        if (arrayList != null) {
                            page = arrayList.get(SwipeViewActivity.getLayoutManager(owner).getTopPosition());
                        }
                    }
                }
                if (page != null) {
                    page.sub_type = owner.getPageType();
                }
                if (page != null) {
                    List<Level> list2 = owner.getApp().getDataCacheManager().levels;
                    if (list2 != null) {
                        Level level2 = list2.get(owner.getLevelPosition());
                        if (level2 != null) {
                            ArrayList<Images> arrayList2 = level2.images;
                            if (arrayList2 != null) {
                                // Colours always come from the first Images entry of the level; an
                                // empty images list throws IndexOutOfBoundsException.
                                Images firstImages = arrayList2.get(0);
                                if (firstImages != null) {
                                    str = firstImages.background;
                                }
                            }
                        }
                    }
                    page.background = str;
                }
                if (page != null) {
                    List<Level> list3 = owner.getApp().getDataCacheManager().levels;
                    if (list3 != null) {
                        Level level3 = list3.get(owner.getLevelPosition());
                        if (level3 != null) {
                            ArrayList<Images> arrayList3 = level3.images;
                            if (arrayList3 != null) {
                                Images firstImages2 = arrayList3.get(0);
                                if (firstImages2 != null) {
                                    str = firstImages2.textColor;
                                }
                            }
                        }
                    }
                    page.textColor = str;
                }
                AppModel model = owner.getApp().getDataCacheManager();
                // Created on first use so the add below always has a list.
                if (model.favorites == null) {
                    model.favorites = new ArrayList<>();
                }
                ArrayList<Page> arrayList4 = model.favorites;
                if (arrayList4 != null) {
                    // A null page is added as is, and there is no duplicate check: two clicks on
                    // the same page store it twice.
                    arrayList4.add(page);
                }
                // The whole favorites list is saved after every add.
                model.preferences.setFavorites(model.favorites);
                Toast.makeText(owner, "Page added to your favorites List", Toast.LENGTH_LONG).show();
                return;
            case 2:
                AppCompatImageView soundButton = owner.findViewById(R.id.imageViewSound);
                // The icon is picked from the sound flag before the toggle; the logged value below
                // is the flag after it.
                soundButton.setImageResource(SwipeViewActivity.isSoundOn(owner) ? R.drawable.ic_volume_off_24dp : R.drawable.ic_volume_on_24dp);
                SwipeViewActivity.setSoundOn(owner, !SwipeViewActivity.isSoundOn(owner));
                SwipeViewActivity.trackEvent(owner, "sound", "clicked", String.valueOf(SwipeViewActivity.isSoundOn(owner)));
                return;
            case 3:
                SwipeViewActivity.trackEvent(owner, "no_ads", "clicked", "no ads");
                // Always buys item 0.
                SwipeViewActivity.buyItem(owner, 0);
                return;
            case 4:
                SwipeViewActivity.trackEvent(owner, "restart", "clicked", "restart");
                owner.getApp().getPrefs().setUserPage(owner.getPageType(), 0);
                owner.onBackPressed();
                return;
            default:
                throw null;
        }
    }
}
