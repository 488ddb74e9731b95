/*
 * Maps bottom navigation taps to MainActivity tabs: the layout item selects the list tab and the
 * memory book item selects the main tab. Returning true marks the tapped item as selected; any
 * other item id returns false and stays unselected.
 */
package app.ui.main

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bralazo.yday.MainActivity
import com.bralazo.yday.R

class BottomNavListener(private val activity: MainActivity) :
        BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.navigation_layout -> {
                activity.selectTab(activity.listTabIndex)
                true
            }
            R.id.navigation_memory_book -> {
                activity.selectTab(activity.mainTabIndex)
                true
            }
            else -> false
        }
    }

}
