package app.sdk.ad;

import android.content.Context;

/**
 * Keeps the application context for parts of the SDK created later, such as native sessions.
 *
 * @see app.sdk.impl.NativeSessionImplementation
 */
public final class AdConfigurator {

    public static Context context;

    /**
     * Keeps the application context, not the given one, so no activity is held.
     */
    public static void configure(Context context) {
        AdConfigurator.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
