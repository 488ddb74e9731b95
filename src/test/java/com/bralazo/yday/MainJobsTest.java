/*
 * Drives MainActivity under Robolectric through AppHost.launchMain and checks each job of the main
 * screen: start-up bookkeeping and splash timing, the category grid built from the sample
 * database, the music toggle, tab switching and recreation, the exit dialog and anonymous sign-in.
 * The closing tests call helpers directly: ThemeIcons.getIconResource, CategorySpanSizeLookup and
 * Preferences with its Hawk keys. Tests meet shared state through the application, Hawk storage
 * and FirebaseAuth, so several seed that state before launching. One test swaps the database
 * through the firebase.database.file system property and clears it in a finally block, so the swap
 * cannot leak into later tests.
 */
package com.bralazo.yday;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.yday.modules.model.Page;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.data.Preferences;
import app.swipe.decoration.ThemeIcons;
import app.ui.category.CategoryFragment;
import app.ui.category.CategorySpanSizeLookup;
import ui.favorites.FavoritesFragment;

/**
 * Jobs of the main screen, started from MainActivity, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /** Name, mood code, background and text colour of each level in stubs/firebase-database.json. */
    private static final String[][] LEVELS = {
            {"Happy days", "3", "#FFF3B0", "#5A4500"},
            {"Calm the worry", "7", "#EDE7F6", "#311B92"},
            {"Confidence", "12", "#FFE0B2", "#4E2600"},
            {"Fitness", "5", "#E8F5E9", "#1B5E20"},
            {"Romantic", "1", "#FCE4EC", "#880E4F"},
            {"Stay healthy", "11", "#E0F2F1", "#004D40"},
            {"Work", "10", "#E3F2FD", "#0D47A1"}};

    /**
     * The cast relies on the test application being HappyApplication; any other application class
     * would throw ClassCastException here.
     */
    private static HappyApplication app() {
        return (HappyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the fragment currently held in the container view, so a tab switch is checked by its
     * type; this is null before any fragment is attached.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void startSetsUserIdLoadsFavoritesShowsSplashAndCategories() {
        // Favorites are saved before onCreate runs again, so the test can see them read back into
        // the data cache during start.
        Page page = new Page();
        page.title = "Smile";
        ArrayList<Page> saved = new ArrayList<>();
        saved.add(page);
        new Preferences(app()).setFavorites(saved);
        // The process starts again over the saved state: the system calls Application.onCreate.
        app().onCreate();
        MainActivity activity = AppHost.launchMain();

        // Start must create a non-empty device id under the Hawk key device_ic and pass that same
        // value to setUserId, which shows up as an event string.
        String id = Hawk.get("device_ic");
        assertFalse(id.isEmpty());
        assertTrue(AppHost.events().contains("setUserId " + id));
        assertEquals("Smile", app().getDataCacheManager().favorites.get(0).title);
        // The category tab is the default fragment, and the launch's own splash dialog is already
        // dismissed when launchMain returns.
        assertTrue(shown(activity) instanceof CategoryFragment);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A second start, watched from its first moment: the splash stays 3 s.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The latest dialog belongs to the second activity. It is still up after 2900 ms and gone
        // after 3100 ms in total, so the dismissal falls inside that window.
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        AppHost.idle(2900);
        assertTrue(splash.isShowing());
        AppHost.idle(200);
        assertFalse(splash.isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void categoryGridShowsLevelsInOrderWithTheirStyle() {
        // The tall screen qualifier lets all seven rows be laid out at once, so the child count
        // can equal the level count.
        MainActivity activity = AppHost.launchMain();
        RecyclerView grid = activity.findViewById(R.id.rvCategory);

        assertEquals(LEVELS.length, grid.getChildCount());
        for (int i = 0; i < LEVELS.length; i++) {
            View row = grid.getChildAt(i);
            String[] level = LEVELS[i];
            // Child order must match adapter position, so row i shows the i-th entry of LEVELS.
            assertEquals(i, grid.getChildAdapterPosition(row));
            TextView name = row.findViewById(R.id.info_text);
            assertEquals(level[0], name.getText().toString());
            // Positions 0, 3 and 6 are header cells that span both grid columns; positions 1, 2, 4
            // and 5 take one column each.
            boolean header = i % 3 == 0;
            assertEquals(header ? 2 : 1, ((GridLayoutManager.LayoutParams) row.getLayoutParams()).getSpanSize());
            // Only the row layout has the trash icon.
            assertEquals(header, row.findViewById(R.id.imageTrash) == null);
            // Colours are parsed from the level's hex strings, and the row background must be a
            // plain ColorDrawable for the cast to work.
            assertEquals(Color.parseColor(level[2]), ((ColorDrawable) row.getBackground()).getColor());
            assertEquals(Color.parseColor(level[3]), name.getCurrentTextColor());
            ImageView icon = row.findViewById(R.id.image);
            // At position 0, each level expects the first icon variant of its mood code.
            assertEquals(ThemeIcons.getIconResource(Integer.parseInt(level[1]), 0),
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // adsCounter is read from the sample database settings at start and is 3 there.
        assertEquals(3, app().getDataCacheManager().settings.adsCounter);
    }

    @Test
    public void soundToggleSwitchesIconMusicAndLogs() {
        MainActivity activity = AppHost.launchMain();
        ImageView sound = activity.findViewById(R.id.imageViewSound);
        // Music is already playing when launch returns.
        assertTrue(activity.musicPlayer.isPlaying());
        // Music asked for while it plays goes on in the same player
        MediaPlayer player = activity.musicPlayer;
        activity.onMusicToggle(true);
        assertSame(player, activity.musicPlayer);

        // Each click flips the icon and the playback, then logs a song event whose clicked flag is
        // the new state: false when muting, true when unmuting.
        sound.performClick();
        assertEquals(R.drawable.ic_volume_off_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());
        assertFalse(activity.musicPlayer.isPlaying());
        assertTrue(AppHost.events().contains("logEvent song {clicked=false}"));

        sound.performClick();
        assertEquals(R.drawable.ic_volume_on_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());
        assertTrue(activity.musicPlayer.isPlaying());
        assertTrue(AppHost.events().contains("logEvent song {clicked=true}"));
    }

    @Test
    public void bottomNavigationSwitchesFavoritesAndCategories() {
        MainActivity activity = AppHost.launchMain();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        // The category fragment is kept so that its scheduleAdapterSetup can be called again after
        // its view is gone.
        CategoryFragment category = (CategoryFragment) shown(activity);

        nav.setSelectedItemId(R.id.navigation_layout);
        AppHost.idle(500);
        assertTrue(shown(activity) instanceof FavoritesFragment);
        // A grid setup that runs after the category view is gone does nothing
        category.scheduleAdapterSetup();
        // Idling lets the scheduled setup run, and the test passes only if that setup throws
        // nothing.
        AppHost.idle(100);

        nav.setSelectedItemId(R.id.navigation_memory_book);
        AppHost.idle(500);
        assertTrue(shown(activity) instanceof CategoryFragment);
        // The returning category fragment rebuilds its grid: the adapter holds all seven levels
        // and at least one row is laid out.
        RecyclerView grid = activity.findViewById(R.id.rvCategory);
        assertEquals(LEVELS.length, grid.getAdapter().getItemCount());
        assertTrue(grid.getChildCount() > 0);
    }

    @Test
    public void recreatedMainReleasesItsMediaAndStillSwitchesTabs() {
        // A first launch readies the app, and then a second activity is built and recreated
        // directly through its controller.
        AppHost.launchMain();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity old = controller.get();
        MainActivity activity = controller.recreate().get();
        // After recreation, the old instance's text-to-speech must be shut down and its
        // MediaPlayer released, which ShadowMediaPlayer reports as state END.
        AppHost.idle(4000);
        assertTrue(shadowOf(old.tts).isShutdown());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old.musicPlayer).getState());

        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_layout);
        AppHost.idle(500);
        nav.setSelectedItemId(R.id.navigation_memory_book);
        AppHost.idle(500);
        // The recreated activity still switches tabs in both directions.
        assertTrue(shown(activity) instanceof CategoryFragment);

        // Recreated on the favorites tab, the category tab is still one tap away
        nav.setSelectedItemId(R.id.navigation_layout);
        AppHost.idle(500);
        activity = controller.recreate().get();
        AppHost.idle(4000);
        // The restored fragment is FavoritesFragment, not the default category tab.
        assertTrue(shown(activity) instanceof FavoritesFragment);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_memory_book);
        AppHost.idle(500);
        assertTrue(shown(activity) instanceof CategoryFragment);
        assertEquals(LEVELS.length, ((RecyclerView) activity.findViewById(R.id.rvCategory)).getAdapter().getItemCount());
    }

    @Test
    public void databaseWithoutLevelsLeavesGridEmptyUntilTheNextResume() throws Exception {
        // The temporary database is an empty JSON object with no levels, and the property points
        // to it only for the launch. The finally block clears the property and deletes the file,
        // so the later return to the category tab reads the sample database.
        File file = File.createTempFile("yday", ".json");
        Files.write(file.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
        MainActivity activity;
        try {
            activity = AppHost.launchMain();
        } finally {
            System.clearProperty("firebase.database.file");
            file.delete();
        }
        // With no levels, the grid gets no adapter at all rather than an empty one.
        assertNull(((RecyclerView) activity.findViewById(R.id.rvCategory)).getAdapter());

        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_layout);
        AppHost.idle(500);
        nav.setSelectedItemId(R.id.navigation_memory_book);
        AppHost.idle(500);
        // Going back to the category tab loads the levels again, now all seven.
        assertEquals(LEVELS.length, ((RecyclerView) activity.findViewById(R.id.rvCategory)).getAdapter().getItemCount());
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity activity = AppHost.launchMain();

        // Back does not finish the activity at once; it shows a confirm dialog first.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit application?", shadowOf(dialog).getMessage().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // No dismisses the dialog and keeps the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Yes finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startSignsInAnonymouslyOnlyOnce() throws Exception {
        // A new device: nobody signed in.
        Field user = FirebaseAuth.class.getDeclaredField("currentUser");
        // Reflection reaches FirebaseAuth's private currentUser field so it can be set to null.
        user.setAccessible(true);
        user.set(FirebaseAuth.getInstance(), null);

        MainActivity first = AppHost.launchMain();
        // The first activity's user field stays null, while the anonymous sign-in it starts sets
        // FirebaseAuth's current user.
        assertNull(first.user);
        FirebaseUser signedIn = FirebaseAuth.getInstance().getCurrentUser();
        assertNotNull(signedIn);

        // A second launch finds that user and reuses the very same object instead of signing in
        // again.
        MainActivity later = AppHost.launchMain();
        assertSame(signedIn, later.user);
        assertSame(signedIn, FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void iconResourceFollowsMoodCodeAndPosition() {
        // Each case lists a mood code, a position and the expected drawable. Codes 1 to 12 pick
        // their own icon, with the position as suffix; codes 99 and 0 fall back to stay_healthy,
        // while -1 and -7 land on happy.
        int[][] cases = {
                {9, 0, R.drawable.ic_lonely_0}, {2, 1, R.drawable.ic_peaceful_thoughts_1},
                {8, 2, R.drawable.ic_meditation_2}, {3, 3, R.drawable.ic_happy_3},
                {1, 0, R.drawable.ic_romantic_0}, {4, 1, R.drawable.ic_success_1},
                {5, 2, R.drawable.ic_fitness_2}, {6, 3, R.drawable.ic_friendship_3},
                {7, 0, R.drawable.ic_anxiety_0}, {10, 1, R.drawable.ic_work_1},
                {11, 2, R.drawable.ic_stay_healthy_2}, {12, 3, R.drawable.ic_confidence_3},
                {99, 1, R.drawable.ic_stay_healthy_1}, {0, 0, R.drawable.ic_stay_healthy_0},
                {-1, 2, R.drawable.ic_happy_2}, {-7, 0, R.drawable.ic_happy_0}};
        for (int[] c : cases) {
            assertEquals("code " + c[0], c[2], ThemeIcons.getIconResource(c[0], c[1]));
        }
        // In JSON each mood type is named by its code
        for (ThemeIcons.MoodType type : ThemeIcons.MoodType.values()) {
            // Every constant is checked, so two constants sharing one code would make this
            // assertSame fail for one of them.
            assertSame(type, new Gson().fromJson(String.valueOf(type.code), ThemeIcons.MoodType.class));
        }
    }

    @Test
    public void spanSizeGivesEveryThirdRowBothColumns() {
        CategorySpanSizeLookup lookup = new CategorySpanSizeLookup();
        // The pattern has period three: position p spans 2 columns when p % 3 is 0, and 1
        // otherwise.
        int[] spans = {2, 1, 1, 2, 1, 1, 2};
        for (int i = 0; i < spans.length; i++) {
            assertEquals("position " + i, spans[i], lookup.getSpanSize(i));
        }
    }

    @Test
    public void preferencesKeysAndDefaults() {
        Preferences prefs = new Preferences(app());

        // An unsaved page defaults to 0. Pages are stored per type under user_page followed by the
        // type number, so saving type 3 leaves type 4 at 0.
        assertEquals(0, prefs.getUserPage(3));
        prefs.setUserPage(3, 5);
        assertEquals(5, prefs.getUserPage(3));
        assertEquals(Integer.valueOf(5), Hawk.get("user_page3"));
        assertEquals(0, prefs.getUserPage(4));

        assertFalse(prefs.isNoAds());
        prefs.setNoAds();
        assertTrue(prefs.isNoAds());

        // Favorites are null until first saved, and saving even an empty list makes them non-null.
        assertNull(prefs.getFavorites());
        prefs.setFavorites(new ArrayList<>());
        assertNotNull(prefs.getFavorites());

        // The device id is created once and then reused; blanking the stored value makes the next
        // call create a different, non-empty id.
        String id = prefs.getDeviceId();
        assertEquals(id, prefs.getDeviceId());
        assertEquals(id, Hawk.get("device_ic"));
        Hawk.put("device_ic", "");
        String renewed = prefs.getDeviceId();
        assertFalse(renewed.isEmpty());
        assertNotEquals(id, renewed);

        String permission = "android.permission.CAMERA";
        // The never-again flag and the plain boolean for the same permission string are separate
        // entries, so setting one leaves the other false.
        assertFalse(prefs.isNeverAgain(permission));
        prefs.setNeverAgain(permission, true);
        assertTrue(prefs.isNeverAgain(permission));
        assertFalse(prefs.getBoolean(permission));
        prefs.putBoolean(permission, true);
        assertTrue(prefs.getBoolean(permission));
    }
}
