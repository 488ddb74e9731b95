/*
 * Supplies one int extra from the swipe activity's launching intent as a Kotlin no-argument
 * function. Mode 0 returns the page position and mode 1 the page type, and each falls back to 0
 * when the extra is absent.
 */
package unnamed;

import com.bralazo.yday.modules.swipe.SwipeViewActivity;

import app.swipe.decoration.ThemeIcons;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwipeIntExtraSupplier extends Lambda<Integer> implements Function0<Integer> {
    // Selects which int extra of the launching intent is returned
    public final int mode;
    public final SwipeViewActivity owner;

    public SwipeIntExtraSupplier(int mode, SwipeViewActivity owner) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    public final Integer invoke() {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                return owner.getIntent().getIntExtra(ThemeIcons.extraPageType, 0);
            }
            throw null;
        }
        return owner.getIntent().getIntExtra(ThemeIcons.extraPagePosition, 0);
    }
}
