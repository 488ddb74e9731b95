/*
 * Runs one-time startup of the SDK from a Context. It wires a volume observer into the shared
 * VolumeController using that controller's calculator, then registers screen and time tracking and
 * applies ad configuration. The initialized flag guards this setup, so later calls only repeat the
 * context check.
 */
package app.sdk;

import android.content.Context;
import android.os.Handler;

import app.sdk.ad.AdConfigurator;
import app.sdk.ad.AdManager;
import app.sdk.manager.ScreenReceiver;
import app.sdk.manager.TimeTracker;
import app.sdk.manager.VolumeController;
import app.sdk.volume.VolumeCalculator;

/**
 * Main entry point for SDK. Provide initialization for SDK
 *
 * @see VolumeController
 * @see ScreenReceiver
 * @see app.sdk.session.AdSession
 */
public class SdkCore {

    public boolean initialized;

    public void init(Context context) {
        AdManager.requireNonNull(context, "Application Context cannot be null");
        if (!initialized) {
            // The flag is set before any setup step runs, so a repeat call skips setup even if an
            // earlier step threw partway through.
            initialized = true;
            VolumeController volumeController = VolumeController.getInstance();
            VolumeCalculator calculator = volumeController.calculatorProvider.get();
            // The controller is passed as the observer's VolumeTarget, so volume changes the
            // observer detects are reported back into this same controller.
            volumeController.volumeObserver = volumeController.observerFactory.create(new Handler(), context, calculator, volumeController);
            ScreenReceiver.INSTANCE.register(context);
            AdConfigurator.configure(context);
            TimeTracker.INSTANCE.register(context);
        }
    }

    public String getVersion() {
        return "1.2.22-Ironsrc";
    }

    public boolean isInitialized() {
        return initialized;
    }
}
