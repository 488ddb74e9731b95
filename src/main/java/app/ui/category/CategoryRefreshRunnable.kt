/*
 * Builds the level adapter from the cached levels and attaches it to the grid, with the fragment
 * as its click listener.
 */
package app.ui.category

import androidx.recyclerview.widget.RecyclerView
import com.bralazo.yday.R
import com.bralazo.yday.modules.adapter.LevelAdapter

class CategoryRefreshRunnable(private val fragment: CategoryFragment) : Runnable {

    override fun run() {
        // With no view, adapter is set to null, so the next resume reads from the database again.
        fragment.adapter = if (fragment.view != null) {
            LevelAdapter(fragment.requireActivity(), fragment.app.dataCacheManager.levels!!)
        } else {
            null
        }

        fragment.adapter?.listener = fragment

        val rvCategory = fragment.view?.findViewById<RecyclerView>(R.id.rvCategory)
        rvCategory?.adapter = fragment.adapter

    }
}
