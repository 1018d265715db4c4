package ai.dranenor.app.ui.customui

/**
 * Declares no members and, being abstract, cannot be instantiated directly.
 */
abstract class HtmlTextViewApiModelOutline0
