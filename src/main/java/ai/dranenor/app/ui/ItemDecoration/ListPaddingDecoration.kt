package ai.dranenor.app.ui.ItemDecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads every list item by top and bottom pixels.
 */
class ListPaddingDecoration(context: Context, private val top: Int, private val bottom: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, top, 0, bottom)
    }
}
