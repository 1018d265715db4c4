package ai.dranenor.app.aac.model

/**
 * Action holding the news id whose related articles are requested.
 */
data class SetRelatedNewsId(
    val nid: String
) : Action()
