package com.bralazo.yday;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.yday.modules.swipe.SwipeViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The host's part of a run under Robolectric: media and speech, the main looper, the screen that
 * an activity started, and the analytics events written to the log.
 */
public final class AppHost {

    public static MainActivity launchMain() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(4000);
        return activity;
    }

    /** Clicks the level's row on the category grid and returns the swipe screen it started. */
    public static SwipeViewActivity openLevel(MainActivity main, int level) {
        RecyclerView grid = main.findViewById(R.id.rvCategory);
        grid.findViewHolderForAdapterPosition(level).itemView.performClick();
        SwipeViewActivity swipe = next(main, SwipeViewActivity.class);
        idle(1000);
        return swipe;
    }

    /** Clicks a view and lets the card animation and layout finish. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(400);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Launches the activity that {@code from} started last, as the system would, and lets its
     * speech engine answer that it is ready (Robolectric's never does).
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        T activity = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return activity;
    }

    /** Analytics events logged so far, e.g. "logEvent song {clicked=false}". */
    public static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }
}
