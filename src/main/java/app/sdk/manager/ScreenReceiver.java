package app.sdk.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Keeps whether the device's screen is on.
 */
public final class ScreenReceiver extends BroadcastReceiver {

    public static final ScreenReceiver INSTANCE = new ScreenReceiver();

    /**
     * The SDK starts inside a running app, so the screen counts as on until told otherwise.
     */
    public boolean screenOn = true;
    private boolean registered;

    /**
     * Registers for screen off and on with the application context, the first time only.
     */
    public void register(Context context) {
        if (registered) return;
        registered = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        context.getApplicationContext().registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
    }
}
