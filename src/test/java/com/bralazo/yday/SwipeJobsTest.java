/*
 * Opens the swipe screen by clicking a row of the main grid and checks what its controls do: likes
 * and dislikes with saved page progress, favorites, sound, the empty state and restart,
 * interstitial counting, and the no-ads purchase flow. The main activity is launched once per test
 * and kept in a field, so repeated open calls click rows of the same screen. Progress, favorites
 * and the no-ads flag are read back through the application's Preferences, while ads and billing
 * calls are counted from log lines.
 */
package com.bralazo.yday;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.bralazo.yday.modules.model.Page;
import com.bralazo.yday.modules.swipe.SwipeViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import app.data.Preferences;
import app.swipe.decoration.ThemeIcons;
import b.a.a.a.B;
import b.a.a.a.x;

/** The swipe screen's jobs, reached by clicking a category row of the sample database. */
@RunWith(RobolectricTestRunner.class)
public class SwipeJobsTest {

    // Sample level "Calm the worry": its row position and its type
    private static final int CALM = 1;
    private static final int CALM_TYPE = 7;

    /**
     * Set lazily by open; JUnit builds a fresh instance for each test, so each test launches the
     * main screen at most once.
     */
    private MainActivity main;

    private static Preferences prefs() {
        return ((HappyApplication) RuntimeEnvironment.getApplication()).getPrefs();
    }

    /** Clicks the level's row (launching the app first) and returns the screen it started. */
    private SwipeViewActivity open(int level) {
        if (main == null) {
            main = AppHost.launchMain();
        }
        return AppHost.openLevel(main, level);
    }

    private static String text(SwipeViewActivity swipe, int id) {
        return ((TextView) swipe.findViewById(id)).getText().toString();
    }

    private static int shown(SwipeViewActivity swipe, int id) {
        return swipe.findViewById(id).getVisibility();
    }

    private static String spoken(SwipeViewActivity swipe) {
        return shadowOf(swipe.tts).getLastSpokenText();
    }

    private static String topTitle(SwipeViewActivity swipe) {
        // The top card is found through the layout manager's top position, because swiped cards
        // stay in the adapter, as the growing card count shows.
        View card = swipe.getManager().findViewByPosition(swipe.getManager().getTopPosition());
        return ((TextView) card.findViewById(R.id.item_name)).getText().toString();
    }

    private static int cards(SwipeViewActivity swipe) {
        return SwipeViewActivity.getCardStackView(swipe).getAdapter().getItemCount();
    }

