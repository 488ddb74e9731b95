/*
 * Shows the favorite pages as a swipeable card stack, starting at the card index passed in the
 * intent. onCreate sets up the stack's layout manager, attaches ShareClickListener and three
 * FavoritesClickListener cases to the buttons, and registers an EmptyAdListener with a_2 before
 * calling a_2.a(). It then scrolls to the start card and schedules its title. Each card that
 * appears stops sounds, speaks its label and logs an event. Each swipe advances a counter and
 * appends another copy of the favorites when the top card is fifth from the end. Once the counter
 * reaches the favorites count, the empty view is shown.
 */
package com.bralazo.yday.modules.favories

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import app.swipe.decoration.ThemeIcons
import app.main.HomeActivity
import com.bralazo.yday.modules.adapter.PageAdapter
import ui.diff.PageDiffCallback
import ui.favorites.EmptyAdListener
import ui.favorites.ShareClickListener
import unnamed.FavoritesClickListener
import ui.favorites.ShowTitleRunnable
import b.f.a.a.a.e.a_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bralazo.yday.R
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod

/**
 * FavoritesSwipeViewActivity - מסך גלילה (Swipe) עבור המועדפים.
 *
 * * קיבלנו extraPagePosition => תזוזה ל-index
 * * מאזין לאירועי ה-CardStack, מציג את כרטיסי המועדפים
 */
class FavoritesSwipeViewActivity : HomeActivity(), CardStackListener {

    lateinit var cardStackView: CardStackView
    lateinit var layoutManager: CardStackLayoutManager
    lateinit var adapter: PageAdapter
    /**
     * Swipe counter that starts at the intent's index; onCardSwiped compares it, not the layout
     * manager's top position, with the favorites count.
     */
    var position = 0

    /**
     * onCreate: מאתחל את ה-CardStackView
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // תצוגת XML
        setContentView(R.layout.activity_favorites_swipe_view)

        // 1) Extract intent
        position = intent.getIntExtra(ThemeIcons.extraPagePosition, 0)

        // 2) Setup CardStackView
        cardStackView = findViewById(R.id.card_stack_view)
        // The activity is both the context and the CardStackListener, so the card callbacks below
        // receive the stack's events.
        layoutManager = CardStackLayoutManager(this, this)
        val favorites = app.dataCacheManager.favorites
        // Later growth goes through adapter.pages in onCardSwiped rather than through this
        // favorites list.
        adapter = PageAdapter(favorites)
        layoutManager.setStackFrom(StackFrom.None)
        // Three cards are visible, each lower one offset by 8 and scaled by 0.95. A drag past a
        // 0.3 ratio counts as a swipe, with rotation up to 20 degrees. Only horizontal swipes are
        // allowed, and they can be made by hand or from code.
        layoutManager.setVisibleCount(3)
        layoutManager.setTranslationInterval(8f)
        layoutManager.setScaleInterval(0.95f)
        layoutManager.setSwipeThreshold(0.3f)
        layoutManager.setMaxDegree(20f)
        layoutManager.setDirections(Direction.HORIZONTAL)
        layoutManager.setCanScrollHorizontal(true)
        layoutManager.setCanScrollVertical(true)
        layoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        layoutManager.setOverlayInterpolator(LinearInterpolator())
        cardStackView.layoutManager = layoutManager
        cardStackView.adapter = adapter

        (cardStackView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // 3) כפתור שיתוף
        val shareButton = findViewById<View>(R.id.imageViewShare)
        shareButton.setOnClickListener(ShareClickListener(this))

        // 4) כפתור Like
        val likeButton = findViewById<View>(R.id.imageViewLike)
        // The integer selects the action that FavoritesClickListener takes; case 2 also serves the
        // restart button that appears in the empty state.
        likeButton.setOnClickListener(FavoritesClickListener(0, this))

        // 5) FAB "Sound"
        val soundFab = findViewById<FloatingActionButton>(R.id.imageViewSoundFavorites)
        soundFab.setOnClickListener(FavoritesClickListener(1, this))

        // 6) Restart => FavoritesClickListener(2,...)
        val restartButton = findViewById<Button>(R.id.btnRestart)
        restartButton.setOnClickListener(FavoritesClickListener(2, this))

        // 7) רישום מאזין וטעינה
        a_2.a(EmptyAdListener())
        // The listener is registered before this call, so it is already in place for the call.
        a_2.a()

        // 8) Scroll to position
        Log.e("dev", "position $position")
        cardStackView.scrollToPosition(position)
        // The start index must fall inside favorites: get throws for an index out of range, and
        // the !! throws when favorites is null.
        val page = app.dataCacheManager.favorites?.get(position)!!
        // ShowTitleRunnable receives the start page object itself, not a position, and runs 300 ms
        // later on the main thread.
        Handler().postDelayed(ShowTitleRunnable(this, page), 300)

        // 9) shareText => textViewShare
        val textViewShare = findViewById<TextView>(R.id.textViewShare)
        textViewShare.text = app.dataCacheManager.shareText
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSounds()
    }

    /**
     * כרטיס שנעלם => עוצר צלילים, מקריא את הטקסט שלו ושולח אירוע
     */
    override fun onCardAppeared(view: View, pos: Int) {
        // The card's own view holds its title in item_name.
        val label = view.findViewById<TextView>(R.id.item_name).text.toString()
        // Sounds stop before speak, so the new label does not overlap audio from the previous
        // card.
        stopSounds()
        speak(label)

        val bundle = Bundle()
        bundle.putString("favorites", "favorites")
        bundle.putString("card", pos.toString())
        // card carries the adapter position as text; after the favorites are appended it can
        // exceed the favorites count, e.g. 7 with 5 favorites.
        logEvent("onCardSwiped", bundle)

    }

