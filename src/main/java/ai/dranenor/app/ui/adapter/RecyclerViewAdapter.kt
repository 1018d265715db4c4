package ai.dranenor.app.ui.adapter

import android.view.View

/**
 * The article screen's emoji row: only its click callback is used.
 */
class RecyclerViewAdapter {
    interface OnItemClick {
        fun onItemClick(view: View, position: Int)
    }
}
