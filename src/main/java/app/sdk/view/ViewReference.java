package app.sdk.view;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Weak reference to an ad view, so a session does not keep a closed ad's views alive.
 */
public final class ViewReference extends WeakReference<View> {

    public ViewReference(View view) {
        super(view);
    }
}
