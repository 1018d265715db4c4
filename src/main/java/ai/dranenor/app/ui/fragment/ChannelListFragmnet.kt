/*
 * Shows the user's saved channel list as a drag-to-reorder grid and saves the new order when the
 * screen is hidden. initViews reads a JSON array from SharedPreferences and splits it into pinned,
 * news and media groups. It rebuilds one flat list with title and divider rows between the groups,
 * and the adapter draws that list. The drag callbacks move items inside that same list.
 * onSupportInvisible keeps only the channel rows, stores them back under the same key and sends a
 * Snowplow event. The list and adapter are built only when a non-empty stored string exists.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.adapter.ChannelItemDragAdapter
import ai.dranenor.app.utils.Snowplow
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.widget.ItemDragHelperCallBack
import ai.dranenor.app.widget.OnChannelListener
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.calraria.stormmedia.databinding.ChannelSelectFgtBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson

class ChannelListFragmnet : BaseFragment(), OnChannelListener {

    /**
     * Preferences key for the JSON array that is read in initViews and written in
     * onSupportInvisible.
     */
    private val CHANNELLIST: String = "ChannelList"

    private lateinit var channelRv: RecyclerView  // 頻道列表
    /**
     * Flat list in display order, holding header rows and channel rows. The adapter shows this
     * same instance, onMove reorders it in place and onSupportInvisible reads it back.
     */
    private val channelList = mutableListOf<ChannelListItem>()
    private lateinit var mAdapter: ChannelItemDragAdapter
    private lateinit var binding: ChannelSelectFgtBinding
    private var onChannelListener: OnChannelListener? = null
    private val preferences: SharedPreferences by lazy {  // 宣告 小型資料列 SharedPreferences 物件
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    companion object {
        fun newInstance() = ChannelListFragmnet().apply {
            arguments = Bundle()
        }
    }

    data class ChannelListItem(
        val cid: String,
        val name: String,
        var displayMode: Int,
        val mediaImage: String = "",
        val isMedia: Boolean? = false,
        private var isRss: Boolean? = false,
        private var optional: Int? = 0,
        private var type: String? = ""
    ) : MultiItemEntity {

        companion object

        /**
         * Declared outside the constructor, so it is left out of the data-class members. The
         * explicit equals and hashCode also ignore it, so two items that differ only in viewType
         * compare equal.
         */
        var viewType: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChannelListItem) return false

            if (cid != other.cid) return false
            if (name != other.name) return false
            if (displayMode != other.displayMode) return false
            if (mediaImage != other.mediaImage) return false
            if (isMedia != other.isMedia) return false
            if (isRss != other.isRss) return false
            if (optional != other.optional) return false
            if (type != other.type) return false

            return true
        }

        /**
         * Folds each field in with a multiplier of 31. Nullable fields that are null add 0.
         */
        override fun hashCode(): Int {
            var result = cid.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + displayMode
            result = 31 * result + mediaImage.hashCode()
            result = 31 * result + (isMedia?.hashCode() ?: 0)
            result = 31 * result + (isRss?.hashCode() ?: 0)
            result = 31 * result + (optional?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            return result
        }

        /**
         * The adapter uses this value to pick the row layout, and initAdapter uses it to pick the
         * span width.
         */
        override fun getItemType(): Int {
            return viewType
        }
    }


    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = ChannelSelectFgtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(view: View) {
        // Placeholder only; initAdapter swaps in a GridLayoutManager.
        val llmChannelList = LinearLayoutManager(context)
        channelRv = binding.channelListRv
        binding.channelListRv.layoutManager = llmChannelList
        binding.channelListRv.setHasFixedSize(true)

        // If the key is missing or holds an empty string, nothing is built and no adapter is set.
        val lists = preferences.getString(CHANNELLIST, "")
        if (lists!=null && lists.isNotEmpty()) {
            val listsObject = lists.let {
                // Gson fills fields by reflection and does not run Kotlin default values, so a
                // field missing from the JSON, such as isMedia, can arrive as null.
                Gson().fromJson(it, Array<ChannelListItem>::class.java)
            }
            val listSort = listsObject.toMutableList()

            val top = mutableListOf<ChannelListItem>() //置頂
            val myChannels = mutableListOf<ChannelListItem>() //新聞台
            val media = mutableListOf<ChannelListItem>() //媒體

            // This pass runs before the displayMode 1 pass, so displayMode -1 items always come
            // first in the pinned group. For example, stored [A(1), B(-1)] gives top = [B, A].
            for (list in listSort) {
                if (list.displayMode == -1) {
                    top.add(list)
                    list.viewType = 5
                }
            }
            // Only 1 and 0 are handled here, so an item with any displayMode other than -1, 0 or 1
            // is left out of the displayed list.
            for (list in listSort) {
                when (list.displayMode) {
                    1 -> {
                        list.viewType = 3
                        top.add(list)
                    }
                    0 -> {
                        // A null isMedia is treated the same as false, and the item goes into the
                        // news group.
                        if (list.isMedia != null) {
                            if (list.isMedia != null && list.isMedia!!) {
                                list.viewType = 7
                                media.add(list)
                            } else {
                                list.viewType = 4
                                myChannels.add(list)
                            }
                        } else {
                            list.viewType = 4
                            myChannels.add(list)
                        }
                    }
                }
            }

            // Header and divider rows all use cid "-1" and displayMode -1 and differ only by
            // viewType. Their types (1, 2, 6, 8, 9) are filtered out when saving, so they are
            // never persisted.
            val channelListTopLine = ChannelListItem("-1", "divider", -1)
            channelListTopLine.viewType = 8

            val channelListTitle = ChannelListItem("-1", "title", -1)
            channelListTitle.viewType = 1
            // Final order: title, top items, divider, title2, news channels, divider, media title,
            // media items. A view created again starts from an empty list.
            channelList.clear()
            channelList.add(channelListTitle)
            channelList.addAll(top)

            channelList.add(channelListTopLine)

            val myChannelLine = ChannelListItem("-1", "divider", -1)
            myChannelLine.viewType = 9

            val myChannelTitle = ChannelListItem("-1", "title2", -1)
            myChannelTitle.viewType = 2
            channelList.add(myChannelTitle)
            channelList.addAll(myChannels)

            channelList.add(myChannelLine)

            val mediaTitle = ChannelListItem("-1", "media_title", -1)
            mediaTitle.viewType = 6
            channelList.add(mediaTitle)
            channelList.addAll(media)

            initAdapter(view)
        }

    }


    private fun initAdapter(view: View?) {
        val mCallback = ItemDragHelperCallBack(this)
        val mItemTouchHelper = ItemTouchHelper(mCallback)
        mItemTouchHelper.attachToRecyclerView(binding.channelListRv)
        // The adapter receives channelList itself, so changes made by onMove are what it displays.
        mAdapter = ChannelItemDragAdapter(channelList, mItemTouchHelper, this)  // 初始化 RecyclerView 的 Adapter
        val itemAnimator: DefaultItemAnimator =
            binding.channelListRv.itemAnimator as DefaultItemAnimator
        // Turning off change animations avoids the fade when an item is rebound in place.
        itemAnimator.supportsChangeAnimations = false
        // The grid has 12 spans. Types 3, 5 and 7 take 4 spans (three per row), type 4 takes 3
        // (four per row), and every header or divider takes all 12.
        val gridLayoutManager = GridLayoutManager(activity, 12)
        binding.channelListRv.layoutManager = gridLayoutManager
        binding.channelListRv.adapter = mAdapter  // 設定 Adapter
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                when (mAdapter.getItemViewType(position)) {
                    3 -> {
                        return 4
                    }
                    4 -> {
                        return 3
                    }
                    5, 7 -> {
                        return 4
                    }
                    else -> {
                        return 12
                    }
                }
            }
        }
        mAdapter.onChannelListener(this)
    }


    /**
     * Posts to the looper of the thread that created the fragment.
     */
    private val handler = Handler()

    /**
     * Resolved on first use and needs an attached activity at that moment.
     */
    val vibrator: Vibrator by lazy {
        requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * One-second buzz; on API 26 and up it uses VibrationEffect with the default amplitude.
     */
    private val vibrateRunnable = Runnable {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(1000)
        }
    }

     /**
      * true queues a buzz 700 ms on; false removes a queued buzz and stops one already running.
      */
     fun vibrate(isVibrate: Boolean) {
        // Each true call posts the runnable again, so two true calls queue two buzzes.
        // removeCallbacks clears every queued copy.
        if (isVibrate) {
            handler.postDelayed(vibrateRunnable, 700)
        } else {
            handler.removeCallbacks(vibrateRunnable)
            vibrator.cancel()
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()

        // Runs on every hide, including when the user made no moves, so the stored list is
        // rewritten each time.
        if (!channelList.isNullOrEmpty()) {
            val sortList = mutableListOf<ChannelListItem>()
            for (mChannelItem in channelList) {
                // Keeps channel rows only, in their current on-screen order. For example, [title,
                // B, A, divider, title2, N, divider, media_title, M] is saved as [B, A, N, M].
                if (mChannelItem.itemType == 5 || mChannelItem.itemType == 3 || mChannelItem.itemType == 4 || mChannelItem.itemType == 7) {
                    sortList.add(mChannelItem)
                }
                if (mChannelItem.itemType == 4) {
                    showDebugLog("channel item : $mChannelItem")
                }
            }

            // apply() commits to memory at once and writes to disk in the background.
            preferences.edit().putString(CHANNELLIST, Gson().toJson(sortList)).apply()
            sendChannellistAction(sortList)
        } else {
            showDebugLog("onSupportInvisible, channelList == empty")
        }

    }

    /**
     * Sends the channel cids in saved order as a single string in List.toString form, such as "[a,
     * b]".
     */
    private fun sendChannellistAction(sortList: MutableList<ChannelListItem>) {
        // channellist snowplow action
        val channels = mutableListOf<String>()
        for (ch in sortList) {
            channels.add(ch.cid)
        }
        Snowplow(
            requireActivity(),
            "channellist",
            ""
        ).initAndroidTracker(
            hashMapOf(
                "type" to "channellist",
                "channelList" to channels.toString(),
                "seqNo" to ""
            )
        )
    }

    override fun initData() {
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Position 0 is the first title row, so a drag that starts or ends there is ignored.
        if (fromPosition == 0 || toPosition == 0) {
            return
        } else {
            onChannelListener?.onItemMove(fromPosition, toPosition)
            onMove(fromPosition, toPosition)
        }


    }

    override fun onMoveToMyChannel(fromPosition: Int, toPosition: Int) {
        onMove(fromPosition, toPosition)
    }

    override fun onMoveToOtherChannel(fromPosition: Int, toPosition: Int) {
        onMove(fromPosition, toPosition)
    }

    /**
     * Removing the item before inserting it shifts the rows in between by one. Moving from 2 to 5
     * puts the item at 5 and shifts the old rows 3 to 5 down to 2 to 4, which matches
     * notifyItemMoved.
     */
    private fun onMove(fromPosition: Int, toPosition: Int) {
        val item = channelList[fromPosition]
        channelList.removeAt(fromPosition)
        channelList.add(toPosition, item)
        mAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun clearView() {
        // Called when a drag ends, to restore the alpha the adapter changed during the drag.
        mAdapter.resetItemAlpha()
    }

    override fun onDrop(fromPosition: Int, toPosition: Int) {
    }
}
