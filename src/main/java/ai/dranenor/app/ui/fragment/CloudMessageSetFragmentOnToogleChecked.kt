package ai.dranenor.app.ui.fragment

/**
 * Empty class; the fragment only creates an instance of it.
 */
class CloudMessageSetFragmentOnToogleChecked
