package ai.dranenor.app.aac.model

data class CheckSubscribed(val mid: String, val type: String, val targetId: String) : Action()
