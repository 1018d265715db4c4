package ai.dranenor.app.adapter

/**
 * Click callback of a news row; FavorFragment holds one for adding a favourite.
 */
class NewsAdapter {
    interface OnDataClick
}
