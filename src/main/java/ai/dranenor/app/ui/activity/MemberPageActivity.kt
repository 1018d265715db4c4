/*
 * Shows the profile page of an author, collaborator or member, chosen by the "aid" or "mid" extra.
 * initData asks MemberInfoModel for the member data and observes its loading, message, member
 * data, follow state and count streams. When the member data arrives, the header, counts and tabs
 * are filled, and a logged-in user's follow state and counts are requested. initView wires the
 * back, follow, count, donate and donor-message controls to the stored member data and aid.
 */
package ai.dranenor.app.ui.activity

import ai.dranenor.app.aac.model.CheckSubscribed
import ai.dranenor.app.aac.model.DonateModel
import ai.dranenor.app.aac.model.GetMemberData
import ai.dranenor.app.aac.model.GetMemberInfoCount
import ai.dranenor.app.aac.model.MemberInfoModel
import ai.dranenor.app.aac.model.SetSubscribed
import ai.dranenor.app.retrofit.apirequest.MemberInfoApi
import ai.dranenor.app.utils.isLogin
import ai.dranenor.app.utils.showStormMediaToastMsg
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.MemberMainLayoutNewBinding
import cc.calraria.stormmedia.databinding.MemberPageTabItemBinding
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk21.coroutines.onClick
import org.jetbrains.anko.startActivity

class MemberPageActivity : BaseActivity() {

	private lateinit var binding: MemberMainLayoutNewBinding
	/**
	 * Position of the last selected tab, stored by tabListener.
	 */
	private var currentTabPos = 0
	
	val memberModel by lazy {
		ViewModelProviders.of(this).get(MemberInfoModel::class.java)
	}
	
	/**
	 * Titles of the tabs now shown; reSetTab reads them by tab position, so they must match the
	 * tab layout's tabs.
	 */
	private var tabs = arrayOf<String>()
	private val authorTabs = arrayOf("文章", "收藏")
	private val collaboratorTabs = arrayOf("文章")
	private val memberTabs = arrayOf("收藏")
	
	private var mFragmentList = arrayListOf<Any>()
	
	private var aid = ""
	private var mid = ""
	
	private var subscribed = false
	
	// Member data for the fan, follow and subscribe actions, set when the page's data arrives
	private var memberInfoData: MemberInfoApi.MemberInfoData? = null
	
	/**
	 * String.format fills %s with aid, so aid "12" gives "donate/author/12/checkout".
	 */
	private val donateUrl = "donate/author/%s/checkout"
	private val authorItems = ArrayList<Any>()
	private val donateMessageModel by lazy {
		ViewModelProviders.of(this).get(DonateModel::class.java)
	}
	
	private val newsInfoAuthorAdapterClick = object {}
	
