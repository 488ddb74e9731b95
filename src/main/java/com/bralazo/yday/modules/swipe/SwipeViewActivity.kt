/*
 * Shows the pages of one level as a stack of swipeable cards. It resumes at the card index saved
 * in preferences and saves the index again after every swipe. onCreate sets up the layout manager,
 * adapter and buttons, and from then on the card stack drives the screen through onCardSwiped and
 * onCardAppeared, which share the swipe counter, the card position and the page count read at
 * start. Every so many swipes an interstitial is requested unless the no-ads flag is set, and once
 * the position reaches the page count the buttons give way to an empty state. onPurchasesUpdated
 * handles the first purchase and turns ads off when the result code is zero.
 */
package com.bralazo.yday.modules.swipe

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import b.a.a.a.B
import b.a.a.a.g_2
import b.a.a.a.h
import b.a.a.a.s
import b.a.a.a.w
import b.a.a.a.x
import b.a.a.a.z
import b.f.a.a.a.e.a_2
import b.g.c.T
import b.g.c.d.b_2
import b.g.c.d.c_2
import com.bralazo.yday.R
import com.bralazo.yday.modules.adapter.SpotAdapter
import app.billing.BillingActivity
import app.billing.MultiplePurchasesListener
import app.swipe.ui.CardStackLayoutManagerProvider
import app.swipe.ui.CardStackViewProvider
import app.swipe.ui.EmptyAdListener
import app.swipe.ui.LevelPagesProvider
import app.swipe.ui.ShareClickListener
import app.swipe.ui.TitleUpdateTask
import unnamed.SwipeClickListener
import unnamed.SwipeIntExtraSupplier
import ui.diff.PageDiffCallback
import com.bralazo.yday.modules.model.Page
import app.swipe.decoration.ThemeIcons.extraPagePosition
import app.swipe.decoration.ThemeIcons.extraPageType
import app.swipe.decoration.ThemeIcons.defaultAdsCounter
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod

/**
 * The activity is its own CardStackListener, so the stack calls back into it for every swipe and
 * every card that appears.
 */
class SwipeViewActivity : BillingActivity(), CardStackListener {

    /**
     * Counts swipes since the last interstitial request and is reset to zero only when a request
     * is made.
     */
    private var swipeCount = 0
    /**
     * Index of the current card: restored in onCreate, then incremented and saved after each
     * swipe; only this class can set it.
     */
    var cardPosition = 0
        private set
    /**
     * Number of pages in level mCategory, read once in onCreate and compared with cardPosition to
     * decide when the empty state appears.
     */
    private var pageCount = 0

    private val cardStackView: CardStackView by lazy(CardStackViewProvider(this))
    val manager: CardStackLayoutManager by lazy(CardStackLayoutManagerProvider(this))
    private val mCategory: Int by lazy(SwipeIntExtraSupplier(0, this))
    private val mCategoryType: Int by lazy(SwipeIntExtraSupplier(1, this))
    private val adapter: SpotAdapter by lazy(LevelPagesProvider(this))

    // Pages of the selected level, each given one of four rotating card styles
    val pages: List<Page>
        get() {
            // Runs on every access, so each call walks the level's list again and rewrites the
            // style of the same Page objects held by the cache; the level index comes from the
            // extraPagePosition extra, defaulting to 0.
            val levelPosition = intent.getIntExtra(extraPagePosition, 0)
            val level = app.dataCacheManager.levels!![levelPosition]
            val pages = level.pages
            var style = 0
            // The reset comes before the assignment, so style never reaches 4: six pages get
            // styles 0, 1, 2, 3, 0, 1.
            for (page in pages!!) {
                if (style == 4) {
                    style = 0
                }
                page.style = style
                style++
            }
            return pages
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swipe_view)

        val pageType = intent.getIntExtra(extraPageType, 0)
        // Restores the saved card index for the extraPageType extra; the stack scrolls to it
        // further down.
        cardPosition = app.prefs.getUserPage(pageType)

        // Shows three cards, allows horizontal swipe directions only, and accepts both manual
        // drags and swipes started in code.
        manager.setStackFrom(StackFrom.None)
        manager.setVisibleCount(3)
        manager.setTranslationInterval(8.0f)
        manager.setScaleInterval(0.95f)
        manager.setSwipeThreshold(0.3f)
        manager.setMaxDegree(20.0f)
        manager.setDirections(Direction.HORIZONTAL)
        manager.setCanScrollHorizontal(true)
        manager.setCanScrollVertical(true)
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        manager.setOverlayInterpolator(LinearInterpolator())
        cardStackView.layoutManager = manager

