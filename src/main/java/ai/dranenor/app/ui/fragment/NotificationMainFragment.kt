/*
 * Shows a paged notification list that is filled from one NotificationModel, whose
 * notificationData observer merges each page into the held list according to loadType. Becoming
 * visible clears the launcher badge and requests a first page that replaces the list.
 * Pull-to-refresh asks for items newer than the first held item, and scrolling to the bottom asks
 * for items older than the last one. In each case loadType is set before loadMoreData runs, so the
 * observer knows whether to replace, prepend or append the page.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.GetNotificationData
import ai.dranenor.app.aac.model.GetNotificationOriData
import ai.dranenor.app.aac.model.NotificationModel
import ai.dranenor.app.adapter.NotificationAdapter
import ai.dranenor.app.retrofit.apirequest.NotificationApi
import ai.dranenor.app.ui.activity.MainActivity
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.CommonSwipeRefreshLayoutBinding
import com.google.gson.Gson
import com.onesignal.notifications.internal.badges.impl.shortcutbadger.ShortcutBadger

/** Shows the user's notifications in a pull-to-refresh list. */
class NotificationMainFragment : BaseFragment() {

	/**
	 * True only while the user drags or flings, so reaching the end through layout alone starts no
	 * load.
	 */
	private var isScolled: Boolean = false
	/**
	 * Holds "", "new" or "old" and is read by the data observer when a page arrives, so it must be
	 * set before each request.
	 */
	private var loadType: String = ""
	/**
	 * The merged list shown by the adapter; null or empty makes loadMoreData request a first page
	 * with no cursor.
	 */
	private var notificationItems: List<*>? = null
	private var hintTv: TextView? = null

	private lateinit var binding: CommonSwipeRefreshLayoutBinding
	private lateinit var notificationRv: RecyclerView
	private lateinit var commonSwipeRL: SwipeRefreshLayout
	private lateinit var progressBar: FrameLayout

	private var notificationAdapter: NotificationAdapter? = null

	/**
	 * Resolved on first use, which needs the fragment to be attached to a context.
	 */
	private val preferences: SharedPreferences by lazy {
		PreferenceManager.getDefaultSharedPreferences(context)
	}

	private val notificationModel: NotificationModel by lazy {
		ViewModelProviders.of(this)
				.get(NotificationModel::class.java)
	}

