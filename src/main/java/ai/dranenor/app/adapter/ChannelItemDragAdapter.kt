/*
 * Binds a grid of channel items of nine numeric item types, each mapped to one of four layouts,
 * and turns taps into moves between sections. Tapping a type 4 or type 7 item asks
 * OnChannelListener.onMoveToMyChannel to place it after the last type 3 item. Tapping a type 3
 * icon asks onMoveToOtherChannel to place it at the first type 2 or type 6 row. The adapter itself
 * never reorders data; it only sets flags on the item, and when the destination view is on screen
 * it slides a bitmap copy of the tapped item there. Header rows shrink to zero size while their
 * section is empty, so the adapter rebinds everything when a section empties or drops to one item.
 * A long press, or a touch held past 700 ms, on a type 3 icon starts an ItemTouchHelper drag.
 */
package ai.dranenor.app.adapter

import cc.calraria.stormmedia.R
import ai.dranenor.app.ui.fragment.ChannelListFragmnet
import ai.dranenor.app.ui.fragment.ChannelListFragmnet.ChannelListItem
import ai.dranenor.app.utils.getColor
import ai.dranenor.app.widget.OnChannelListener
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import org.jetbrains.anko.textColor

/**
 * The list is handed to BaseMultiItemQuickAdapter, and every position lookup below scans it at
 * call time, so results reflect whatever the listener has already changed.
 */
