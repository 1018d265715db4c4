package ai.dranenor.app.adapter

import ai.dranenor.app.retrofit.apirequest.FavorApi

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cc.calraria.stormmedia.databinding.SearchArticleListItemBinding

/**
 * Rows of the favourites list, one read-later row per saved article. FavorFragment hands it each
 * new list and holds one of each click callback.
 */
class FavorAdapter(private val mContext: Context) : RecyclerView.Adapter<SearchArticleAdapter.ViewHolder>() {

    var data: List<FavorApi.FavorData.AdmFavorABean> = emptyList()
        set(value) {
            // A copy, since the fragment clears its own list in place before the next page comes.
            field = value.toList()
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchArticleAdapter.ViewHolder =
        SearchArticleAdapter.ViewHolder(SearchArticleListItemBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SearchArticleAdapter.ViewHolder, position: Int) {
        val item = data[position]
        holder.showArticle(mContext, item.title, item.author, item.publish_time, item.image_url)
    }

    interface OnFavorClick
    interface OnCommentClick
    interface OnButtonClick
}
