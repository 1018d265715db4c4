/*
 * Displays article search results in a RecyclerView. Each row is inflated from its view binding
 * and filled by ViewHolder.bind with the item's title, author, publish time and image. A tapped
 * row opens the article screen. The adapter keeps the context, item list and listener it was
 * given, passes all three to every bind call, and reads the item at the bound position.
 */
package ai.dranenor.app.adapter

import ai.dranenor.app.retrofit.apirequest.SearchArticleApi

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cc.calraria.stormmedia.databinding.SearchArticleListItemBinding

import com.squareup.picasso.Picasso

class SearchArticleAdapter(private val mContext: Context, private val data: List<SearchArticleApi.ArticleListItem>,
              private val itemClickListener: ItemClickListener) :
        RecyclerView.Adapter<SearchArticleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SearchArticleListItemBinding.inflate(LayoutInflater.from(mContext))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mContext, data[position], itemClickListener)
    }

    interface ItemClickListener {
    }

    class ViewHolder(private val binding: SearchArticleListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
                mContext: Context,
                data: SearchArticleApi.ArticleListItem,
                itemClickListener: ItemClickListener
        ) {
            showArticle(mContext, data.title, data.author, data.publish_time, data.image_url)
            // Each bind replaces the previous listener on the recycled root view; a tap opens the
            // article.
            binding.root.setOnClickListener {
                // The target activity is named by its full class name, and the article's nid goes
                // in the extra keyed "nid".
                mContext.startActivity(Intent().setClassName(mContext, "ai.dranenor.app.ui.activity.NewsInfoActivity")
                    .putExtra("nid", data.nid))
            }

        }

        /** Fills the row with an article's title, author, publish time and, if it has one, its image. */
        fun showArticle(mContext: Context, title: String?, author: String?, publishTime: String?, imageUrl: String?) {
            binding.rlContentTv.text = title
            binding.rlAuthorName.text = author
            binding.rlPublicTimeTv.text = publishTime
            // With a null or empty URL, no Picasso load is started and the image view is left
            // unchanged.
            if (!imageUrl.isNullOrEmpty()) Picasso.with(mContext).load(imageUrl).into(binding.rlImg)
        }
    }
}
