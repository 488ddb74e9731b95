package app.sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import app.sdk.volume.VolumeCalculator;
import app.sdk.volume.VolumeObserver;
import app.sdk.volume.VolumeTarget;

/**
 * Holds the current volume of the device's music stream for the ad sessions.
 *
 * @see VolumeObserver
 */
public final class VolumeController implements VolumeTarget {

    private static final VolumeController instance = new VolumeController();

    public final CalculatorProvider calculatorProvider = VolumeCalculator::new;
    public final ObserverFactory observerFactory = VolumeObserver::new;
    /**
     * Set by SdkCore.init; null until then.
     */
    public VolumeObserver volumeObserver;
    public float volume;
    public SessionRegistry registry;
    private boolean registered;

    public static VolumeController getInstance() {
        return instance;
    }

    /**
     * Reads the current volume into {@code volume} and the observer, and registers the observer
     * for system settings changes the first time.
     */
    public void refresh() {
        volume = volumeObserver.computeVolume();
        volumeObserver.currentVolume = volume;
        if (!registered) {
            registered = true;
            volumeObserver.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
        }
    }

    public interface CalculatorProvider {
        VolumeCalculator get();
    }

    public interface ObserverFactory {
        VolumeObserver create(Handler handler, Context context, VolumeCalculator calculator, VolumeTarget target);
    }
}
