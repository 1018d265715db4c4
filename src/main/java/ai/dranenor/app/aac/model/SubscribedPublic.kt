package ai.dranenor.app.aac.model

/**
 * An Action carrying member id and token; equal fields mean equal instances.
 */
data class SubscribedPublic(val mid: String, val token: String) : Action()
