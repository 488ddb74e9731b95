package app.swipe.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemDecoration בסיסי להוספת רווח בין הפריטים.
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // אם זה הפריט הראשון, נותנים רווח גם למעלה
        if (parent.getChildAdapterPosition(view) == 0) {
            // Only the first item gets a top gap; elsewhere the previous item's bottom gap covers
            // it.
            outRect.top = spacing
        }
        // לכל פריט (גם ראשון וגם אחרון) – רווח צדדים + למטה
        outRect.left = (spacing / 1.5).toInt()
        outRect.right = (spacing / 1.5).toInt()
        outRect.bottom = spacing
    }
}