	private val thumbsClick = object {}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// The layout is inflated and stored in baseBinding before super.onCreate; initView reads
		// it back as binding.
		baseBinding = MemberMainLayoutNewBinding.inflate(layoutInflater).apply { executePendingBindings() }
		setContentView(baseBinding.root)
		super.onCreate(savedInstanceState)
	}

	override fun initData() {
		aid = intent.extras?.getString("aid") ?: ""
		mid = intent.extras?.getString("mid") ?: ""
		
		// aid takes precedence; without it the request goes by mid, which is empty if neither
		// extra was passed.
		when {
			aid.isNotEmpty() -> memberModel.action(GetMemberData(aid))
			(aid.isEmpty()) -> memberModel.action(GetMemberData(mid = mid))
		}
		
		memberModel.loading.observe(this, Observer {
			it?.let {
				if (it) {
					binding.progressBar.setVisibility(VISIBLE)
				} else {
					// The bar hides one second after loading ends, not at once.
					Handler().postDelayed({
						binding.progressBar.setVisibility(GONE)
					}, 1000)
				}
			}
		})
		
		memberModel.message.observe(this, Observer { message ->
			message?.let {
				// A failed follow check only hides the follow button; any other message shows the
				// no-data toast and closes the page.
				if (it == "CheckSubscribedFailed") {
					binding.memberSubscribedBtn.setVisibility(GONE)
				} else {
					//訊息
					showStormMediaToastMsg(this, this.resources.getString(R.string.no_data))
					finish()
				}
			}
		})
		
		// The page shows the author or member; a logged-in member also gets the follow state and
		// the counts of the badge service. An answer without data shows the no-data toast.
		memberModel.memberInfoData.observe(this, Observer {
			val data = it.data
			if (data == null) {
				showStormMediaToastMsg(this, this.resources.getString(R.string.no_data))
				return@Observer
			}
			memberInfoData = it
			// aid is replaced from the answer, so a page opened by mid still gets the aid for the
			// donate buttons and the follow check; a null aid leaves it empty and the donate
			// buttons then do nothing.
			aid = it.aid ?: ""
			binding.memberTitleTv.text = data.name
			binding.memberDescTv.text = data.description ?: ""
			binding.memberDescTv.visibility = if (data.description.isNullOrEmpty()) GONE else VISIBLE
			if (!data.avatar.isNullOrEmpty()) Picasso.with(this).load(data.avatar).into(binding.memberImg)
			binding.donateBtn.visibility = if (data.donate_enabled) VISIBLE else GONE
			setCounts(data.article_count, data.fans_count, data.follow_count)
			setTabs(it.type)
			if (isLogin(this, false)) {
				// The follow check needs an aid, but the count request runs with an empty aid too.
				if (aid.isNotEmpty()) memberModel.action(CheckSubscribed(MainActivity.userMid, "author", aid))
				memberModel.action(GetMemberInfoCount(MainActivity.userMid, MainActivity.userToken, aid, it.mid ?: ""))
			}
		})
		
		memberModel.getSubscribedData.observe(this, Observer {
			// Missing data counts as not followed.
			subscribed = it.data?.subscribed == true
			binding.memberSubscribedBtn.isSelected = subscribed
		})
		
		memberModel.memberInfoCount.observe(this, Observer {
			// Counts from this answer replace those taken from the member data.
			it.data?.let { count -> setCounts(count.article_count, count.fans_count, count.follow_count) }
		})
	}
	
	override fun initView(bundle: Bundle?) {
		binding = baseBinding as MemberMainLayoutNewBinding
		
		binding.memberBackArw.setOnClickListener { finish() }
		
		binding.memberSubscribedBtn.setOnClickListener {
			if (isLogin(this, true)) {
				// The local flag flips first, so the update sends the new state: true follows,
				// false unfollows.
				subscribed = !subscribed
				binding.memberSubscribedBtn.isSelected = subscribed
				memberInfoData!!.let {
					// The update carries the stored member's aid and the new flag.
					memberModel.action(SetSubscribed(MainActivity.userMid, "author", it.aid, subscribed, this))
				}
			}
		}
		
		binding.memberDescTv.setMovementMethod(LinkMovementMethod.getInstance());
		
		
		binding.countArticlesTv.onClick {
			// The article count jumps to the first tab and collapses the app bar.
			binding.memberTabLayout.getTabAt(0)?.select()
			binding.mAppBar.setExpanded(false)
		}
		
		binding.countFansTv.onClick {
			// The author's fans and the member's followed authors open as lists of their own.
			startActivity(intentFor<SingleFragmentActivity>("fragmentName" to "fans_list", "arg_aid" to memberInfoData!!.aid, "arg_mid" to memberInfoData!!.mid))
		}
		
		binding.countFollowsTv.onClick {
			startActivity(intentFor<SingleFragmentActivity>("fragmentName" to "subscribed_author_list", "arg_mid" to memberInfoData!!.mid))
		}
		
		// The donate title is formatted with an empty argument.
		binding.donateBtn.setText(getString(R.string.donateBtnTitle,""))
		binding.donateBtn.onClick {
			// Donating needs a logged-in user and a known aid; it opens the checkout page in
			// WebViewActivity.
			if(isLogin(this@MemberPageActivity) && aid.length > 0) startActivity<WebViewActivity>("url_type" to "donate_article", "webview_url" to String.format(donateUrl, aid))
		}
		
		binding.donateNowBtn.onClick {
			if(isLogin(this@MemberPageActivity) && aid.length > 0) startActivity<WebViewActivity>("url_type" to "donate_article", "webview_url" to String.format(donateUrl, aid))
		}
		
		binding.viewDonaterMsgBtn.onClick {
			// The two buttons swap visibility with the message list, so only one of view and hide
			// is shown at a time.
			binding.viewDonaterMsgBtn.setVisibility(GONE)
			binding.hideDonaterMsgBtn.setVisibility(VISIBLE)
			binding.llDonateMessage.setVisibility(VISIBLE)
		}
		
		binding.hideDonaterMsgBtn.onClick {
			binding.viewDonaterMsgBtn.setVisibility(VISIBLE)
			binding.hideDonaterMsgBtn.setVisibility(GONE)
			binding.llDonateMessage.setVisibility(GONE)
		}
	}
	
	/**
	 * Sets the three count labels and makes them visible; both the member data and the count
	 * answer call it.
	 */
	private fun setCounts(articles: Int, fans: Int, follows: Int) {
		binding.countArticlesTv.text = getString(R.string.count_articles, articles)
		binding.countFansTv.text = getString(R.string.count_fans, fans)
		binding.countFollowsTv.text = getString(R.string.count_follows, follows)
		binding.countArticlesTv.visibility = VISIBLE
		binding.countFansTv.visibility = VISIBLE
		binding.countFollowsTv.visibility = VISIBLE
	}
	
	// Tabs by the page's type: an author has articles and favourites, a collaborator articles, a
	// member favourites.
	private fun setTabs(type: String?) {
		tabs = when (type) {
			"author" -> authorTabs
			"collaborator" -> collaboratorTabs
			else -> memberTabs
		}
		// Old tabs are removed first, so a repeated answer doesn't add its tabs twice.
		binding.memberTabLayout.removeAllTabs()
		for (i in tabs.indices) {
			val tabBinding = MemberPageTabItemBinding.inflate(layoutInflater, binding.memberTabLayout, false)
			tabBinding.setTitle(tabs[i])
			tabBinding.executePendingBindings()
			binding.memberTabLayout.addTab(binding.memberTabLayout.newTab().setCustomView(tabBinding.root))
			// Each new tab gets its title and the unselected colour here.
			reSetTab(i)
		}
		binding.memberTabLayout.addOnTabSelectedListener(tabListener)
		// addTab selects the first tab before the listener is attached, so the first tab is
		// highlighted by hand.
		updateTab(0)
	}
	
	/**
	 * A selected tab gets the highlight colour; an unselected one gets its title and the plain
	 * colour back.
	 */
	private val tabListener = object : TabLayout.OnTabSelectedListener {
		override fun onTabSelected(tab: TabLayout.Tab) {
			currentTabPos = tab.position
			updateTab(tab.position)
		}
		
		override fun onTabUnselected(tab: TabLayout.Tab) {
			reSetTab(tab.position)
		}
		
		override fun onTabReselected(tab: TabLayout.Tab) {}
	}
	
	private fun reSetTab(position: Int) {
		val view = binding.memberTabLayout.getTabAt(position)?.customView
		// getTabAt returns null for an unknown position, which skips both updates.
		view?.findViewById<TextView>(R.id.tab_title_tv)?.setText(tabs[position])
		view?.findViewById<TextView>(R.id.tab_title_tv)?.setTextColor(resources.getColor(R.color.cp_s6_light))
	}
	
	private fun updateTab(position: Int) {
		val view = binding.memberTabLayout.getTabAt(position)?.customView
		// Only the colour changes; the title set by reSetTab stays.
		view?.findViewById<TextView>(R.id.tab_title_tv)?.setTextColor(resources.getColor(R.color.color_CCBCA8))
	}
	
	override fun onResume() {
		super.onResume()
	}
}
