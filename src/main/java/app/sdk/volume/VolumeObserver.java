package app.sdk.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import app.sdk.manager.SessionRegistry;
import app.sdk.manager.VolumeController;
import app.sdk.session.AdSession;

/**
 * Observer that recalculates the volume on system changes
 *
 * @see VolumeTarget
 * @see VolumeCalculator
 */
public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final VolumeTarget target;
    public final AudioManager audioManager;
    public final VolumeCalculator volumeProvider;

    public float currentVolume;

    /**
     * Volume observer constructor
     *
     * @param handler  handler for the observer callbacks
     * @param context  context
     * @param provider provider for creating calculation
     * @param receiver target notified when the volume changes
     */
    public VolumeObserver(Handler handler, Context context, VolumeCalculator provider, VolumeTarget receiver) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeProvider = provider;
        this.target = receiver;
    }

    /**
     * Get volume calculate
     *
     * @return calculate volume
     */
    public final float computeVolume() {
        int streamVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return volumeProvider.calculate(streamVolume, maxVolume);
    }

    /**
     * Notify volume has been changed
     *
     * @see VolumeController
     */
    public final void notifyVolumeChanged() {
        float volume = currentVolume;
        VolumeController controller = (VolumeController) target;
        controller.volume = volume;
        // The registry is filled lazily with the shared SessionRegistry on first notification.
        if (controller.registry == null) {
            controller.registry = SessionRegistry.INSTANCE;
        }
        // Every active session gets the new volume; inactive sessions do not.
        for (AdSession session : controller.registry.getActiveSessions()) {
            session.implementation.setVolume(volume);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volume = this.computeVolume();
        boolean needUpdate = volume != this.currentVolume;
        if(needUpdate) {
            // currentVolume starts at 0, so the first nonzero reading always triggers a
            // notification.
            this.currentVolume = volume;
            notifyVolumeChanged();
        }
    }
}
