/*
 * This Action describes an author search by keyword, with next defaulting to an empty string.
 */
package ai.dranenor.app.aac.model

data class SearchAuthor(val keyword: String, val next: String = "") : Action()
