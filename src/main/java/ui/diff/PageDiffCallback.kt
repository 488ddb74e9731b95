package ui.diff

import a.t.a.o
import com.bralazo.yday.modules.model.Page

class PageDiffCallback(
    private val oldPages: List<Page>,
    private val newPages: List<Page>
) : o.a_2() {

    override fun a(): Int {
        return newPages.size
    }

    override fun b(): Int {
        return oldPages.size
    }

    /**
     * Both pairwise checks use equals, so a Page counts as the same item exactly when it is
     * unchanged.
     */
    override fun a(oldPosition: Int, newPosition: Int): Boolean {
        return oldPages[oldPosition] == newPages[newPosition]
    }

    override fun b(oldPosition: Int, newPosition: Int): Boolean {
        return oldPages[oldPosition] == newPages[newPosition]
    }
}
