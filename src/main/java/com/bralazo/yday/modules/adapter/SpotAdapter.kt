/*
 * Shows a list of Page items as cards styled by one shared Level. Each spot's style index picks
 * the text color, background color and icon from that Level, and the spot itself supplies only the
 * title and the index.
 */
package com.bralazo.yday.modules.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.swipe.decoration.ThemeIcons
import com.bralazo.yday.R
import com.bralazo.yday.modules.model.Level
import com.bralazo.yday.modules.model.Page

class SpotAdapter(
    private var level: Level,
    var spots: List<Page>
): RecyclerView.Adapter<SpotAdapter.SpotHolder>() {

    override fun getItemCount(): Int {
        return spots.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card, parent, false)
        return SpotHolder(v)
    }

    override fun onBindViewHolder(holder: SpotHolder, position: Int) {
        val spot = spots[position]

        holder.name.setText(spot.title)
        // Color.parseColor throws IllegalArgumentException if the Level returns a string it cannot
        // parse.
        holder.name.setTextColor(Color.parseColor(level.getTextColor(spot.style)))
        holder.rootView.setBackgroundColor(Color.parseColor(level.getBackgroundColor(spot.style)))
        // The icon depends on level.type, so all spots draw from one icon family and differ only
        // by style.
        holder.image.setImageResource(ThemeIcons.getIconResource(level.type, spot.style))
    }

    class SpotHolder(view: View)
        : RecyclerView.ViewHolder(view) {
        var rootView = view.findViewById<View>(R.id.rootSwipeItem)
        var image = view.findViewById<ImageView>(R.id.item_image)
        val name = view.findViewById<TextView>(R.id.item_name)
    }
}
