package ai.dranenor.app.adapter

import ai.dranenor.app.retrofit.apirequest.DonateMessageApi
import ai.dranenor.app.ui.fragment.NewsInfoAuthorAdapterClick
import ai.dranenor.app.ui.fragment.NewsInfoThumbsAdapterClick
import ai.dranenor.app.utils.isLogin
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.calraria.stormmedia.R
import com.squareup.picasso.Picasso

/**
 * Rows of donation messages: donor, amount, message and thumbs; a guest tapping the thumb is sent
 * to log in through thumbsClick.
 */
class NewsInfoAuthorAdapter(
    private val context: Context,
    private val data: List<Any>,
    private val authorClick: NewsInfoAuthorAdapterClick,
    private val thumbsClick: NewsInfoThumbsAdapterClick
) : RecyclerView.Adapter<NewsInfoAuthorAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.donate_message_item, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = data[position] as DonateMessageApi.DonateMessage
        holder.itemView.findViewById<TextView>(R.id.donateCount).text = "${message.name}  \$${message.amount}"
        holder.itemView.findViewById<TextView>(R.id.thumbContentTextView).text = message.message
        holder.itemView.findViewById<TextView>(R.id.thumbsCountTv).text = message.thumb_count.toString()
        if (!message.avatar.isNullOrEmpty()) {
            Picasso.with(context).load(message.avatar).into(holder.itemView.findViewById<ImageView>(R.id.donateImg))
        }
        holder.itemView.findViewById<View>(R.id.thumbsImg).setOnClickListener {
            if (!isLogin(context, false)) thumbsClick.onClick("login")
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
