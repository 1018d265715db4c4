package ai.dranenor.app.ui.fragment

/**
 * Clicks on the author rows of the donation message lists (none are handled yet).
 */
interface NewsInfoAuthorAdapterClick
