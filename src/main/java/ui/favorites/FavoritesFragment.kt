/*
 * Shows the cached favorites in a one-column grid and opens FavoritesSwipeViewActivity when one is
 * tapped. onViewCreated sets up the RecyclerView's layout manager and spacing. onResume attaches a
 * FavoritesAdapter over app.dataCacheManager.favorites only once, and either hides or shows the
 * empty-state views. The adapter calls back into this fragment through its listener to open pages,
 * delete them and show the empty state.
 */
package ui.favorites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.BaseFragment
import app.swipe.decoration.SpacingItemDecoration
import app.swipe.decoration.ThemeIcons
import com.bralazo.yday.R
import com.bralazo.yday.modules.favories.FavoritesSwipeViewActivity

/**
 * onCreateView returns no view when layoutId is 0, so requireView calls in this class then throw.
 */
class FavoritesFragment(
    private val layoutId: Int = R.layout.fragment_favorites
): BaseFragment(layoutId), FavoritesAdapter.OnFavoriteActionListener {

    /**
     * Stays null until onResume manages to build it. While it is null, every onResume tries again;
     * once it is set, later resumes leave the list alone.
     */
    private var favoritesAdapter: FavoritesAdapter? = null

    companion object {
        fun newInstance(): FavoritesFragment {
            // The arguments Bundle is empty; only the layout id is set, and that goes through the
            // constructor.
            val fragment = FavoritesFragment(R.layout.fragment_favorites)
            val b = Bundle()
            fragment.arguments = b
            return fragment
        }
    }

    /**
     * Only makes the two empty-state views visible; the RecyclerView keeps whatever adapter it
     * already has.
     */
    fun showEmptyState() {
        val textViewEmpty = requireView().findViewById<TextView>(R.id.textViewEmpty)
        textViewEmpty.setVisibility(View.VISIBLE)
        val imageViewEmpty = requireView().findViewById<ImageView>(R.id.imageViewEmpty)
        imageViewEmpty.setVisibility(View.VISIBLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A span count of 1 makes the grid a single column.
        val mLayoutManager = GridLayoutManager(requireActivity(), 1)
        requireView().findViewById<RecyclerView>(R.id.rvCategory).setLayoutManager(mLayoutManager)
        requireView().findViewById<RecyclerView>(R.id.rvCategory).addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.spacing_small).toInt()))
        requireView().findViewById<RecyclerView>(R.id.rvCategory).setHasFixedSize(true)
    }

    override fun onStart() {
        super.onStart()
    }

    fun clearViews() {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if(favoritesAdapter == null) {
            // A null list shows the empty state. A list that exists but is empty still gets an
            // adapter with no rows, and the empty-state views stay hidden.
            if(app.dataCacheManager.favorites != null) {
                val textViewEmpty = requireView().findViewById<TextView>(R.id.textViewEmpty)
                textViewEmpty.setVisibility(View.GONE)
                val imageViewEmpty = requireView().findViewById<ImageView>(R.id.imageViewEmpty)
                imageViewEmpty.setVisibility(View.GONE)

                val ctx = context
                // If context is null no adapter is made, and the next call retries because
                // favoritesAdapter is still null.
                favoritesAdapter = if (ctx != null) FavoritesAdapter(requireActivity(), app.dataCacheManager.favorites!!) else null

                favoritesAdapter?.listener = this@FavoritesFragment
                requireView().findViewById<RecyclerView>(R.id.rvCategory).setAdapter(favoritesAdapter)
            } else {
                showEmptyState()
            }
        }
    }

    fun openSwipeView(v: View, position: Int) {
        // The position is logged as text, so the third row gives "2", and the same number goes to
        // the activity under ThemeIcons.extraPagePosition.
        logEvent("favorites", "clicked", position.toString())
        val intent = Intent(activity, FavoritesSwipeViewActivity::class.java)
        intent.putExtra(ThemeIcons.extraPagePosition, position)
        intent.putExtra("EXTRA_IS_FAVORITES", true)
        startActivity(intent, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view: View? = null
        if (layoutId != 0) {
            view = inflater.inflate(layoutId, container, false)
        }
        return view
    }
}
