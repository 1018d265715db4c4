package ai.dranenor.app.utils

/**
 * A LiveData value that is handed out once: getContentIfNotHandled returns it the first time only.
 */
open class Event<out T>(private val content: T) {
    /**
     * Set by the first read and never reset.
     */
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        // Every call after the first returns null.
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
