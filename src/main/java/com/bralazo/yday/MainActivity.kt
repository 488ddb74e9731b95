/*
 * Hosts two bottom-navigation tabs in one container: selectTab swaps in either the kept category
 * fragment or a new favorites fragment, and showFragment does the swap. Bottom-navigation
 * selections go to a BottomNavListener built with this activity. On creation it works out which
 * tab the fragment manager restored and adds the category fragment only on a first launch. It then
 * shows a splash dialog that cannot be cancelled and is dismissed three seconds later. Music
 * pauses and resumes with the activity, and back opens the exit dialog.
 */
package com.bralazo.yday

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.Window
import app.ui.main.BottomNavListener
import app.main.BaseFragment
import app.ui.category.CategoryFragment
import app.billing.BillingActivity
import ui.favorites.FavoritesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * MainActivity - הנקודה המרכזית של האפליקציה.
 *
 * 1) BottomNavigationView => מעביר בין [CategoryFragment] ל-[FavoritesFragment]
 * 2) מציג Splash למשך 3 שניות
 */
class MainActivity : BillingActivity() {

    private var fragmentShown = false
    val mainTabIndex = 0
    val listTabIndex = 1

    /**
     * Starts on the main tab; onCreate moves it to the favorites index when that fragment was
     * restored, so that reselecting the restored tab is skipped.
     */
    private var currentTab = mainTabIndex
    private lateinit var mainFragment: CategoryFragment
    private val navListener = BottomNavListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // BottomNavigationView
        val bottomNav = findViewById<BottomNavigationView>(R.id.nav_view)
        bottomNav.setOnNavigationItemSelectedListener(navListener)

        // On recreation the fragment manager has already restored the fragment of the shown tab.
        val restored = supportFragmentManager.findFragmentById(R.id.container)
        // Reusing the restored category instance keeps mainFragment the same object that sits in
        // the container; otherwise a new one is created.
        mainFragment = restored as? CategoryFragment ?: CategoryFragment.newInstance()
        if (restored is FavoritesFragment) currentTab = listTabIndex

        // אם זו הפעלה ראשונה, נטען את CategoryFragment
        if (savedInstanceState == null) {
            // After recreation the restored fragment is already attached, so replacing it here
            // would rebuild it.
            showFragment(mainFragment)
        }

        // Splash
        val dialog = Dialog(this, R.style.Theme_AppCompat_Light)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.layout_splash)
        dialog.show()

        // סוגר אחרי 3 שניות
        Handler().postDelayed({
            dialog.dismiss()
        }, 3000)
    }

    override fun onPause() {
        super.onPause()
        pauseMusic()
    }

    override fun onResume() {
        super.onResume()
        playMusic()
    }

    /**
     * מחליף Fragments בתוך @container
     */
    fun showFragment(fragment: BaseFragment) {
        val ft = supportFragmentManager.beginTransaction()
        if (!fragmentShown) {
            ft.replace(R.id.container, fragment)
            fragmentShown = true
        } else {
            ft.replace(R.id.container, fragment)
        }
        ft.commit()
    }

    /**
     * בוחר טאב לפי אינדקס => 0 => Category, 1 => Favorites
     */
    fun selectTab(index: Int) {
        // Reselecting the current tab does nothing; an index other than 0 or 1 shows no fragment
        // but still becomes currentTab.
        if (currentTab == index) return
        when (index) {
            mainTabIndex -> showFragment(mainFragment)
            listTabIndex -> {
                // מסך Favorites
                showFragment(FavoritesFragment.newInstance())
            }
        }
        currentTab = index
    }

    override fun onBackPressed() {
        // super is not called, so back never finishes the activity directly.
        showExitDialog()
    }
}
