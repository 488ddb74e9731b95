package app.sdk.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Keeps whether an activity of the app is in the foreground.
 */
public final class TimeTracker implements Application.ActivityLifecycleCallbacks {

    public static final TimeTracker INSTANCE = new TimeTracker();

    public boolean foreground;
    private boolean registered;

    /**
     * Registers on the Application, the first time only.
     */
    public void register(Context context) {
        if (registered) return;
        registered = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foreground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Moving between two activities pauses one before resuming the next.
        foreground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
