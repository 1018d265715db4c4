package ai.dranenor.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cc.calraria.stormmedia.databinding.MemberListItemBinding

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
     * The second parameter is the view type, not a position; one layout is used for every item.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        // Inflating without a parent means the row's layout params from XML are not applied.
        val binding: MemberListItemBinding =
            MemberListItemBinding.inflate(LayoutInflater.from(viewGroup.context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size
    class ViewHolder(private val binding: MemberListItemBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds nothing, so rows show only the inflated layout's defaults.
         */
        fun bind(context: Context, item: Any, onItemClick: Any, position: Int){
        }
    }
}