	override fun getView(
			inflater: LayoutInflater,
			container: ViewGroup
	): View {
		binding = CommonSwipeRefreshLayoutBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun initData() {
		notificationModel.notificationData.observe(this) {
			// "new" pages go before the held items, "old" pages after them; a first page replaces them.
			val items = Gson().fromJson(it?.get("data"), Array<NotificationApi.NotificationData>::class.java).orEmpty().toList()
			notificationItems = when (loadType) {
				"new" -> items + notificationItems.orEmpty()
				"old" -> notificationItems.orEmpty() + items
				else -> items
			}
			notificationAdapter?.data = notificationItems.orEmpty()
			// The hint stays visible whenever the merged list is empty, including after an empty
			// first page.
			hintTv?.visibility = if (notificationItems.isNullOrEmpty()) View.VISIBLE else View.GONE
			commonSwipeRL.isRefreshing = false
			progressBar.visibility = View.GONE
		}
		// A message event only stops both loading indicators; the held list and hint are left as
		// they were.
		notificationModel.message.observe(this) {
			commonSwipeRL.isRefreshing = false
			progressBar.visibility = View.GONE
		}
	}

	override fun initViews(view: View) {
		binding.apply {
			this@NotificationMainFragment.commonSwipeRL = commonSwipeRL
			this@NotificationMainFragment.commonSwipeRL.setOnRefreshListener(refreshListener)
			notificationRv = view.findViewById(R.id.refresh_rv)
			notificationRv.layoutManager = LinearLayoutManager(context)
			notificationRv.addOnScrollListener(scrollListener)
			notificationAdapter = NotificationAdapter()
			notificationRv.adapter = notificationAdapter
			this@NotificationMainFragment.hintTv = hintTv
			hintTv?.text = resources.getString(R.string.No_Notification_Sorry)
			commonTitle.visibility = View.GONE
			this@NotificationMainFragment.progressBar = progressBar
			// The hint shows until the first page arrives and the observer hides it.
			hintTv?.visibility = View.VISIBLE
		}
	}

	private val adapterClick = object : NotificationAdapter.OnItemClickListener {
		override fun onItemClick(item: GetNotificationOriData?, position: Int) {
		}
	}

	private fun loadMoreData(loadType: String) {
		if (!notificationItems.isNullOrEmpty()) {
			var pm = ""
			if (loadType == "old") {
				// The list holds NotificationApi.NotificationData; another element type throws here.
				val lastItem =
						notificationItems!![notificationItems!!.size - 1] as NotificationApi.NotificationData
				// The last item's sharePm value is the cursor for older items; the first item's is
				// used for newer ones.
				pm = lastItem.sharePm.value
			} else if (loadType == "new") {
				val firstItem =
						notificationItems!![0] as NotificationApi.NotificationData
				pm = firstItem.sharePm.value
			}
			// An empty pm is sent when loadType is neither "old" nor "new".
			val data = GetNotificationData(MainActivity.userMid, lastTime = pm, type = loadType)
			Handler().post { notificationModel.action(data) }
		} else {
			// With nothing held, a plain "old" request is sent with no cursor, and loadType keeps
			// whatever value the caller set.
			notificationModel.action(GetNotificationData(MainActivity.userMid, type = "old"))
		}
	}

	override fun onSupportVisible() {
		super.onSupportVisible()
		ShortcutBadger.removeCount(context)
		// The stored badge count is reset along with the launcher badge, so both start again at
		// zero.
		preferences.edit().putInt("badgeCount", 0).apply()
		progressBar.visibility = View.VISIBLE
		// Cleared so that the observer replaces the list with the fresh first page and does not
		// merge it.
		loadType = ""
		Handler().post { notificationModel.action(GetNotificationOriData(MainActivity.userMid)) }
	}

	private val scrollListener: RecyclerView.OnScrollListener = object :
			RecyclerView.OnScrollListener() {
		private var countItem: Int = 0
		private var lastItem: Int = 0
		override fun onScrollStateChanged(
				recyclerView: RecyclerView,
				newState: Int
		) {
			super.onScrollStateChanged(recyclerView, newState)
			// These AbsListView constants share their values with RecyclerView's dragging and
			// settling states.
			if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
					|| newState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
			) {
				isScolled = true
			} else {
				isScolled = false
			}
		}

		override fun onScrolled(
				recyclerView: RecyclerView,
				dx: Int,
				dy: Int
		) {
			if (notificationRv.layoutManager is LinearLayoutManager) {
				val linearLayoutManager: LinearLayoutManager =
						notificationRv.getLayoutManager() as LinearLayoutManager
				lastItem =
						linearLayoutManager.findLastCompletelyVisibleItemPosition()
				countItem = linearLayoutManager.getItemCount()
			}
			// Load older items once the last item is fully visible while scrolling
			if (isScolled && countItem != lastItem) {
				// With 20 items, lastItem becomes 19 when the final row is fully visible, and 19
				// == 20 - 1 triggers a load of older items.
				if (lastItem == countItem - 1) {
					loadType = "old"
					loadMoreData("old")
				}
			}
		}
	}
	private val refreshListener =
			SwipeRefreshLayout.OnRefreshListener {
				// The spinner is turned off by the data or message observer once the request
				// answers.
				commonSwipeRL.isRefreshing = true
				loadType = "new"
				loadMoreData(loadType)
			}

	companion object {
		fun newInstance(
		): NotificationMainFragment {
			// No arguments are put into the bundle; the fragment reads all its state from
			// MainActivity.userMid and its model.
			val args = Bundle()
			val fragment = NotificationMainFragment()
			fragment.arguments = args
			return fragment
		}
	}
}
