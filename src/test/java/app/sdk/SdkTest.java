/*
 * Robolectric tests of the ad-measurement SDK and of the model's Parcel round trip. freshProcess
 * empties the session registry, clears the controller's observer and volume, and resets the
 * registered flag of three singletons by reflection, so SdkCore.init registers again as in a new
 * process. The html helper builds sessions on a WebView that records each published script instead
 * of running it, so tests can compare the exact bridge calls in order. idle drains the main looper
 * so broadcasts and content-observer callbacks arrive before an assertion.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.sdk.ad.AdConfigurator;
import app.sdk.impl.HtmlSessionImplementation;
import app.sdk.impl.NativeSessionImplementation;
import app.sdk.manager.ScreenReceiver;
import app.sdk.manager.SessionRegistry;
import app.sdk.manager.TimeTracker;
import app.sdk.manager.VolumeController;
import app.sdk.session.AdSession;
import app.sdk.session.AdSessionConfig;
import app.sdk.session.AdSessionOptions;
import app.sdk.session.CreativeType;
import app.sdk.session.Partner;
import app.sdk.session.ScriptOwner;
import app.sdk.session.VerificationResource;
import app.sdk.volume.VolumeCalculator;
import app.sdk.volume.VolumeObserver;

import com.bralazo.yday.modules.model.Level;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's ad-measurement SDK called as an ad SDK would (README), and the model's Parcel round trip.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = app.getSystemService(AudioManager.class);
    private final VolumeController controller = VolumeController.getInstance();

    /** The SDK's singletons outlive a test under Robolectric: reset them as a new process has them. */
    @Before
    public void freshProcess() throws Exception {
        SessionRegistry.INSTANCE.allSessions.clear();
        SessionRegistry.INSTANCE.activeSessions.clear();
        controller.volumeObserver = null;
        controller.volume = 0;
        for (Object o : new Object[]{controller, ScreenReceiver.INSTANCE, TimeTracker.INSTANCE}) {
            // Reflection is used because registered is private in each class; the field must keep
            // this name in all three, or getDeclaredField throws NoSuchFieldException and every
            // test fails in setup.
            Field registered = o.getClass().getDeclaredField("registered");
            registered.setAccessible(true);
            registered.setBoolean(o, false);
        }
    }

    /** An HTML ad's session on a WebView that keeps the scripts published on it. */
    private AdSession html(List<String> scripts) {
        // AdSessionImplementation.publish goes through evaluateJavascript, so overriding it
        // captures every bridge call in order.
        WebView webView = new WebView(app) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                scripts.add(script);
            }
        };
        // The config's fourth argument is null, which gives CreativeType.HTML and so an
        // HtmlSessionImplementation, as a later test shows.
        return new AdSession(new AdSessionOptions(ScriptOwner.JAVASCRIPT),
                new AdSessionConfig(new Partner("Partner", "1.0"), webView, null, null, "ref"));
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as broadcast deliveries and content
        // observer callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initRefusesNullThenSetsUpOnce() {
        assertEquals("1.2.22-Ironsrc", SdkFacade.getVersion());
        SdkCore core = new SdkCore();
        try {
            // A null context is refused before any state changes: the core stays uninitialized and
            // no observer is made.
            core.init(null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Application Context cannot be null", e.getMessage());
        }
        assertFalse(core.isInitialized());
        assertNull(controller.volumeObserver);

        // A wrapper rather than the application shows that the observer keeps the context as
        // given, while AdConfigurator keeps the application context.
        Context context = new ContextWrapper(app);
        core.init(context);
        VolumeObserver observer = controller.volumeObserver;
        assertSame(context, observer.context);
        assertSame(app, AdConfigurator.getContext());
        // A second init keeps the first observer and does not register the screen receiver again,
        // as the count of 1 below checks.
        core.init(context);
        assertSame(observer, controller.volumeObserver);
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver == ScreenReceiver.INSTANCE).count());
        // sendBroadcast only queues delivery, so idle must run before screenOn is read.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertFalse(ScreenReceiver.INSTANCE.screenOn);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertTrue(ScreenReceiver.INSTANCE.screenOn);
        // setup resumes the activity, so TimeTracker gets onActivityResumed; pause sets foreground
        // back to false.
        var activity = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(TimeTracker.INSTANCE.foreground);
        activity.pause();
        assertFalse(TimeTracker.INSTANCE.foreground);
    }

    @Test
    public void sessionsPublishAndStartOnce() {
        new SdkCore().init(app);
        // The stream volume is set before start, so the level published by start comes from 3.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        List<String> scripts = new ArrayList<>();
        AdSession html = html(scripts);
        assertTrue(html.implementation instanceof HtmlSessionImplementation);
        assertTrue(html.config.webView.getSettings().getJavaScriptEnabled());
        // Creating the session alone publishes two scripts: initialize's init, then the impression
        // owner as its lowercase string form.
        assertEquals(asList("sdkBridge.init(\"html\")", "sdkBridge.setImpressionOwner(\"javascript\")"), scripts);

        // No partner and no WebView, but a verification list, which makes the session native. Its
        // last script is the impression owner, published after initialize's calls.
        AdSession nat = new AdSession(new AdSessionOptions(ScriptOwner.NATIVE), new AdSessionConfig(
                null, null, "vendor", singletonList(new VerificationResource()), null));
        assertTrue(nat.implementation instanceof NativeSessionImplementation);
        assertEquals("sdkBridge.setImpressionOwner(\"native\")",
                shadowOf(nat.implementation.webView).getLastEvaluatedJavascript());
        // allSessions keeps creation order.
        assertEquals(asList(html, nat), SessionRegistry.INSTANCE.allSessions);

        html.setView(html.config.webView);
        assertSame(html.config.webView, html.getView());
        assertFalse(html.isActive());
        // Starting twice adds the session once and publishes start once, as the list and script
        // checks show.
        html.start();
        html.start();
        assertTrue(html.isActive());
        assertEquals(singletonList(html), SessionRegistry.INSTANCE.activeSessions);
        // The expected level is 3 over the stream maximum; with a maximum of 15 it would be 0.2.
        float level = 3f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(level, controller.volume, 0f);
        // After the two creation scripts, start publishes the volume and then sdkBridge.start with
        // the id, creative type, partner name, version and reference data.
        assertEquals(asList("sdkBridge.setVolume(" + level + ")",
                "sdkBridge.start(\"" + html.id + "\", \"html\", \"Partner\", \"1.0\", \"ref\")"),
                scripts.subList(2, scripts.size()));
        // isActive also depends on finished: setting it makes a started session inactive.
        html.finished = true;
        assertFalse(html.isActive());
    }

    @Test
    public void musicVolumeChangeReachesActiveSessionsOnly() {
        new SdkCore().init(app);
        List<String> active = new ArrayList<>();
        List<String> inactive = new ArrayList<>();
        // Only the first session is started; the second is created and never started.
        html(active).start();
        html(inactive);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        // Robolectric's audio service leaves Settings alone: the system's notification is sent here.
        app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        idle();
        float level = 6f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(level, controller.volume, 0f);
        // The active session's last script is the new volume.
        assertEquals("sdkBridge.setVolume(" + level + ")", active.get(active.size() - 1));
        // The inactive session still has only its two creation scripts.
        assertEquals(2, inactive.size());
    }

    @Test
    public void volumeLevelCreativeTypeAndFirstSessionRefresh() {
        VolumeCalculator calculator = new VolumeCalculator();
        // Worked cases: max 0 gives 0, 5/10 gives 0.5, 20/10 clamps to 1, and -2/10 clamps to 0.
        assertEquals(0f, calculator.calculate(5, 0), 0f);
        assertEquals(0.5f, calculator.calculate(5, 10), 0f);
        assertEquals(1f, calculator.calculate(20, 10), 0f);
        assertEquals(0f, calculator.calculate(-2, 10), 0f);
        // The creative type follows the fourth argument: null gives HTML, while any list, even an
        // empty one, gives NATIVE.
        assertEquals(CreativeType.HTML, new AdSessionConfig(null, null, null, null, null).creativeType);
        assertEquals(CreativeType.NATIVE, new AdSessionConfig(null, null, null, new ArrayList<>(), null).creativeType);

        new SdkCore().init(app);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        html(new ArrayList<>()).start();
        float level = controller.volume;
        // The stream moves to 9 with no settings change notified, yet the second session's third
        // script still carries the level read at volume 3, so its start did not read the stream
        // again.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        List<String> second = new ArrayList<>();
        html(second).start();
        assertEquals("sdkBridge.setVolume(" + level + ")", second.get(2));
    }

    @Test
    public void modelComesBackFromParcel() {
        Gson gson = new Gson();
        // Gson's lenient parsing accepts unquoted keys and single-quoted strings; the level gets
        // one page and one colour pair.
        Level level = gson.fromJson("{name:'Happy days',type:3,pages:[{title:'Smile',sub_type:7,"
                + "textColor:'#5A4500',background:'#FFF3B0',style:2,likes:42}],"
                + "images:[{background:'#FFD54F',textColor:'#3E2F00'}]}", Level.class);
        Parcel parcel = Parcel.obtain();
        level.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise createFromParcel would read from the end.
        parcel.setDataPosition(0);
        Level copy = Level.CREATOR.createFromParcel(parcel);
        // No bytes are left, so reading consumed exactly what writeToParcel wrote.
        assertEquals(0, parcel.dataAvail());
        // The model classes do not override equals, so comparing their Gson output checks every
        // field of the level, its page and its colour pair.
        assertEquals(gson.toJson(level), gson.toJson(copy));
    }
}
