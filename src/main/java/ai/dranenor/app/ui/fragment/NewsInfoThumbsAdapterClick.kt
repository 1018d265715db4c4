package ai.dranenor.app.ui.fragment

/**
 * Thumb taps on donation messages; action "login" asks a guest to log in.
 */
interface NewsInfoThumbsAdapterClick {
    fun onClick(action: String)
}
