/*
 * Shows the list of authors a member follows, and lets the viewer mark authors to unfollow. The
 * unfollow requests are only sent when the fragment is destroyed. initData works out which member
 * to show and asks MemberInfoModel for that member's followed list. Each result is appended to
 * subscribedAuthorData, the same list instance that initViews gives to MemberListAdapter, so
 * notifyDataSetChanged redraws it. Follow taps only flip is_subscribed in that shared list.
 * onDestroy turns every entry left switched off into one merged batch of cancel requests.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.GetMemberAuthorFollewedList
import ai.dranenor.app.aac.model.GetMemberAuthorFollewedListRespModel
import ai.dranenor.app.aac.model.MemberInfoModel
import ai.dranenor.app.adapter.MemberListAdapter
import ai.dranenor.app.retrofit.ApiManager
import ai.dranenor.app.retrofit.apirequest.SubscribedApi
import ai.dranenor.app.retrofit.apirequest.SubscribedAuthorObj
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.MemberPageActivity
import ai.dranenor.app.utils.Constants
import ai.dranenor.app.utils.showDebugLog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.calraria.stormmedia.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubscribedAuthorFragment : BaseFragment() {

    lateinit var rootView: View
    private lateinit var subscribedRv: RecyclerView
    private var hintTv: TextView? = null

    /**
     * Lazy, so the ViewModel is first fetched in initData and is scoped to this fragment.
     */
    private val authorModel by lazy { ViewModelProviders.of(this).get(MemberInfoModel::class.java) }
    /**
     * True when the list is the logged-in user's own; only a false value makes the observer
     * replace the hint text.
     */
    private var isSelf = false

    // The follow button of a row switches it between followed and to-be-unfollowed; a tap on the
    // row opens the author's page.
    private val adapterClick = object : MemberListAdapter.AdapterClickListener {
        override fun onAuthorFollow(memberTid: String) {
            // Matches the row by aid, and an unknown memberTid changes nothing. Two taps on the
            // same row restore is_subscribed to true, so onDestroy sends no cancel for it.
            subscribedAuthorData.find { it.aid == memberTid }?.let { it.is_subscribed = !it.is_subscribed }
            subscribedRv.adapter?.notifyDataSetChanged()
        }

        override fun onAuthorPortraitClick(bundle: Bundle) {
            startActivity(Intent(context, MemberPageActivity::class.java).putExtra("aid", bundle.getString("aid")))
        }
    }
    /**
     * Each emission of the followed list is appended here and nothing clears it, so the adapter
     * always reads this same instance.
     */
    private var subscribedAuthorData = mutableListOf<GetMemberAuthorFollewedListRespModel>()
    /**
     * Built when the fragment is constructed and reused for every cancel request in onDestroy.
     */
    private val subscribeApi = ApiManager.getRetrofitClient(ApiManager.newApiHost)
        .create(SubscribedApi.Service::class.java)
    /**
     * Filled only in onDestroy, one Observable per switched-off author, then merged as a batch.
     */
    private val subscribeRequests = arrayListOf<Observable<Any?>>()

    private var mid = ""

    companion object {
        const val ARG_MID = "arg_mid"

        /**
         * The default empty mid makes initData show the logged-in user's list.
         */
        fun newInstance(mid: String = "") =
            SubscribedAuthorFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MID, mid)
                }
            }

    }

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.fragment_subscribed_author, container, false)

    override fun initData() {
        // Without a mid argument the list belongs to the logged-in user
        arguments?.let {
            // The default "" treats a missing key like an empty one, and the non-empty check is
            // what lets the !! below hold.
            if (it.getString(ARG_MID, "").isNotEmpty()) {
                mid = it.getString(ARG_MID)!!
                isSelf = false
            } else {
                mid = MainActivity.userMid
                isSelf = true
            }
        } ?: run {
            mid = MainActivity.userMid
            isSelf = true
        }

        // Sends both the viewed member's mid and the logged-in user's mid; for the user's own list
        // they are the same value.
        authorModel.action(GetMemberAuthorFollewedList(mid, MainActivity.userMid))
        authorModel.getSubscribedAuthorData.observe(this) {
            // The list shows the followed authors and the hint only an empty list. Its text is only
            // replaced when viewing another member.
            subscribedAuthorData.addAll(it.data)
            subscribedRv.adapter?.notifyDataSetChanged()
            hintTv?.visibility = if (it.data.isEmpty()) View.VISIBLE else View.GONE
            if (!isSelf) {
                hintTv?.text = resources.getString(R.string.t_无订阅作者)
            }
        }
        // An error message shows the hint.
        authorModel.message.observe(this) {
            hintTv?.text = getString(R.string.t_无订阅作者)
            hintTv?.visibility = View.VISIBLE
        }
    }

    override fun initViews(view: View) {
        rootView = view
        hintTv = view.findViewById(R.id.no_data_hint)
        hintTv?.visibility = View.GONE
        subscribedRv = view.findViewById(R.id.commonRv)
        subscribedRv.visibility = View.VISIBLE
        subscribedRv.layoutManager = LinearLayoutManager(context)
        // The adapter receives the live subscribedAuthorData list, so later addAll calls and flag
        // flips show up without a new adapter.
        subscribedRv.adapter = MemberListAdapter(requireContext(), subscribedAuthorData, adapterClick)
    }

    override fun onDestroy() {
        // Sends the pending unsubscribe requests before the fragment goes away
        subscribedAuthorData.filter { !it.is_subscribed }.apply {
            if (isNotEmpty()) {
                // Each author switched off in the list gets one "cancel" request for its
                // channel_token. Nothing switched off sends nothing.
                for (data in this) {
                    val subscribeBody = SubscribedAuthorObj(
                        "YOUR_APP_KEY",
                        Constants.authorChannelToken, data.channel_token,
                        Constants.playerID, Constants.checksumAuthor()
                    )

                    subscribeRequests.add(
                        subscribeApi.requestSubscribedAuthor(
                            MainActivity.userMid,
                            "cancel",
                            subscribeBody
                        )
                    )
                }

                if(subscribeRequests.size > 0) {
                    // Merge runs all cancel requests at once, and toList emits one list only after
                    // every request completes. The first error ends the whole batch and goes to
                    // the error log instead.
                    Observable.merge(subscribeRequests)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).toList().subscribe({
                            showDebugLog("SubscribedAuthorFragment : $it")
                        }) {
                            showDebugLog("authorInfoRequests err : $it")
                        }
                }
            }
        }

        // The cancel requests are only started before this call, so their results arrive after the
        // fragment is destroyed.
        super.onDestroy()
    }
}
