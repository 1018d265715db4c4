package ai.dranenor.app.aac.model

/**
 * Update check request; takes no parameters.
 */
class CheckUpdateData : Action()
