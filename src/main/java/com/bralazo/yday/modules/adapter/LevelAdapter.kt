/*
 * Binds a fixed list of Level items into RecyclerView rows, choosing a header layout or a normal
 * layout by position. Each row's text, text color, background color and icon come from its Level,
 * always with style index 0. A tap on a row goes to the listener, which must be a
 * CategoryFragment, along with the row's adapter position.
 */
package com.bralazo.yday.modules.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.swipe.decoration.ThemeIcons
import app.ui.category.CategoryFragment
import com.bralazo.yday.R
import com.bralazo.yday.modules.model.Level

class LevelAdapter(
    private val activity: Activity,
    private val levels: List<Level>
) : RecyclerView.Adapter<LevelAdapter.LevelHolder>() {

    /**
     * Must be a CategoryFragment when set, because onClick casts it; while it is null, taps do
     * nothing.
     */
    var listener: OnLevelClickListener? = null
    var headerViewType = 0
    val normalViewType = 1

    /**
     * Declares no methods, so it only marks the listener; the real callback is reached through the
     * cast in LevelHolder.onClick.
     */
    interface OnLevelClickListener

    private val inflater = LayoutInflater.from(activity)

    override fun getItemCount(): Int {
        return levels.size
    }

    override fun onBindViewHolder(holder: LevelHolder, position: Int) {
        val level = levels[position]
        val infoText = holder.infoText
        infoText.setText(level.name)
        infoText.setTextColor(Color.parseColor(level.getTextColor(0)))
        holder.root.setBackgroundColor(Color.parseColor(level.getBackgroundColor(0)))
        holder.image.setImageResource(ThemeIcons.getIconResource(level.type, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelHolder {
        val inflatedView = inflater.inflate(if (viewType == headerViewType) R.layout.item_level_header else R.layout.item_level, parent, false)
        return LevelHolder(inflatedView)
    }

    // The first row and every third row use the header layout
    override fun getItemViewType(position: Int): Int {
        // For example, positions 0, 3 and 6 return headerViewType (0), while positions 1, 2, 4 and
        // 5 return normalViewType (1).
        return if (position == 0 || (position % 3 == 0)) headerViewType else normalViewType
    }

    inner class LevelHolder(view: View): RecyclerView.ViewHolder(view), View.OnClickListener {

        var root = view.findViewById<View>(R.id.root)
        var image = view.findViewById<AppCompatImageView>(R.id.image)
        var infoText = view.findViewById<TextView>(R.id.info_text)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            listener?.let {
                (it as CategoryFragment).onCategoryClicked(v, adapterPosition)
            }
        }
    }
}
