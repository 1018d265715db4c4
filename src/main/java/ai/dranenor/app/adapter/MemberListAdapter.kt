/*
 * Lists authors in a RecyclerView, one MemberListItemBinding per row. Items and listener are both
 * typed Any. ViewHolder.bind casts each item to GetMemberAuthorFollewedListRespModel, so any other
 * item type throws ClassCastException. It wires clicks only when the listener implements
 * AdapterClickListener.
 */
package ai.dranenor.app.adapter

import ai.dranenor.app.aac.model.GetMemberAuthorFollewedListRespModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cc.calraria.stormmedia.databinding.MemberListItemBinding
import com.squareup.picasso.Picasso

class MemberListAdapter(
    private val context: Context,
    private val data: List<Any>,
    private val checkItemListener: Any
) :
    RecyclerView.Adapter<MemberListAdapter.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(context, data[position], checkItemListener, position)
    }

    /**
     * One layout is used for every item, whatever its view type.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without the parent view, so layout params from the item root's XML are not
        // applied.
        val binding: MemberListItemBinding =
            MemberListItemBinding.inflate(LayoutInflater.from(viewGroup.context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    interface AdapterClickListener {
        fun onAuthorFollow(memberTid: String)
        fun onAuthorPortraitClick(bundle: Bundle)
    }

    class ViewHolder(private val binding: MemberListItemBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows the author's name and picture; the follow button and the row reach the listener
         * when it is an AdapterClickListener.
         */
        fun bind(context: Context, item: Any, onItemClick: Any, position: Int){
            val author = item as GetMemberAuthorFollewedListRespModel
            binding.saNameTv.text = author.name
            // Picasso loads only when avatar has text.
            if (!author.avatar.isNullOrEmpty()) Picasso.with(context).load(author.avatar).into(binding.saImg)
            // The author icon shows only for items with a non-empty aid.
            binding.saAuthorIcon.visibility = if (author.aid.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.subscribedBtn.isSelected = author.is_subscribed
            if (onItemClick is AdapterClickListener) {
                // A null aid is sent to onAuthorFollow as an empty string.
                binding.subscribedBtn.setOnClickListener { onItemClick.onAuthorFollow(author.aid ?: "") }
                binding.root.setOnClickListener {
                    // The bundle's "aid" entry may hold null, unlike the value given to the follow
                    // callback.
                    onItemClick.onAuthorPortraitClick(Bundle().apply { putString("aid", author.aid) })
                }
            }
        }
    }
}
