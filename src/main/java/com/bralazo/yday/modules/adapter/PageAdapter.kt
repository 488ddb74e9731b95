/*
 * Shows a list of Page items as cards, each with an icon picked from the page's sub_type, its
 * title, and optional text and background colors. Unlike SpotAdapter, the colors come from each
 * Page itself rather than from a Level.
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
import com.bralazo.yday.modules.model.Page

class PageAdapter(
    var pages: List<Page>
): RecyclerView.Adapter<PageAdapter.PageHolder>() {

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card, parent, false)
        return PageHolder(v)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = pages[position]
        if (page != null) {
            // Style index 0 is always passed, so only sub_type varies the icon.
            holder.image.setImageResource(ThemeIcons.getIconResource(page.sub_type, 0))

            holder.name.setText(page.title)

            // A null textColor or background leaves that property as the inflated layout or a row
            // bound earlier set it, because recycled holders are not reset here.
            if (page.textColor != null) {
                holder.name.setTextColor(Color.parseColor(page.textColor))
            }

            val background = page.background
            if (background != null) {
                holder.rootView.setBackgroundColor(Color.parseColor(background))
            }
        }
    }

    class PageHolder(view: View)
        : RecyclerView.ViewHolder(view) {
        var rootView = view.findViewById<View>(R.id.rootSwipeItem)
        var image = view.findViewById<ImageView>(R.id.item_image)
        val name = view.findViewById<TextView>(R.id.item_name)
    }
}
