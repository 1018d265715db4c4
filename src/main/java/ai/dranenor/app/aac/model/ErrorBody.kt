package ai.dranenor.app.aac.model

/**
 * Error body of a failed request, as the backend sends it.
 */
data class ErrorBody(val message: String)
