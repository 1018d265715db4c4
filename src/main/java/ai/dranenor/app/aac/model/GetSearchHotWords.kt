package ai.dranenor.app.aac.model

data class GetSearchHotWords(val mid: String, val token: String) : Action()