class ChannelItemDragAdapter (data: MutableList<ChannelListItem>,
                              private val mItemTouchHelper: ItemTouchHelper,
                              private val channelListFragmnet: ChannelListFragmnet
) : BaseMultiItemQuickAdapter<ChannelListItem, BaseViewHolder>(data) {

    /**
     * Duration of the slide animation in milliseconds.
     */
    private val ANIM_TIME = 360
    /**
     * Set through onChannelListener; while it is null, moves are not requested, though flags such
     * as viewType and displayMode are still changed.
     */
    private var onChannelListener: OnChannelListener? = null
    /**
     * Captured when a view holder is created; the click handlers and animation helpers dereference
     * it with !!.
     */
    private var mRecyclerView: RecyclerView? = null
    /**
     * Time in ms of the last ACTION_DOWN on a type 3 icon, reset to 0 on up or cancel; it is
     * compared against the 700 ms hold threshold on move.
     */
    private var startTime: Long = 0
    /**
     * Last icon dimmed by a long press, kept so resetItemAlpha can restore its alpha.
     */
    private var testView: View? = null

    /**
     * Types 1, 2 and 6 share the text header layout, types 3, 4 and 5 the channel layout, type 7
     * the media channel layout, and types 8 and 9 the plain header layout; an item's itemType
     * picks both its layout and its branch in convert.
     */
    init {
        addItemType(1, R.layout.layout_item_text_header)
        addItemType(2, R.layout.layout_item_text_header)
        addItemType(6, R.layout.layout_item_text_header)
        addItemType(5, R.layout.layout_item_channel)
        addItemType(3, R.layout.layout_item_channel)
        addItemType(4, R.layout.layout_item_channel)
        addItemType(7, R.layout.layout_item_media_channel)
        addItemType(8, R.layout.layout_item_header)
        addItemType(9, R.layout.layout_item_header)
    }

    // Number of items of the given item type
    private fun getChannelSize(type: Int): Int {
        // Full linear scan on every call; convert and the click handlers call it repeatedly, so
        // each count costs a pass over data.
        var num = 0
        data.asSequence()
            .filter { it.itemType == type }
            .forEach { _ -> num++ }
        return num
    }

    /**
     * Index of the last type 3 item, or -1 if there is none.
     */
    private val myLastPosition: Int
        get() {
            // Starting the iterator at data.size and walking back finds the last match first;
            // after previous() returns an element, nextIndex() is that element's index, so a match
            // at index 6 yields 6.
            val iterator = data
                .listIterator(data.size)
            while (iterator.hasPrevious()) {
                if (3 == iterator.previous().itemType) {
                    return iterator.nextIndex()
                }
            }
            return -1
        }

    /**
     * Index of the first type 2 item, or -1; previousIndex() after next() is the index of the
     * element just returned.
     */
    private val otherFirstPosition: Int
        get() {
            val iterator = data.listIterator()
            while (iterator.hasNext()) {
                if (2 == iterator.next().itemType) {
                    return iterator.previousIndex()
                }
            }
            return -1
        }

    /**
     * Same forward scan as otherFirstPosition, but for the first type 6 item; -1 when there is
     * none.
     */
    private val mediaFirstPosition: Int
        get() {
            val iterator = data.listIterator()
            while (iterator.hasNext()) {
                if (6 == iterator.next().itemType) {
                    return iterator.previousIndex()
                }
            }
            return -1
        }


    /**
     * Each holder creation overwrites mRecyclerView with its parent; the cast throws if the parent
     * is not a RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        mRecyclerView = parent as RecyclerView
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Installs the single move listener; a later call replaces the earlier one.
     */
    fun onChannelListener(onChannelListener: OnChannelListener) {
        this.onChannelListener = onChannelListener
    }

    /**
     * Binds by itemViewType and, for types 3, 4 and 7, installs click handlers that capture this
     * holder and item; positions are read from adapterPosition when the click happens, not at bind
     * time.
     */
    override fun convert(baseViewHolder: BaseViewHolder, channel: ChannelListFragmnet.ChannelListItem) {

        when (baseViewHolder.itemViewType) {
            // The type 1 header only gets fixed title and description strings.
            1 -> {
                baseViewHolder.setText(
                    R.id.tv_title,
                    mContext.resources.getString(
                        R.string.channel_edit_headerTwo_title
                    )
                )
                baseViewHolder.setText(
                    R.id.tv_desc,
                    mContext.resources.getString(
                        R.string.channel_edit_headerTwo_desc
                    )
                )
            }
            2 -> {
                baseViewHolder.setText(
                    R.id.tv_title,
                    mContext.resources.getString(
                        R.string.channel_edit_otherChannel_title
                    )
                )
                baseViewHolder.setText(
                    R.id.tv_desc,
                    mContext.resources.getString(
                        R.string.channel_edit_otherChannel_desc
                    )
                )
                // Shrinks the type 2 header to 0 by 0 when there are no type 4 items and restores
                // wrap-content height and full width otherwise; in the shrunk case visibility is
                // left unchanged, and only the size hides it.
                val linearParams = baseViewHolder.getView<View>(R.id.layout_root)
                    .layoutParams
                if (getChannelSize(
                        4
                    ) == 0
                ) {
                    linearParams.height = 0
                    linearParams.width = 0
                } else {
                    baseViewHolder.getView<View>(R.id.layout_root)
                        .visibility = View.VISIBLE
                    linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                baseViewHolder.getView<View>(R.id.layout_root)
                    .layoutParams = linearParams
            }
            6 -> {
                baseViewHolder.setText(
                    R.id.tv_title,
                    mContext.resources.getString(
                        R.string.channel_edit_media_title
                    )
                )
                baseViewHolder.setText(
                    R.id.tv_desc,
                    mContext.resources.getString(
                        R.string.channel_edit_otherChannel_desc
                    )
                )
                // Same rule as type 2, driven by the count of type 7 items.
                val linearParams = baseViewHolder.getView<View>(R.id.layout_root)
                    .layoutParams
                if (getChannelSize(
                        7
                    ) == 0
                ) {
                    linearParams.height = 0
                    linearParams.width = 0
                } else {
                    baseViewHolder.getView<View>(R.id.layout_root)
                        .visibility = View.VISIBLE
                    linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                baseViewHolder.getView<View>(R.id.layout_root)
                    .layoutParams = linearParams
            }
            7 -> {
                baseViewHolder.getView<View>(R.id.layout_media_channel)
                    .setOnClickListener {
                        // The destination is one past the last type 3 item: if that item sits at
                        // index 5, onMoveToMyChannel gets to + 1 = 6.
                        var to = myLastPosition
                        val from = baseViewHolder.adapterPosition
                        val recyclerView = mRecyclerView!!
                        val layoutManager = recyclerView.layoutManager!!
                        val targetView = layoutManager.findViewByPosition(to)
                        val itemView = layoutManager.findViewByPosition(from)
                        // indexOfChild returns -1 for a null view or for one that is not a child,
                        // so this branch runs only when a type 3 item exists and its view is
                        // currently laid out.
                        if (recyclerView.indexOfChild(targetView) >= 0 && to != -1) {
                            // The layout manager must be a GridLayoutManager here, or the cast
                            // throws.
                            val spanCount = (layoutManager as GridLayoutManager)
                                .spanCount

                            // The default target is the slot just right of the last type 3 view,
                            // in the same row.
                            var x = targetView!!.left
                            var y = targetView.top

                            // Last row is full: the new item starts the next row
                            if (getChannelSize(3) % spanCount == 0) {
                                // x is copied from the view at to - 3, and y is one view height
                                // below its top; with spanCount 4 and 8 type 3 items, 8 % 4 is 0,
                                // so this branch runs.
                                val lastView = layoutManager.findViewByPosition(to - 3)
                                x = lastView!!.left
                                y = lastView.top + lastView.height
                            } else {
                                // Otherwise the target is one view width to the right: left 200
                                // and width 180 give x 380.
                                x += targetView.width
                            }

                            // The flag is changed before the listener runs, so the listener sees
                            // the new value.
                            channel.viewType = 3

                            if (onChannelListener != null) {
                                onChannelListener!!.onMoveToMyChannel(from, to + 1)
                            }
                            // The mirror animation runs only when the tapped item is itself laid
                            // out; the listener is called either way.
                            if (itemView != null) {
                                startAnimation(itemView, x, y)
                            }
                        } else {
                            // Destination not on screen: there is no animation, only the flag
                            // change and the listener call.
                            channel.viewType = 3
                            if (to == -1) {
                                // With no type 3 item, to becomes the count of type 5 items, so 2
                                // type 5 items give to = 2 and a destination of 3.
                                to = getChannelSize(
                                    5
                                )
                            }
                            if (onChannelListener != null) {
                                onChannelListener!!.onMoveToMyChannel(from, to + 1)
                            }
                        }
                        // Set on every tap, after the move is requested, whether or not a listener
                        // ran.
                        channel.displayMode = 1
                        // Once no type 7 items remain, a full rebind lets the type 6 and type 9
                        // rows apply their size rule; the count is read from data after the
                        // listener has run.
                        if (getChannelSize(
                                7
                            ) == 0
                        ) {
                            notifyDataSetChanged()
                        }
                    }

                // An empty mediaImage skips Picasso, so the ImageView keeps whatever it last
                // showed.
                if (channel.mediaImage.isNotEmpty()) {
                    Picasso.with(mContext)
                        .load(channel.mediaImage)
                        .into(baseViewHolder.getView<ImageView>(R.id.iv_media_channel))
                }

                baseViewHolder.getView<TextView>(R.id.tv_channel_title).text = channel.name
            }
            4 -> {
                // Follows the type 7 flow, but here the whole move, including the listener call,
                // happens only when the tapped item's own view is laid out; otherwise only
                // displayMode changes.
                baseViewHolder.getView<View>(R.id.channel_container)
                    .setOnClickListener {
                        var to = myLastPosition
                        val from = baseViewHolder.adapterPosition
                        val recyclerView = mRecyclerView!!

                        val layoutManager = recyclerView.layoutManager!!
                        val targetView = layoutManager.findViewByPosition(to)
                        val itemView = layoutManager.findViewByPosition(from)
                        if (itemView != null) {


                            // Same target calculation as the type 7 branch, including the full-row
                            // case.
                            if (recyclerView.indexOfChild(targetView) >= 0 && to != -1) {
                                val spanCount = (layoutManager as GridLayoutManager)
                                    .spanCount


                                var x = targetView!!.left
                                var y = targetView.top

                                // Last row is full: the new item starts the next row
                                if (getChannelSize(3) % spanCount == 0) {
                                    val lastView = layoutManager.findViewByPosition(to - 3)
                                    x = lastView!!.left
                                    y = lastView.top + lastView.height
                                } else {
                                    x += targetView.width
                                }


                                channel.viewType = 3

                                if (onChannelListener != null) {
                                    onChannelListener!!.onMoveToMyChannel(from, to + 1)
                                }

                                startAnimation(itemView, x, y)
                            } else {
                                // Destination not visible: the listener is called without
                                // animation, using the type 5 count when no type 3 item exists.
                                channel.viewType = 3
                                if (to == -1) {
                                    to = getChannelSize(
                                        5
                                    )
                                }
                                if (onChannelListener != null) {
                                    onChannelListener!!.onMoveToMyChannel(from, to + 1)
                                }
                            }

                        }

                        channel.displayMode = 1

                        // Rebinds once the type 4 section is empty, so the type 2 and type 8 rows
                        // shrink.
                        if (getChannelSize(
                                4
                            ) == 0
                        ) {
                            notifyDataSetChanged()
                        }
                    }
                baseViewHolder.setText(R.id.tv_channelname, channel.name)
                // The background and remove badge are set on every bind, because types 3 and 5 use
                // the same layout and style these views differently.
                baseViewHolder.getView<View>(R.id.channel_container).background =
                    mContext.getDrawable(R.drawable.ic_del_round)

                baseViewHolder.getView<View>(R.id.layout_remove).background =
                    mContext.getDrawable(R.drawable.ic_arrow_round)
            }
            3 -> {
                // Taps are ignored while displayMode is -1.
                baseViewHolder.getView<View>(R.id.iv_channel).setOnClickListener {
                    if (channel.displayMode == -1) {
                        return@setOnClickListener
                    }
                    val to: Int
                    // A null isMedia counts as false, which sends the item to the type 4 group at
                    // the first type 2 row.
                    if (channel.isMedia != null && channel.isMedia!!) {
                        channel.viewType = 7
                        // The destination is the first type 6 row itself; to is not offset, unlike
                        // the to + 1 passed to onMoveToMyChannel.
                        to = mediaFirstPosition
                    } else {
                        channel.viewType = 4
                        to = otherFirstPosition
                    }
                    val from = baseViewHolder.adapterPosition
                    val recyclerView = mRecyclerView!!
                    val layoutManager = recyclerView.layoutManager!!
                    val targetView = layoutManager.findViewByPosition(to)
                    val itemView = layoutManager.findViewByPosition(from)
                    if (itemView != null) {


                        // Same visibility test as the other branches: the mirror goes to the
                        // destination row's position only when that row is on screen.
                        if (recyclerView.indexOfChild(targetView) >= 0 && to != -1) {
                            val spanCount = (layoutManager as GridLayoutManager)
                                .spanCount


                            var x = targetView!!.left
                            var y = targetView.top

                            // When the type 3 count leaves exactly one item in the last row, the
                            // target y is lifted by one row height; spanCount 4 and 5 items give 5
                            // % 4 = 1, so y = top - height.
                            if (getChannelSize(
                                    3
                                ) % spanCount == 1
                            ) {
                                y -= targetView.height
                            }


                            if (onChannelListener != null) {
                                onChannelListener!!.onMoveToOtherChannel(from, to)
                            }
                            startAnimation(itemView, x, y)
                        } else {
                            // Destination not on screen: the listener is chosen by the new
                            // viewType, and the mirror is sent to x 0 and the display height,
                            // which slides it downward and left.
                            when (channel.viewType) {
                                4 -> if (onChannelListener != null) {
                                    onChannelListener!!.onMoveToOtherChannel(
                                        from,
                                        otherFirstPosition
                                    )
                                }
                                7 -> if (onChannelListener != null) {
                                    onChannelListener!!.onMoveToOtherChannel(
                                        from,
                                        mediaFirstPosition
                                    )
                                }
                            }
                            startAnimation(
                                itemView, 0,
                                mContext.resources.displayMetrics.heightPixels
                            )
                        }
                    }

                    // Set on every tap that is not ignored, even when itemView was null and no
                    // move was requested.
                    channel.displayMode = 0
                    run {
                        // A section that holds exactly one channel may need its header shown again
                        if (getChannelSize(4) == 1 || getChannelSize(7) == 1) {
                            notifyDataSetChanged()
                        }
                    }
                }
                // A long press dims the icon, remembers it in testView and hands the holder to
                // ItemTouchHelper; returning false leaves the long click unconsumed.
                baseViewHolder.getView<View>(R.id.iv_channel)
                    .setOnLongClickListener {
                        baseViewHolder.getView<View>(R.id.iv_channel).alpha = 0.6f
                        testView = baseViewHolder.getView(R.id.iv_channel)

                        mItemTouchHelper.startDrag(baseViewHolder)
                        false
                    }
                baseViewHolder.getView<View>(R.id.iv_channel)
                    .setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_MOVE -> {
                                if (System.currentTimeMillis() - startTime > 700
                                ) {
                                    baseViewHolder.getView<View>(R.id.iv_channel)
                                        .alpha = 0.6f
                                    mItemTouchHelper.startDrag(baseViewHolder)
                                }
                                return@setOnTouchListener false
                            }
                            MotionEvent.ACTION_DOWN -> {
                                startTime = System.currentTimeMillis()
                                // The buzz comes once the press has been held for 700 ms.
                                channelListFragmnet.vibrate(true)

                                return@setOnTouchListener false
                            }
                            // Up and cancel clear the timer and call vibrate(false), then fall
                            // through to the final return false.
                            MotionEvent.ACTION_CANCEL,
                            MotionEvent.ACTION_UP -> {
                                startTime = 0
                                channelListFragmnet.vibrate(false)
                            }
                            else -> return@setOnTouchListener false
                        }
                        return@setOnTouchListener false
                    }
                // Background, text colour and remove badge are reset on every bind, because types
                // 4 and 5 style the same layout's views differently.
                baseViewHolder.getView<View>(R.id.channel_container).background =
                    mContext.getDrawable(R.drawable.ripple_button)
                baseViewHolder.getView<TextView>(R.id.tv_channelname).textColor = getColor(
                    mContext,
                    R.color.textTitle
                )
                baseViewHolder.setText(R.id.tv_channelname, channel.name)

                baseViewHolder.getView<View>(R.id.layout_remove).background =
                    mContext.getDrawable(R.drawable.ic_del_channel)
            }
            5 -> {
                // Type 5 items hide the remove badge and get no click handler.
                baseViewHolder.getView<View>(R.id.layout_remove)
                    .visibility = View.GONE
                baseViewHolder.getView<TextView>(R.id.tv_channelname).textColor = getColor(
                    mContext,
                    R.color.textTitle
                )
                baseViewHolder.getView<TextView>(R.id.tv_channelname).text =
                    channel.name
            }
            8 -> {
                // The type 8 header is hidden and shrunk to 0 by 0 while no type 4 items exist;
                // otherwise it is shown at wrap-content height and full width.
                val lp = baseViewHolder.getView<FrameLayout>(R.id.layoutHeader).layoutParams
                if (getChannelSize(
                        4
                    ) == 0) {
                    baseViewHolder.getView<View>(R.id.layoutHeader).visibility = View.GONE
                    lp.height = 0
                    lp.width = 0
                } else {
                    baseViewHolder.getView<View>(R.id.layoutHeader).visibility = View.VISIBLE
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                baseViewHolder.getView<View>(R.id.layoutHeader).layoutParams = lp
                // After binding, the header view's id is set to 0; type 9 keeps its id.
                baseViewHolder.getView<View>(R.id.layoutHeader).id = 0
            }

            9 -> {
                // Type 9 follows the same rule as type 8 but depends on the count of type 7 items.
                val lp = baseViewHolder.getView<FrameLayout>(R.id.layoutHeader).layoutParams
                if (getChannelSize(
                        7
                    ) == 0
                ) {
                    baseViewHolder.getView<View>(R.id.layoutHeader).visibility = View.GONE
                    lp.height = 0
                    lp.width = 0
                } else {
                    baseViewHolder.getView<View>(R.id.layoutHeader).visibility = View.VISIBLE
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                baseViewHolder.getView<View>(R.id.layoutHeader).layoutParams = lp
            }

            else -> {
            }
        }
    }

    /**
     * Restores full opacity on the icon remembered by the last long press and does nothing before
     * any long press; icons dimmed by the touch-listener path are not stored in testView, so this
     * does not reach them.
     */
    fun resetItemAlpha() {
        if (testView != null) {
            testView!!.alpha = 1.0f
        }
    }

    /**
     * Slides a snapshot of itemView from its place to (x, y), where x and y are in the
     * RecyclerView's coordinates, like the item's left and top. An item at left 40 and top 300
     * with target (200, 100) gets a translation of (160, -200).
     */
    private fun startAnimation(itemView: View, x: Int, y: Int) {
        // The mirror is added to the RecyclerView's parent, so it is not one of the list's
        // children.
        val parentView = mRecyclerView!!.parent as ViewGroup
        val mirrorView = addMirrorView(parentView, itemView)
        val anim = getTranslateAnimator(
            (x - itemView.left).toFloat(),
            (y - itemView.top).toFloat()
        )
        mirrorView.startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            // On end the mirror is removed; only an INVISIBLE item is changed, and a GONE or
            // VISIBLE one is left as is.
            override fun onAnimationEnd(animation: Animation) {
                parentView.removeView(mirrorView)
                if (itemView.visibility == View.INVISIBLE) {
                    itemView.visibility = View.VISIBLE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }


    /**
     * Builds the snapshot ImageView and places it over the item.
     */
    private fun addMirrorView(parentView: ViewGroup, itemView: View): ImageView {
        // Clearing and re-enabling the drawing cache forces a fresh render; the bitmap is taken
        // before the cache is disabled again.
        itemView.destroyDrawingCache()
        itemView.isDrawingCacheEnabled = true
        val mirrorView = ImageView(itemView.context)
        val bitmap = Bitmap.createBitmap(itemView.drawingCache)
        mirrorView.setImageBitmap(bitmap)
        itemView.isDrawingCacheEnabled = false
        val locations = IntArray(2)
        itemView.getLocationOnScreen(locations)
        val parentLocation = IntArray(2)
        mRecyclerView!!.getLocationOnScreen(parentLocation)
        // The size matches the snapshot. The left margin is the item's screen x, and the top
        // margin is its screen y minus the RecyclerView's, so an item at screen y 520 with the
        // RecyclerView at 220 gets a top margin of 300.
        val params = FrameLayout.LayoutParams(bitmap.width, bitmap.height)
        params.setMargins(locations[0], locations[1] - parentLocation[1], 0, 0)
        parentView.addView(mirrorView, params)
        return mirrorView
    }

    /**
     * Moves from no offset to an absolute offset of (x, y) pixels over ANIM_TIME ms; fillAfter
     * holds the end position until the listener removes the view.
     */
    private fun getTranslateAnimator(x: Float, y: Float): TranslateAnimation {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.ABSOLUTE, x,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.ABSOLUTE, y)
        translateAnimation.duration = ANIM_TIME.toLong()
        translateAnimation.fillAfter = true
        return translateAnimation
    }

}
