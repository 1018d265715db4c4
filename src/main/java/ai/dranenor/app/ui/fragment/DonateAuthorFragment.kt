/*
 * Shows up to three donation messages for one author and offers buttons to donate, open the full
 * message list and read donation help. The arguments carry the author id under "aid" and,
 * optionally, the author info as JSON. initData asks DonateModel for the first page and appends
 * each delivered page to authorItems, the same list the RecyclerView adapter was built on, then
 * refreshes the adapter. Each button wired in initViews passes aid on to another screen: the full
 * list or the checkout web page.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.DonateModel
import ai.dranenor.app.aac.model.GetAuthorDonateMsg
import ai.dranenor.app.adapter.NewsInfoAuthorAdapter
import ai.dranenor.app.retrofit.apirequest.MemberInfoApi
import ai.dranenor.app.ui.activity.LoginActivity
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.SingleFragmentActivity
import ai.dranenor.app.ui.activity.WebViewActivity
import ai.dranenor.app.utils.isLogin
import ai.dranenor.app.utils.openBrowser
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.DonateAuthorLayoutBinding
import com.google.gson.Gson
import org.jetbrains.anko.internals.AnkoInternals
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DonateAuthorFragment: BaseFragment() {
    private lateinit var binding: DonateAuthorLayoutBinding
    private lateinit var donateRv: RecyclerView
    private lateinit var donaterTitle: TextView
    private lateinit var moreBtn: Button

    /**
     * Inflates without attaching to the container; initViews reaches the buttons through binding,
     * so it depends on this having run first.
     */
    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        this.binding = DonateAuthorLayoutBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    companion object {
        /**
         * Bundle key for the author info as a JSON string, parsed with Gson into
         * MemberInfoApi.MemberInfoData.
         */
        private const val ARG_AUTHORINFODATA = "arg_authorinfodata"
    }

    private var rootView: View? = null
    /**
     * Created on first use and scoped to this fragment, so the request and the observer in
     * initData share one DonateModel.
     */
    private val donateMessageModel: DonateModel by lazy { ViewModelProviders.of(this).get(DonateModel::class.java) }
    private var aid = ""
    private var authorName = ""
    /**
     * The adapter holds this same list, so pages appended here show up after notifyDataSetChanged
     * without building a new adapter.
     */
    private val authorItems: ArrayList<Any> = ArrayList()
    /**
     * Relative checkout path whose %s takes the author id, e.g. aid "42" gives
     * "donate/author/42/checkout".
     */
    private val donateUrl = "donate/author/%s/checkout"

    override fun initData() {
        with(arguments) {
            if (this != null) {
                // Missing keys fall back to an empty string, so a fragment without author JSON
                // still requests messages by aid.
                val dataString = this.getString(ARG_AUTHORINFODATA, "")
                aid = this.getString("aid", "")

                // Only non-empty JSON is parsed; otherwise authorName keeps its empty value.
                if (!dataString.isNullOrEmpty()) {
                    val authorInfoData = Gson().fromJson(
                        dataString,
                        MemberInfoApi.MemberInfoData::class.java
                    )

                    authorName = authorInfoData.data?.name.toString()
                }

                // init data
                if (authorItems.size == 0) {
                    // Sent only while the list is empty, so running initData again with items
                    // already loaded does not append the first page a second time; currentId "0"
                    // with size 3 starts at the beginning and asks for three messages.
                    donateMessageModel.action(
                        GetAuthorDonateMsg(
                            mid = MainActivity.userMid,
                            token = MainActivity.userToken,
                            aid = aid,
                            currentId = "0",
                            size = 3,
                        )
                    )
                }

                donateMessageModel.articleDonateMessage.observe(this@DonateAuthorFragment,
                    Observer {
                        // Only content that getContentIfNotHandled still returns is appended; a
                        // null event or null content adds nothing.
                        it?.getContentIfNotHandled()?.let {
                            authorItems.addAll(it.data)
                            donateRv.adapter?.notifyDataSetChanged()
                        }
                    }
                )
            }
        }
    }

    override fun initViews(view: View) {
        rootView = view
        donateRv = view.findViewById(R.id.donate_rv)
        donateRv.layoutManager = LinearLayoutManager(context)
        donateRv.adapter = NewsInfoAuthorAdapter(requireContext(), authorItems, newsInfoAuthorAdapterClick, thumbsClick)
        
        // Opens the full list screen, passing the fragment name and aid as intent extras to
        // SingleFragmentActivity.
        binding.moreBtn.setOnClickListener {
            activity?.let {
                AnkoInternals.internalStartActivity(
                    it,
                    SingleFragmentActivity::class.java,
                    arrayOf(
                        "fragmentName" to "author_donate_msg_list",
                        "aid" to aid
                    )
                )
            }
        }

        binding.donateBtn.setOnClickListener {
            requireContext().let {
                // Donating needs a logged-in user and a non-empty author id; if either is missing
                // the tap does nothing.
                if (isLogin(it)) {
                    if (aid.isNotEmpty()) {
                        activity?.let {
                            AnkoInternals.internalStartActivity(
                                it,
                                WebViewActivity::class.java,
                                arrayOf(
                                    "url_type" to "donate_article",
                                    "webview_url" to donateUrl.format(aid)
                                )
                            )
                        }
                    }
                }
            }
        }

        binding.donateHelpLayout.setOnClickListener {
            requireActivity().let {
                // The help page opens in an external browser rather than in WebViewActivity.
                openBrowser(it, "https://events.publisher.example/donate-help/")
            }
        }

        donaterTitle = view.findViewById(R.id.donater_title)
        moreBtn = view.findViewById(R.id.more_btn)
    }

    /**
     * Overrides nothing, so author-item clicks get only what NewsInfoAuthorAdapterClick provides
     * by default.
     */
    private val newsInfoAuthorAdapterClick = object: NewsInfoAuthorAdapterClick {

    }

    /**
     * Only the "login" action is handled, opening LoginActivity with the bottomToTop animation
     * extra; any other action is ignored.
     */
    private val thumbsClick = object: NewsInfoThumbsAdapterClick {
        override fun onClick(action: String) {
            when(action) {
                "login" -> {
                    AnkoInternals.internalStartActivity(
                        requireActivity(),
                        LoginActivity::class.java,
                        arrayOf("anim" to "bottomToTop")
                    )
                }
            }
        }
    }
}
