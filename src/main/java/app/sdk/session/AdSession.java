package app.sdk.session;

import android.view.View;

import app.sdk.impl.AdSessionImplementation;
import app.sdk.impl.HtmlSessionImplementation;
import app.sdk.impl.NativeSessionImplementation;
import app.sdk.manager.SessionRegistry;
import app.sdk.manager.VolumeController;
import app.sdk.view.ViewReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Main business objects in SDK.
 *
 * @see AdSessionWrapper
 * @see AdSessionConfig
 */
public class AdSession {

    public final AdSessionConfig config;
    public final AdSessionOptions options;
    public final List<ViewReference> views = new ArrayList<>();
    public String id;
    public ViewReference adView;
    public AdSessionImplementation implementation;
    public boolean started = false;
    public boolean finished = false;
    public boolean impressionsSent;

    /**
     * Generates a random identifier for the session and an empty {@code adView}.
     * {@code implementation} is created depending on the {@link CreativeType}
     * and initialized with {@link AdSessionImplementation#initialize()}.
     * Then the session is added to the sessions of {@link SessionRegistry}
     * and the options are passed to the implementation.
     */
    public AdSession(AdSessionOptions options, AdSessionConfig config) {
        this.options = options;
        this.config = config;
        this.id = UUID.randomUUID().toString();
        this.adView = new ViewReference(null);

        // HTML sessions wrap the config's WebView; native ones get a read-only view of the
        // creative map and vendor key.
        this.implementation = config.creativeType == CreativeType.HTML
                ? new HtmlSessionImplementation(config.webView)
                : new NativeSessionImplementation(Collections.unmodifiableMap(config.creativeMap), config.vendorKey);
        // The implementation is initialized before the session is registered, and options are set
        // only after registration.
        this.implementation.initialize();
        // Every constructed session is added to allSessions, even if it is never started.
        SessionRegistry.INSTANCE.allSessions.add(this);
        this.implementation.setOptions(this.options);
    }

    /**
     * Start AdSession once.
     * Adds it to the active sessions of {@link SessionRegistry}; if none was active before,
     * {@link VolumeController#refresh()} is called. The current volume and this session
     * are then passed to the implementation.
     */
    public void start() {
        // Later calls return at once, so start runs at most one time per session.
        if(started) return;
        this.started = true;
        SessionRegistry registry = SessionRegistry.INSTANCE;
        // Checked before adding this session, so the volume refresh happens only when the first
        // session becomes active.
        boolean hasActiveSessions = registry.hasActiveSessions();
        registry.activeSessions.add(this);
        if(!hasActiveSessions) {
            VolumeController.getInstance().refresh();
        }
        // The volume is handed over before startWith so the implementation starts with the current
        // level.
        float volume = VolumeController.getInstance().volume;
        this.implementation.setVolume(volume);
        this.implementation.startWith(this, config);
    }

    public View getView() {
        return this.adView.get();
    }

    /**
     * Replaces the stored reference with a new wrapper; the previous reference is dropped.
     */
    public final void setView(View adView) {
        this.adView = new ViewReference(adView);
    }

    /**
     * True only after start and before finished is set.
     */
    public boolean isActive() {
        return this.started && !this.finished;
    }
}
