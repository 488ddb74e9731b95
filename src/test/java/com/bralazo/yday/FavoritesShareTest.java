/*
 * Robolectric tests that drive the app through its screens with AppHost: cards are saved from a
 * level's swipe screen, then viewed and removed in the favorites tab, and browsed in its own swipe
 * screen. The share tests go through the storage permission. The first share click only requests
 * it. A granted answer lets the next click write a JPEG to the media store and open a chooser. A
 * denial without rationale leads to a dialog that opens the app's settings. The Preferences
 * reached through HappyApplication hold both the permission state and the saved pages.
 */
package com.bralazo.yday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.yday.modules.favories.FavoritesSwipeViewActivity;
import com.bralazo.yday.modules.model.Page;
import com.bralazo.yday.modules.swipe.SwipeViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.data.Preferences;
import app.main.PermissionActivity;
import app.swipe.decoration.ThemeIcons;

/**
 * Favorites saved from a level's swipe screen, the favorites tab and its swipe screen, and sharing
 * a screenshot from both swipe screens behind the storage permission.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesShareTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The first three cards of level 0 in card order; the favorites list and its swipe screen show
     * them in the same order.
     */
    private static final String[] TITLES = {"Smile at the sun", "Dance in the kitchen", "Call an old friend"};

    private MainActivity main;

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Null when the row is not laid out.
        return list.findViewHolderForAdapterPosition(position);
    }

    private RecyclerView favoritesTab(int saved) {
        return favoritesTab(0, saved);
    }

    /** Saves the first {@code saved} cards of the level with the save button, then opens the favorites tab. */
    private RecyclerView favoritesTab(int level, int saved) {
        // Each call launches a new MainActivity, and main points at the latest one.
        main = AppHost.launchMain();
        if (saved > 0) {
            SwipeViewActivity swipe = AppHost.openLevel(main, level);
            for (int i = 0; i < saved; i++) {
                AppHost.click(swipe, R.id.btnDislike);
            }
            // Back returns to the main screen before the tab is switched.
            swipe.onBackPressed();
        }
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_layout);
        // Lets the tab's list be laid out before its rows are looked up.
        AppHost.idle(100);
        return main.findViewById(R.id.rvCategory);
    }

    private FavoritesSwipeViewActivity openFavorite(int position) {
        // Saves three cards, clicks the given row and launches the screen it started.
        row(favoritesTab(3), position).itemView.performClick();
        return AppHost.next(main, FavoritesSwipeViewActivity.class);
    }

    private static Preferences prefs(Activity activity) {
        // One Preferences object per application, so every activity of a run sees the same
        // permission state and favorites.
        return ((HappyApplication) activity.getApplication()).getPrefs();
    }

    /** Without the permission a share click asks the system for it and shares nothing. */
    private static void assertAsks(Activity activity) {
        AppHost.click(activity, R.id.imageViewShare);
        // Robolectric records the request as an activity started for result, with the system's
        // request-permissions action and request code 100.
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.intent.getAction());
        assertEquals(100, prompt.requestCode);
        // The prompt is the only screen started: nothing is shared
        assertEquals(prompt.intent, shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No share event is logged either.
        assertFalse(AppHost.events().toString().contains("logEvent share"));
    }

    /**
     * Calls the result handler directly, as the system would after the prompt, with code 100 so it
     * matches the request.
     */
    private static void answer(Activity activity, int result) {
        ((PermissionActivity) activity).onRequestPermissionsResult(100, new String[]{STORAGE}, new int[]{result});
    }

    private static void grant(Activity activity) {
        // Granted in the shadow first, so permission checks made after the answer see it granted
        // too.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        // A granted answer stores true for the permission and clears never-again.
        assertTrue(prefs(activity).getBoolean(STORAGE));
        assertFalse(prefs(activity).isNeverAgain(STORAGE));
    }

    /** A granted share shows the container, opens the image chooser at 100 ms and hides the container at 1 s. */
    private static void assertShares(Activity activity, int top) {
        // Host: the media store takes the first inserted image's bytes
        Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes to that uri land in bytes, so the test can check that a screenshot was written.
        shadowOf(activity.getContentResolver()).registerOutputStream(image, bytes);
        // Clicked directly rather than through AppHost.click, whose 400 ms idle would pass the 100
        // ms mark; timing is measured from this click.
        activity.findViewById(R.id.imageViewShare).performClick();
        AppHost.idle(90);
        // top is the top card's position, logged with the event: 0 on a level's screen, 1 when the
        // favorites screen opens at row 1.
        assertTrue(AppHost.events().contains("logEvent share {clicked=" + top + "}"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_container).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Another 20 ms reaches 110 ms, past the 100 ms mark, so the chooser has started.
        AppHost.idle(20);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps an ACTION_SEND of a JPEG whose stream is the media-store uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(bytes.size() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_container).getVisibility());
        // 90 + 20 + 900 = 1010 ms after the click, just past the 1 s mark.
        AppHost.idle(900);
        assertEquals(View.GONE, activity.findViewById(R.id.share_container).getVisibility());
    }

    @Test
    public void swipeScreenShareAsksForStorageThenSharesScreenshot() {
        SwipeViewActivity swipe = AppHost.openLevel(AppHost.launchMain(), 0);
        assertAsks(swipe);
        // The player from before the granted share click, kept to check its state once that click
        // has played a sound of its own.
        MediaPlayer click = swipe.effectPlayer;
        grant(swipe);
        assertShares(swipe, 0);
        // Each click sound releases the one before
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
    }

    @Test
    public void favoritesScreenShareSharesScreenshotOfTopCard() {
        // Opens at row 1, so the share event logs top card position 1.
        FavoritesSwipeViewActivity favorites = openFavorite(1);
        assertAsks(favorites);
        grant(favorites);
        assertShares(favorites, 1);
    }

    @Test
    public void deniedForGoodShowsDialogLeadingToAppSettings() {
        FavoritesSwipeViewActivity favorites = openFavorite(0);
        assertAsks(favorites);
        // Denied while shouldShowRequestPermissionRationale is false (Robolectric's default): the system will not ask again
        answer(favorites, PackageManager.PERMISSION_DENIED);
        // A denial without rationale marks never-again and stores false.
        assertTrue(prefs(favorites).isNeverAgain(STORAGE));
        assertFalse(prefs(favorites).getBoolean(STORAGE));

        // With never-again stored, the share click now shows a dialog.
        AppHost.click(favorites, R.id.imageViewShare);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(favorites.getString(R.string.permission_title), shadowOf(dialog).getTitle().toString());
        // The positive button opens this app's page in system settings, started for result with
        // request code 200.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        ShadowActivity.IntentForResult settings = shadowOf(favorites).getNextStartedActivityForResult();
        assertEquals(200, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The data is package: followed by the application id.
        assertEquals("package:com.bralazo.yday", settings.intent.getData().toString());
    }

    @Test
    public void favoritesTabShowsSavedRowsAndTrashRemovesThem() {
        // Two cards of level 0 are saved; both rows carry the same text colour, background and the
        // icon from getIconResource(3, 0).
        RecyclerView list = favoritesTab(2);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View item = row(list, i).itemView;
            TextView text = item.findViewById(R.id.info_text);
            assertEquals(TITLES[i], text.getText().toString());
            assertEquals(Color.parseColor("#5A4500"), text.getCurrentTextColor());
            assertEquals(Color.parseColor("#FFF3B0"), ((ColorDrawable) item.findViewById(R.id.root).getBackground()).getColor());
            ImageView icon = item.findViewById(R.id.image);
            assertEquals(ThemeIcons.getIconResource(3, 0), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        View empty = main.findViewById(R.id.textViewEmpty);
        assertEquals(View.GONE, empty.getVisibility());

        // Trash on row 0 removes the first saved page from Preferences and from the list; the
        // second moves up and the empty view stays hidden.
        row(list, 0).itemView.findViewById(R.id.imageTrash).performClick();
        AppHost.idle(500);
        List<Page> saved = prefs(main).getFavorites();
        assertEquals(1, saved.size());
        assertEquals(TITLES[1], saved.get(0).title);
        assertEquals(1, list.getChildCount());
        assertEquals(TITLES[1], ((TextView) list.getChildAt(0).findViewById(R.id.info_text)).getText().toString());
        assertEquals(View.GONE, empty.getVisibility());

        // Removing the last one shows both the empty text and the empty image.
        row(list, 0).itemView.findViewById(R.id.imageTrash).performClick();
        AppHost.idle(500);
        assertTrue(prefs(main).getFavorites().isEmpty());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewEmpty).getVisibility());
    }

    @Test
    public void favoritesTabWithNoneSavedShowsEmptyState() {
        // Nothing is saved, so no level is opened.
        favoritesTab(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.textViewEmpty).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewEmpty).getVisibility());
    }

    @Test
    public void favoriteRowOpensSwipeAtThatRow() {
        RecyclerView list = favoritesTab(2);
        // Clicking row 1 starts the favorites swipe screen with 1 as the page-position extra; the
        // -1 default would reveal a missing extra.
        row(list, 1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FavoritesSwipeViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(ThemeIcons.extraPagePosition, -1));
    }

    @Test
    public void favoritesSwipeSpeaksLikesTogglesSoundAndEnds() {
        // Opened at row 1 of three saved cards, the top card is at position 1.
        FavoritesSwipeViewActivity favorites = openFavorite(1);
        assertEquals(1, favorites.layoutManager.getTopPosition());
        TextView top = favorites.layoutManager.findViewByPosition(1).findViewById(R.id.item_name);
        assertEquals(TITLES[1], top.getText().toString());
        // Nothing is spoken at 250 ms, while by 350 ms the top title has been spoken, so speech
        // starts after a delay between the two.
        AppHost.idle(250);
        assertNull(shadowOf(favorites.tts).getLastSpokenText());
        AppHost.idle(100);
        assertEquals(TITLES[1], shadowOf(favorites.tts).getLastSpokenText());

        // Like moves to the next card, whose title is spoken by the end of the click's 400 ms
        // idle.
        AppHost.click(favorites, R.id.imageViewLike);
        assertEquals(2, favorites.layoutManager.getTopPosition());
        assertEquals(TITLES[2], shadowOf(favorites.tts).getLastSpokenText());
        assertEquals(View.GONE, favorites.findViewById(R.id.textViewEmpty).getVisibility());

        ImageView sound = favorites.findViewById(R.id.imageViewSoundFavorites);
        // Each click toggles soundEnabled and swaps the icon.
        AppHost.click(favorites, R.id.imageViewSoundFavorites);
        assertFalse(favorites.soundEnabled);
        assertEquals(R.drawable.ic_volume_off_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());
        AppHost.click(favorites, R.id.imageViewSoundFavorites);
        assertTrue(favorites.soundEnabled);
        assertEquals(R.drawable.ic_volume_on_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());

        // Liking past the last card shows the empty text and the restart button; restart finishes
        // the activity.
        AppHost.click(favorites, R.id.imageViewLike);
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.textViewEmpty).getVisibility());
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.btnRestart).getVisibility());
        AppHost.click(favorites, R.id.btnRestart);
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void favoritesSwipeAppendsTheFavoritesFiveBeforeTheEnd() {
        // Saves eight cards of level 1, then opens row 0.
        row(favoritesTab(1, 8), 0).itemView.performClick();
        FavoritesSwipeViewActivity favorites = AppHost.next(main, FavoritesSwipeViewActivity.class);
        // Three likes move the top card to position 3, five before the end of eight, which appends
        // the favorites again: 8 + 8 = 16 cards.
        for (int i = 0; i < 3; i++) {
            AppHost.click(favorites, R.id.imageViewLike);
        }
        List<Page> cards = favorites.adapter.getPages();
        assertEquals(16, cards.size());
        // Index 8 is the first card of the appended copy.
        assertEquals("Breathe in for four", cards.get(8).title);
    }
}
