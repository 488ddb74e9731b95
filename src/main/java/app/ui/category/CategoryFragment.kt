/*
 * Fragment that shows the level categories in a two-column grid and opens the swipe screen for the
 * tapped category. On the first resume it registers one-shot listeners on "levels" and "settings".
 * The levels listener fills the application cache and schedules CategoryRefreshRunnable, which
 * builds the LevelAdapter from that cache. Later resumes skip the database and only rebuild the
 * adapter from the cached levels. The sound flag is kept here and is flipped by
 * SoundToggleListener.
 */
package app.ui.category

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.BaseFragment
import app.swipe.decoration.SpacingItemDecoration
import app.swipe.decoration.ThemeIcons
import com.bralazo.yday.R
import com.bralazo.yday.modules.adapter.LevelAdapter
import com.bralazo.yday.modules.swipe.SwipeViewActivity
import java.io.Serializable

class CategoryFragment(layoutId: Int = R.layout.fragment_category) : BaseFragment(layoutId), LevelAdapter.OnLevelClickListener {

    var adapter: LevelAdapter? = null
    private var soundOn = true

    override fun onResume() {
        super.onResume()
        // A null adapter means no refresh has attached one yet, so the data is read from the
        // database.
        if (adapter == null) {
            categoryRef.addValueEventListener(CategoryLevelsListener(this))
            settingsRef.addValueEventListener(CategorySettingsListener(this))
        } else {
            scheduleAdapterSetup()
        }
    }

    fun isSoundOn(): Boolean {
        return soundOn
    }

    fun setSoundOn(soundOn: Boolean) {
        this.soundOn = soundOn
    }

    fun scheduleAdapterSetup() {
        // A zero delay still defers the refresh to a later pass of the main looper, after the
        // current callback returns.
        Handler().postDelayed(CategoryRefreshRunnable(this), 0L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
        gridLayoutManager.spanSizeLookup = CategorySpanSizeLookup()

        val rvCategory = requireView().findViewById<RecyclerView>(R.id.rvCategory)
        rvCategory.layoutManager = gridLayoutManager

        requireView().findViewById<RecyclerView>(R.id.rvCategory).addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.spacing_small).toInt()))
        requireView().findViewById<RecyclerView>(R.id.rvCategory).setHasFixedSize(true)
        requireView().findViewById<AppCompatImageView>(R.id.imageViewSound).setOnClickListener(SoundToggleListener(this))
    }

    fun onCategoryClicked(view: View, position: Int) {
        logEvent("category", "clicked", position.toString())

        val intent = Intent(activity, SwipeViewActivity::class.java)
        intent.putExtra(ThemeIcons.extraPagePosition, position)
        // The page type comes from the cached levels; if they are not loaded, the extra is null.
        intent.putExtra(ThemeIcons.extraPageType, app.dataCacheManager.levels?.get(position)?.type as Serializable?)
        startActivity(intent, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {

        @JvmStatic
        fun newInstance(): CategoryFragment {

            val args = Bundle()

            val fragment = CategoryFragment(R.layout.fragment_category)
            fragment.arguments = args
            return fragment
        }
    }

}
