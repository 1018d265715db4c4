package ai.dranenor.app.adapter

import ai.dranenor.app.aac.model.GetNotificationOriData
import ai.dranenor.app.retrofit.apirequest.NotificationApi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the notification list, a platform two-line item each: the title over the text.
 * NotificationMainFragment hands it each new list and holds one click callback.
 */
class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    var data: List<*> = emptyList<Any>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position] as NotificationApi.NotificationData
        holder.title.text = item.title
        holder.content.text = item.content
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val content: TextView = view.findViewById(android.R.id.text2)
    }

    interface OnItemClickListener {
        fun onItemClick(item: GetNotificationOriData?, position: Int)
    }
}
