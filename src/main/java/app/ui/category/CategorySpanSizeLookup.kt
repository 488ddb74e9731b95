package app.ui.category

import androidx.recyclerview.widget.GridLayoutManager

class CategorySpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // The first item and every third item span the full width
        return if (position != 0 && position % 3 != 0) {
            1
        } else {
            // With two spans, positions 0, 3 and 6 fill a row alone, while 1–2 and 4–5 share a
            // row.
            2
        }
    }
}