        cardStackView.adapter = adapter
        // Turning off change animations keeps RecyclerView from cross-fading a card when its item
        // is reported as changed.
        val animator = cardStackView.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }

        findViewById<View>(R.id.imageViewShare).setOnClickListener( ShareClickListener(this))

        // Each control gets the same listener class with a distinct integer code from 0 to 4, so
        // one class serves all five.
        findViewById<View>(R.id.btnLike).setOnClickListener(SwipeClickListener(0, this))
        findViewById<View>(R.id.btnDislike).setOnClickListener(SwipeClickListener(1, this))

        val imageViewSound = findViewById<ImageView>(R.id.imageViewSound)
        imageViewSound.setOnClickListener(SwipeClickListener(2, this))

        val imageViewNoAds = findViewById<ImageView>(R.id.imageViewNoAds)
        imageViewNoAds.setOnClickListener(SwipeClickListener(3, this))
        // Users who already own no-ads never see the purchase button.
        if (app.prefs.isNoAds) {
            imageViewNoAds.visibility = View.GONE
        }

        val btnRestart = findViewById<Button>(R.id.btnRestart)
        btnRestart.setOnClickListener(SwipeClickListener(4, this))

        a_2.a(EmptyAdListener())
        a_2.a()

        // Resumes the stack at the restored card; if cardPosition is past the end, the empty state
        // below covers the stack.
        cardStackView.scrollToPosition(cardPosition)

        val level = app.dataCacheManager.levels!![mCategory]
        pageCount = level.pages!!.size
        // Example: in a 20-page level, a saved position of 20 goes straight to the empty state,
        // while position 5 schedules the title update after 300 ms.
        if (cardPosition >= pageCount) {
            this.showEmptyState()
        } else {
            val handler = Handler()
            handler.postDelayed(TitleUpdateTask(this, level), 300)
        }
        val shareText = findViewById<TextView>(R.id.textViewShare)
        shareText.text = app.dataCacheManager.shareText
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops sound after the superclass teardown, so playback started by speak in
        // onCardAppeared does not outlast the screen.
        stopSounds()
    }

    /**
     * Hides the swipe buttons and the like count, then shows the restart button and the empty
     * text; nothing in this class reverses these changes.
     */
    private fun showEmptyState() {
        val buttonContainer = findViewById<LinearLayout>(R.id.button_container)
        buttonContainer.visibility = View.GONE
        val textLikeCount = findViewById<AppCompatTextView>(R.id.textLikeCount)
        textLikeCount.visibility = View.GONE
        val btnRestart = findViewById<Button>(R.id.btnRestart)
        btnRestart.visibility = View.VISIBLE
        val textEmpty: TextView = findViewById(R.id.textViewEmpty)
        textEmpty.visibility = View.VISIBLE
    }

    override fun onCardDragging(direction: Direction, ratio: Float) {
    }

    override fun onCardSwiped(direction: Direction) {
        swipeCount++

        // Append the level's pages again when only five cards are left
        if (manager.topPosition == adapter.spots.size - 5) {
            // The check uses equality, so it fires once each time the top reaches that index: with
            // 20 spots it fires at topPosition 15, and a 20-page level grows the list to 40, so it
            // next fires at 35. DiffUtil reports only the appended range, so cards already shown
            // keep their views.
            val oldList = adapter.spots
            val newList = oldList + pages
            val result = DiffUtil.calculateDiff(PageDiffCallback(oldList, newList))
            adapter.spots = newList
            result.dispatchUpdatesTo(adapter)
        }
        if (swipeCount != 0) {
            // Falls back to defaultAdsCounter when settings or the value is missing or below 1,
            // which also keeps the modulo from dividing by zero. With adsCounter 4, a request
            // fires on every fourth swipe because the counter resets each time. While no-ads is
            // set, the counter is never reset and keeps growing.
            var adCount = app.dataCacheManager.settings?.adsCounter ?: defaultAdsCounter
            if (adCount < 1) {
                adCount = defaultAdsCounter
            }
            if (swipeCount % adCount == 0 && !app.prefs.isNoAds) {
                // Show the interstitial ad
                val ironSource = T.f()
                ironSource.g.a(c_2.a_2.API, "showInterstitial()", 1)
                try {
                    // Checks run in order: the E flag, then m(), then a placement from c(). Each
                    // failed check passes an error built from its shown message to h_3.b, and only
                    // a non-null placement reaches f. Any exception is logged and passed on with
                    // code 510.
                    if (ironSource.E) {
                        ironSource.g.a(
                            c_2.a_2.API,
                            "Interstitial was initialized in demand only mode. Use showISDemandOnlyInterstitial instead",
                            3
                        )
                        ironSource.h_3.b(
                            b_2(
                                510,
                                "Interstitial was initialized in demand only mode. Use showISDemandOnlyInterstitial instead"
                            )
                        )
                    } else if (!ironSource.m()) {
                        ironSource.h_3.b(
                            a_2.b(
                                "showInterstitial can't be called before the Interstitial ad unit initialization completed successfully",
                                "Interstitial"
                            )
                        )
                    } else {
                        val placement = ironSource.c()
                        if (placement != null) {
                            ironSource.f(placement.b_4)
                        } else {
                            ironSource.h_3.b(b_2(1020, "showInterstitial error: empty default placement in response"))
                        }
                    }
                } catch (e: Exception) {
                    ironSource.g.a(c_2.a_2.API, "showInterstitial()", e)
                    ironSource.h_3.b(b_2(510, e.message))
                }
                // Counting restarts after each request, whatever the request's outcome.
                swipeCount = 0
            }
        }
        // The index is saved under mCategoryType after a swipe in either direction, so reopening
        // the screen resumes at the next card.
        cardPosition++
        app.prefs.setUserPage(mCategoryType, cardPosition)

        // With pageCount 20, the swipe that moves cardPosition from 19 to 20 shows the empty
        // state.
        if (cardPosition >= pageCount) {
            showEmptyState()
        }
    }

    override fun onCardRewound() {
    }

    override fun onCardCanceled() {
    }

    override fun onCardDisappeared(view: View, position: Int) {
    }

    override fun onCardAppeared(view: View, position: Int) {
        // Takes the title text already bound into the card view and stops any earlier sound before
        // speaking it.
        val tvTitle = view.findViewById<TextView>(R.id.item_name)
        val title = tvTitle.text.toString()
        stopSounds()
        speak(title)
        // Likes come from the page at this adapter position in level mCategory; a missing level,
        // page or count, or a count below 1, shows 10.
        var likes = app.dataCacheManager.levels?.get(mCategory)?.pages?.getOrNull(position)?.likes ?: 10
        if (likes < 1) {
            likes = 10
        }
        findViewById<AppCompatTextView>(R.id.textLikeCount).setText("$likes Likes")
        // Each card that appears logs one event carrying the level and the card position as
        // strings.
        val bundle = Bundle()
        bundle.putString("category", mCategory.toString())
        bundle.putString("card", position.toString())
        logEvent("onCardSwiped", bundle)
    }

    override fun onPurchasesUpdated(billingResult: w, purchases: List<B>?) {
        // Only the first purchase in the list is used; a null or empty list skips straight to the
        // result-code check.
        var purchase: B? = null
        var developerPayload = ""
        var token = ""
        if (purchases != null) {
            if (purchases.isNotEmpty()) {
                StringBuilder("purchases: ").append(purchases.size).toString()
                purchase = purchases[0]
            }
        }
        if (purchase != null) {
            // The token falls back from the "token" key to "purchaseToken"; both values go into
            // the params object that is passed on with the listener.
            token = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
            developerPayload = purchase.c.optString("developerPayload")
            val params = z(null)
            params.a = token
            params.b = developerPayload
            // Consume the purchase, reporting failure when the client is not ready or the request cannot start
            val client = billingClient as s
            val listener = MultiplePurchasesListener(this)
            if (!client.a()) {
                listener.a(x.k, null)
            } else if (client.a(g_2(client, params, listener), 30000L, h(client, listener)) == null) {
                listener.a(client.b(), null)
            }
        }
        // The outcome depends only on the result code, whether or not a purchase was present. Zero
        // sets no-ads, hides the button and logs success; any other code logs a cancellation.
        if (billingResult.a == 0) {
            Toast.makeText(app, "Thank you for buying!!", Toast.LENGTH_LONG).show()
            app.prefs.setNoAds()
            val ivNoAds = findViewById<View>(R.id.imageViewNoAds) as ImageView
            ivNoAds.visibility = View.GONE
            logEventParam("payment_success", "success", "no_ads")
        } else {
            logEventParam("payment_canceled", "canceled", "no_ads")
        }
    }

    fun getLevelPosition(): Int = mCategory

    fun getPageType(): Int = mCategoryType

    /**
     * Static forms of private or inherited members, for callers that are given the activity as a
     * parameter.
     */
    companion object {
        @JvmStatic
        fun getLayoutManager(activity: SwipeViewActivity): CardStackLayoutManager = activity.manager

        @JvmStatic
        fun getCardStackView(activity: SwipeViewActivity): CardStackView = activity.cardStackView

        @JvmStatic
        fun isSoundOn(activity: SwipeViewActivity): Boolean = activity.soundEnabled

        @JvmStatic
        fun setSoundOn(activity: SwipeViewActivity, enabled: Boolean) {
            activity.soundEnabled = enabled
        }

        @JvmStatic
        fun trackEvent(activity: SwipeViewActivity, eventName: String, key: String, value: String) {
            activity.logEventParam(eventName, key, value)
        }

        @JvmStatic
        fun buyItem(activity: SwipeViewActivity, index: Int) {
            activity.buyItem(index)
        }

        @JvmStatic
        fun swipeRight(activity: SwipeViewActivity) {
            activity.logEventParam("swipe", "direction", "right")
        }
    }
}
