package ai.dranenor.app.aac.model

/**
 * Pairs a URL with a type string; equality compares both fields.
 */
data class SwitchUrlObj(val url: String, val urlType: String)
