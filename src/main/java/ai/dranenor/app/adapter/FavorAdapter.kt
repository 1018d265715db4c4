package ai.dranenor.app.adapter

/**
 * Click callbacks of the favourites list; FavorFragment holds one of each.
 */
class FavorAdapter {
    interface OnFavorClick
    interface OnCommentClick
    interface OnButtonClick
}
