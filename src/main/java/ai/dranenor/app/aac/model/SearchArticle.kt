/*
 * This Action describes an article search by keyword, with publisher defaulting to PUBLISHER_ALL
 * and next defaulting to an empty string.
 */
package ai.dranenor.app.aac.model

data class SearchArticle(val publisher: String = PUBLISHER_ALL, val keyword: String, val next: String = "") : Action() {
    companion object {
        val PUBLISHER_STORM = "storm"
        val PUBLISHER_ALL = "all"
    }
}
