/*
 * Compares two Page lists for DiffUtil using equals in both checks, so an edited page counts as a
 * different item and shows up as a removal plus an insertion, never as a change.
 */
package ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.bralazo.yday.modules.model.Page

class PageDiffCallback(
    private val oldPages: List<Page>,
    private val newPages: List<Page>
) : DiffUtil.Callback() {

    override fun getNewListSize(): Int {
        return newPages.size
    }

    override fun getOldListSize(): Int {
        return oldPages.size
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldPages[oldPosition] == newPages[newPosition]
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldPages[oldPosition] == newPages[newPosition]
    }
}
