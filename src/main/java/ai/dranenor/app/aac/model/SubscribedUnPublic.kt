package ai.dranenor.app.aac.model

/**
 * An Action carrying member id and token; equal fields mean equal instances.
 */
data class SubscribedUnPublic(val mid: String, val token: String) : Action()