    /**
     * כרטיס שהוחלק => position++ => בדיקה => Empty?
     */
    override fun onCardSwiped(direction: Direction) {
        // update your "position"
        position += 1
        // Top position after the swipe; with 10 pages the append runs when it equals 5.
        val topPos = layoutManager.topPosition

        // אם מגיעים לסוף => נוסיף Pages
        if (topPos == adapter.pages.size - 5) {
            // Copied before growth, so PageDiffCallback compares the earlier list with the grown
            // one.
            val oldPages = adapter.pages.toMutableList()
            // The favorites are appended again, as a level's pages are on its swipe screen.
            val pages = app.dataCacheManager.favorites!!.toMutableList()

            var style = 0
            for (page in pages) {
                // Styles cycle 0 to 3: six pages get 0, 1, 2, 3, 0, 1. The copy is shallow, so the
                // favorites' own pages change.
                if (style == 4) style = 0
                page.style = style
                style++
            }
            // Old pages followed by the favorites again, e.g. 5 + 5 = 10 pages.
            val newPages = oldPages + pages
            val callback = PageDiffCallback(oldPages, newPages)
            val result = DiffUtil.calculateDiff(callback)
            // pages is set before dispatching, so the adapter already reports the new size when
            // the change notifications arrive.
            adapter.pages = newPages
            result.dispatchUpdatesTo(adapter)
        }

        // Check if end of favorites
        val favorites = app.dataCacheManager.favorites
        // Uses the swipe counter: starting at 2 with 5 favorites, the third swipe shows the empty
        // state.
        if (position >= favorites!!.size) {
            // show empty
            val buttonContainer = findViewById<LinearLayout>(R.id.button_container)
            // The empty state hides the buttons, the like count and the stack, and shows the
            // restart button and the empty text; nothing in this class hides them again.
            buttonContainer.visibility = View.GONE
            val textLikeCount = findViewById<AppCompatTextView>(R.id.textLikeCount)
            textLikeCount.visibility = View.GONE
            cardStackView.visibility = View.GONE
            val btnRestart = findViewById<Button>(R.id.btnRestart)
            btnRestart.visibility = View.VISIBLE
            val textViewEmpty = findViewById<TextView>(R.id.textViewEmpty)
            textViewEmpty.visibility = View.VISIBLE
        }
    }

    // ------------------------------------------------------------------------
    //   Unused callbacks
    // ------------------------------------------------------------------------
    override fun onCardDragging(direction: Direction, ratio: Float) {}
    override fun onCardDisappeared(view: View, position: Int) {}
    override fun onCardRewound() {}
    override fun onCardCanceled() {}

    /**
     * JvmStatic lets Java callers use these as static methods on the class, without Companion.
     * Each one passes the given activity's member through unchanged.
     */
    companion object {
        @JvmStatic
        fun isSoundOn(activity: FavoritesSwipeViewActivity): Boolean {
            return activity.soundEnabled
        }

        @JvmStatic
        fun shouldRequestPermission(
            activity: FavoritesSwipeViewActivity,
            permission: String
        ): Boolean {
            return activity.needsPermissionRequest(permission)
        }

        @JvmStatic
        fun trackEvent(
            activity: FavoritesSwipeViewActivity,
            eventName: String,
            key: String,
            value: String
        ) {
            activity.logEventParam(eventName, key, value)
        }

        @JvmStatic
        fun requestPermissions(
            activity: FavoritesSwipeViewActivity,
            vararg permissions: String
        ) {
            // The spread operator forwards the vararg array as separate arguments.
            activity.requestPermissionsIfNeeded(*permissions)
        }

        @JvmStatic
        fun setSoundOn(
            activity: FavoritesSwipeViewActivity,
            enabled: Boolean
        ) {
            activity.soundEnabled = enabled
        }
    }
}
