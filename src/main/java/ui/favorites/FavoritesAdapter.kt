/*
 * Lists favorite Page items in the item_level layout, coloring each row from the page's own
 * textColor and background and showing a trash icon. Tapping a row opens the swipe view at that
 * position. Tapping the trash icon removes the page from the app's cached favorites, saves the
 * list to preferences, shows the empty state when nothing is left and tells the RecyclerView the
 * row is gone. Both paths require the listener to be a FavoritesFragment.
 */
package ui.favorites

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.swipe.decoration.ThemeIcons
import com.bralazo.yday.R
import com.bralazo.yday.modules.model.Page
import java.util.ArrayList

class FavoritesAdapter(
    val activity: Activity,
    private val favorites: ArrayList<Page>
): RecyclerView.Adapter<FavoritesAdapter.FavoritesHolder>() {

    private val inflater = LayoutInflater.from(activity)
    var listener: OnFavoriteActionListener? = null

    interface OnFavoriteActionListener

    override fun getItemCount(): Int {
        return favorites.size
    }

    override fun onBindViewHolder(holder: FavoritesHolder, position: Int) {
        val item = favorites[position]
        holder.infoText.setText(item.title)
        holder.image.setImageResource(ThemeIcons.getIconResource(item.sub_type, 0))
        // textColor and background go straight to Color.parseColor, which throws on a null or
        // unparsable string, so every favorite must have both set.
        holder.infoText.setTextColor(Color.parseColor(item.textColor))
        holder.root.setBackgroundColor(Color.parseColor(item.background))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesAdapter.FavoritesHolder {
        val inflatedView = inflater.inflate(R.layout.item_level, parent, false)
        return FavoritesHolder(inflatedView)
    }

    inner class FavoritesHolder(view: View): RecyclerView.ViewHolder(view), View.OnClickListener {

        var root = view.findViewById<View>(R.id.root)
        var image = view.findViewById<AppCompatImageView>(R.id.image)
        var infoText = view.findViewById<TextView>(R.id.info_text)
        var trashIcon = view.findViewById<ImageView>(R.id.imageTrash)

        init {
            trashIcon.setOnClickListener(this)
            // The icon is made visible here explicitly; LevelAdapter inflates the same item_level
            // layout and never touches it.
            trashIcon.visibility = View.VISIBLE
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if(v.id == trashIcon.id) {
                listener?.let {
                    val id = adapterPosition
                    val fragment = it as FavoritesFragment
                    val app = fragment.app
                    val model = app.dataCacheManager
                    // This is the same property the fragment passed in as this adapter's list when
                    // it built the adapter.
                    val favorites = model.favorites
                    if(favorites != null) {
                        favorites.removeAt(id)
                        model.preferences.setFavorites(model.favorites)
                    }
                    if(fragment.app.dataCacheManager.favorites.isEmpty()) {
                        fragment.showEmptyState()
                    }
                    notifyItemRemoved(adapterPosition)
                }
            } else {
                listener?.let {
                    (it as FavoritesFragment).openSwipeView(v, adapterPosition)
                }
            }
        }
    }
}