    /**
     * Counts every log line under the tag whose message contains the given text, over the whole
     * test so far.
     */
    private static int logs(String tag, String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) count++;
        }
        return count;
    }

    private static int ads() {
        // Each shown interstitial writes one log line with this placement prefix.
        return logs("IronSource", "showInterstitial placement=");
    }

    @Test
    public void categoryRowOpensSavedPageOfItsType() {
        // Saved page 3 for this type decides which card is on top when the screen opens.
        prefs().setUserPage(CALM_TYPE, 3);
        SwipeViewActivity swipe = open(CALM);

        // The category click logs the row position, 1, as clicked.
        assertTrue(AppHost.events().contains("logEvent category {clicked=1}"));
        assertEquals(CALM, swipe.getIntent().getIntExtra(ThemeIcons.extraPagePosition, -1));
        assertEquals(CALM_TYPE, swipe.getIntent().getIntExtra(ThemeIcons.extraPageType, -1));
        assertEquals("Take one small step", topTitle(swipe));
        assertEquals("Take one small step", spoken(swipe));
        assertEquals("14 Likes", text(swipe, R.id.textLikeCount));
        assertEquals("Yday: one kind word a day", text(swipe, R.id.textViewShare));
    }

    @Test
    public void likeSwipesSavesNextPageAndAppendsPagesFiveBeforeTheEnd() {
        SwipeViewActivity swipe = open(CALM);
        // A like swipes right and stores the next page index for the type, here 1.
        AppHost.click(swipe, R.id.btnLike);

        assertTrue(AppHost.events().contains("logEvent swipe {direction=right}"));
        assertEquals(1, prefs().getUserPage(CALM_TYPE));
        assertEquals("Name what you feel", spoken(swipe));
        assertEquals("10 Likes", text(swipe, R.id.textLikeCount));
        AppHost.click(swipe, R.id.btnLike);
        assertEquals("This too will pass", spoken(swipe));
        assertEquals("36 Likes", text(swipe, R.id.textLikeCount));
        // The level starts with 8 cards. The third like reaches index 3, which is five before the
        // end (8 - 5 = 3), and appends another 8, giving 16.
        assertEquals(8, cards(swipe));
        AppHost.click(swipe, R.id.btnLike);
        assertEquals(16, cards(swipe));
        assertEquals(3, prefs().getUserPage(CALM_TYPE));
        // Past the level's pages the first appended card comes up
        for (int i = 0; i < 5; i++) {
            AppHost.click(swipe, R.id.btnLike);
        }
        // Five more likes reach index 8, the first appended card, whose title matches the level's
        // first page.
        assertEquals("Breathe in for four", spoken(swipe));
    }

    @Test
    public void dislikeSwipesAndSavesThePageAsFavorite() {
        SwipeViewActivity swipe = open(CALM);
        // A dislike also advances the saved page, and it stores the swiped card, the level's first
        // page, with the level's colours and type.
        AppHost.click(swipe, R.id.btnDislike);

        assertEquals(1, prefs().getUserPage(CALM_TYPE));
        assertEquals("Page added to your favorites List", ShadowToast.getTextOfLatestToast());
        List<Page> favorites = prefs().getFavorites();
        assertEquals(1, favorites.size());
        Page page = favorites.get(0);
        assertEquals("Breathe in for four", page.title);
        assertEquals("#EDE7F6", page.background);
        assertEquals("#311B92", page.textColor);
        assertEquals(CALM_TYPE, page.sub_type);
    }

    @Test
    public void soundButtonFlipsSoundAndIcon() {
        SwipeViewActivity swipe = open(CALM);
        ImageView sound = swipe.findViewById(R.id.imageViewSound);

        sound.performClick();
        assertFalse(swipe.soundEnabled);
        assertEquals(R.drawable.ic_volume_off_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertTrue(swipe.soundEnabled);
        assertEquals(R.drawable.ic_volume_on_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pastTheLastPageShowsEmptyStateAndRestartGoesBack() {
        // Page 7 is the last of the 8 cards, so a single like moves past the end.
        prefs().setUserPage(CALM_TYPE, 7);
        SwipeViewActivity swipe = open(CALM);
        assertEquals(View.GONE, shown(swipe, R.id.btnRestart));
        AppHost.click(swipe, R.id.btnLike);

        assertEquals(View.VISIBLE, shown(swipe, R.id.textViewEmpty));
        assertEquals(View.VISIBLE, shown(swipe, R.id.btnRestart));
        assertEquals(View.GONE, shown(swipe, R.id.button_container));
        // Restart resets the type's saved page to 0 and finishes the screen.
        AppHost.click(swipe, R.id.btnRestart);
        assertEquals(0, prefs().getUserPage(CALM_TYPE));
        assertTrue(swipe.isFinishing());
    }

    @Test
    public void interstitialEveryAdsCounterSwipesUnlessNoAds() {
        SwipeViewActivity swipe = open(CALM);
        // With adsCounter at 3 in the sample database, the first two swipes show nothing and the
        // third shows the first interstitial.
        AppHost.click(swipe, R.id.btnLike);
        AppHost.click(swipe, R.id.btnLike);
        assertEquals(0, ads());
        AppHost.click(swipe, R.id.btnLike);
        assertEquals(1, ads());

        // Once no-ads is set, the next three swipes, which would have reached the next
        // interstitial, show none.
        prefs().setNoAds();
        AppHost.click(swipe, R.id.btnLike);
        AppHost.click(swipe, R.id.btnLike);
        AppHost.click(swipe, R.id.btnLike);
        assertEquals(1, ads());
    }

    @Test
    public void adsCounterBelowOneMeansTenSwipes() throws Exception {
        // The sample database without adsCounter, and with the level's pages twice over
        JsonObject db = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get("stubs/firebase-database.json")), UTF_8)).getAsJsonObject();
        db.getAsJsonObject("settings").remove("adsCounter");
        JsonArray pages = db.getAsJsonArray("levels").get(CALM).getAsJsonObject().getAsJsonArray("pages");
        pages.addAll(pages.deepCopy());
        File file = File.createTempFile("yday", ".json");
        Files.write(file.toPath(), db.toString().getBytes(UTF_8));
        // The property is set before open, and open launches the main screen for the first time in
        // this test, so that launch reads the edited database.
        System.setProperty("firebase.database.file", file.getPath());
        try {
            SwipeViewActivity swipe = open(CALM);
            // Nine likes show nothing, and the tenth shows the first interstitial.
            for (int i = 0; i < 9; i++) {
                AppHost.click(swipe, R.id.btnLike);
            }
            assertEquals(0, ads());
            AppHost.click(swipe, R.id.btnLike);
            assertEquals(1, ads());
        } finally {
            System.clearProperty("firebase.database.file");
            file.delete();
        }
    }

    @Test
    public void noAdsButtonAsksBillingAndOnlyAPurchaseUnlocks() throws Exception {
        SwipeViewActivity swipe = open(CALM);
        // No product query has been attempted before the click.
        assertEquals(0, logs("querySkuDetailsAsync", "Billing Client not ready"));
        assertEquals(View.VISIBLE, shown(swipe, R.id.imageViewNoAds));
        // The click logs a no_ads event and queries the product list; the billing client is not
        // ready in the test, which logs exactly once.
        AppHost.click(swipe, R.id.imageViewNoAds);

        assertTrue(AppHost.events().contains("logEvent no_ads {clicked=no ads}"));
        assertEquals(1, logs("querySkuDetailsAsync", "Billing Client not ready"));
        assertFalse(prefs().isNoAds());
        // The test expects this first update call, which carries no purchases, to log
        // payment_canceled and to leave no-ads off.
        swipe.onPurchasesUpdated(x.b_4, null);
        assertTrue(AppHost.events().contains("logEvent payment_canceled {canceled=no_ads}"));
        assertFalse(prefs().isNoAds());

        // An update with one purchase that carries a token unlocks everything: a thank-you toast,
        // the stored no-ads flag, the hidden button and a payment_success event.
        swipe.onPurchasesUpdated(x.j, Collections.singletonList(new B("{\"purchaseToken\":\"t\"}")));
        assertEquals("Thank you for buying!!", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().isNoAds());
        assertEquals(View.GONE, shown(swipe, R.id.imageViewNoAds));
        assertTrue(AppHost.events().contains("logEvent payment_success {success=no_ads}"));
        // A fresh swipe screen, opened from the same main screen, reads the stored flag and hides
        // the button too.
        assertEquals(View.GONE, shown(open(CALM), R.id.imageViewNoAds));
    }
}
