/*
 * Builds the member options screen: it inflates a view binding, labels each option row from an XML
 * string map, and sends every click through one onClick that opens login, list, web-page or store
 * screens. Login state comes from MainActivity.userToken and userMid, which decide the login and
 * logout buttons, the login row's text, and whether MemberModel and StormHomeModel are asked for
 * user info and membership data. Two privacy toggles share one listener that picks a public or
 * private action by the toggle's tag. onSupportVisible writes to the lateinit binding, so it
 * relies on initViews having run first.
 */
package ai.dranenor.app.ui.fragment

import cc.calraria.stormmedia.R
import ai.dranenor.app.aac.model.CollectPublic
import ai.dranenor.app.aac.model.CollectUnPublic
import ai.dranenor.app.aac.model.GetMemberShipData
import ai.dranenor.app.aac.model.GetUserInfo
import ai.dranenor.app.aac.model.MemberModel
import ai.dranenor.app.aac.model.StormHomeModel
import ai.dranenor.app.aac.model.SubscribedPublic
import ai.dranenor.app.aac.model.SubscribedUnPublic
import ai.dranenor.app.retrofit.apirequest.UserInfoApi
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.SingleFragmentActivity
import ai.dranenor.app.ui.activity.WebViewActivity
import ai.dranenor.app.utils.AESUtils
import ai.dranenor.app.utils.CircleTransform
import ai.dranenor.app.utils.VersionPw
import ai.dranenor.app.utils.darkBg
import ai.dranenor.app.utils.getDefaultPhoto
import ai.dranenor.app.utils.getHashMapRes
import ai.dranenor.app.utils.isLogin
import ai.dranenor.app.utils.showStormMediaToastMsg
import ai.dranenor.app.utils.viewAvoidDoubleClick

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cc.calraria.stormmedia.databinding.OptionFgtLayoutBinding

import com.google.gson.Gson
import com.squareup.picasso.Picasso

import org.jetbrains.anko.startActivity

/**
 * Options page fragment; it is its own click listener, so every row and button registers `this`
 * and onClick tells them apart by view id.
 */
class MemberOptionFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Factory that attaches an empty Bundle, so `arguments` is non-null but carries no keys.
         */
        fun newInstance(): MemberOptionFragment {
            val args = Bundle()
            val fragment = MemberOptionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in getView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OptionFgtLayoutBinding
    /**
     * Set in initViews; onSupportVisible treats a non-null value as the sign that the views exist
     * before it touches the avatar and login row.
     */
    private var rootView: View? = null
    /**
     * Both toggles are taken from the included privacy layouts in initViews and tagged there so
     * checkedListener can tell them apart.
     */
    private lateinit var collectToggle: ToggleButton
    private lateinit var subscribeToggle: ToggleButton
    /**
     * Resolved on first access with the fragment's context at that moment; it holds the stored
     * avatar URL read in onSupportVisible.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * ViewModelProviders.of(this) scopes the model to this fragment, so it outlives configuration
     * changes but is not shared with the host activity.
     */
    private val memberModel: MemberModel by lazy {
        ViewModelProviders.of(this).get(MemberModel::class.java)
    }

    private val stormHomeModel: StormHomeModel by lazy {
        ViewModelProviders.of(this).get(StormHomeModel::class.java)
    }

    /**
     * Built on first showVersionPw call; the second argument is true when MainActivity reports
     * that the installed version is not the latest. onItemClick is declared below but is already
     * set by then, because property initializers finish in the constructor before any click can
     * force this lazy value.
     */
    private val versionPw: VersionPw by lazy {
        VersionPw(
            requireContext(),
            !MainActivity.isLatestVersion,
            onItemClick
        )
    }
    /**
     * Receives taps from inside the version popup and only reacts to the update-link and ID rows;
     * any other itemId is ignored.
     */
    private val onItemClick = object :
        VersionPw.OnItemClick {
        override fun onItemClick(itemId: Int, value: Int) {
            when (itemId) {
                R.id.link_to_update_tv -> {
                    // Opens the store listing for this app's own package with an ACTION_VIEW
                    // intent.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity?.packageName}")))
                }
                R.id.user_id_token_tv -> {
                    // The `!!` throws if the fragment is detached when the popup item is tapped.
                    val clipboard: ClipboardManager = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies MainActivity.idfa to the clipboard as plain text with no label.
                    val clip = ClipData.newPlainText(null, MainActivity.idfa)
                    clipboard.setPrimaryClip(clip)
                    if (clipboard.hasPrimaryClip()) {
                        val item = clipboard.primaryClip!!.getItemAt(0)
                        item.text
                    }
                    // The confirmation toast is shown after the copy, whatever the clipboard read
                    // above returns.
                    showStormMediaToastMsg(context, getString(R.string.picked_android_id))
                }
            }
        }
    }

    /**
     * One listener for both privacy toggles; the view tag chooses collect or subscribe, and the
     * new checked state chooses the public (checked) or unpublic (unchecked) action. Android also
     * calls it for setChecked done in code, so setting a toggle in code would send a request too.
     */
    private val checkedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        when (buttonView.tag) {
            "collect" -> {
                // Same value as the isChecked parameter; for example, turning the collect toggle
                // on sends CollectPublic with the current mid and token.
                if (buttonView.isChecked) {
                    memberModel.action(CollectPublic(MainActivity.userMid, MainActivity.userToken))
                } else {
                    memberModel.action(CollectUnPublic(MainActivity.userMid, MainActivity.userToken))
                }
            }
            "subscribe" -> {
                if (buttonView.isChecked) {
                    memberModel.action(
                        SubscribedPublic(
                            MainActivity.userMid,
                            MainActivity.userToken
                        )
                    )
                } else {
                    memberModel.action(
                        SubscribedUnPublic(
                            MainActivity.userMid,
                            MainActivity.userToken
                        )
                    )
                }
            }
        }
    }


    /**
     * attachToRoot is false, so the layout is not added to the container here; the returned root
     * is handed back to the caller, and binding is ready for initViews.
     */
    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = OptionFgtLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires the whole screen in one pass: row labels and icons, click targets, the version text,
     * the first user-info or avatar load, the privacy toggles, and finally the login or logout
     * button state.
     */
    override fun initViews(view: View) {
        rootView = view
        inifFgt()
        // The map may be null, and each lookup may miss; a null label is set on the TextView,
        // which then shows empty text.
        val langHashMap =
            getHashMapRes(requireContext(), cc.calraria.stormmedia.R.xml.member_optionkeys_fgt_resources)
        binding.memCoverImg.setOnClickListener(this)
        binding.memberSet.itemTv.text = langHashMap?.get("member_set")
        binding.memberSet.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_24)
        binding.memberSet.root.setOnClickListener(this)

        binding.memberPremium.itemTv.text = langHashMap?.get("member_premium")
        binding.memberPremium.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_1_29)
        binding.memberPremium.root.setOnClickListener(this)

        binding.memberPrivacy.itemTv.text = langHashMap?.get("member_privacy")
        binding.memberPrivacy.optionItemImg.setImageResource(R.drawable.member_map_1_29_a)
        binding.memberPrivacy.root.setOnClickListener(this)

        binding.memberChannel.itemTv.text = langHashMap?.get("member_channel")
        binding.memberChannel.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_25)
        binding.memberChannel.root.setOnClickListener(this)

        binding.memberFollower.itemTv.text = langHashMap?.get("member_author")
        binding.memberFollower.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_49)
        binding.memberFollower.root.setOnClickListener(this)

        binding.memberFavor.itemTv.text = langHashMap?.get("member_favor")
        binding.memberFavor.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_26)
        binding.memberFavor.root.setOnClickListener(this)

        binding.memberNotification.itemTv.text = langHashMap?.get("member_notification")
        binding.memberNotification.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_1_28)
        binding.memberNotification.root.setOnClickListener(this)

        binding.memberFCM.itemTv.text = langHashMap?.get("member_notification")
        binding.memberFCM.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_1_27)
        binding.memberFCM.root.setOnClickListener(this)

        binding.memberDonate.itemTv.text = langHashMap?.get("member_donate")
        binding.memberDonate.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_28)
        binding.memberDonate.root.setOnClickListener(this)

        binding.memberCoupon.itemTv.text = langHashMap?.get("member_coupon")
        binding.memberCoupon.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_29)
        binding.memberCoupon.root.setOnClickListener(this)

        // With a token present the row shows the logged string resource; otherwise it shows the
        // mapped login label.
        binding.memberLogin.itemTv.text = if(MainActivity.userToken.isNotEmpty()) resources.getString(R.string.logged) else langHashMap?.get("member_login")
        binding.memberLogin.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map30_1)
        binding.memberLogin.root.setOnClickListener(this)

        binding.loginButton.setOnClickListener(this)
        binding.logoutButton.setOnClickListener(this)

        val params: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, 0)
        binding.optionItemVersionImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_37)

        binding.memberLine.itemTv.text = langHashMap?.get("member_line")
        binding.memberLine.root.setOnClickListener(this)
        binding.memberLine.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_33)

        binding.ratingApp.itemTv.text = langHashMap?.get("member_rating")
        binding.ratingApp.root.setOnClickListener(this)
        binding.ratingApp.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_32)

        binding.contactUs.itemTv.text = langHashMap?.get("member_contactus")
        binding.contactUs.root.setOnClickListener(this)
        binding.contactUs.optionItemImg.setImageResource(cc.calraria.stormmedia.R.drawable.member_map_31)
        // Reads the versionName getter, which queries the package manager each time.
        binding.versionTv.text = versionName

        // Logged in: ask MemberModel for user info and subscribe to both LiveData streams with
        // this fragment as lifecycle owner, so observers stop when it is destroyed. Logged out:
        // show the default photo instead.
        if (isLogin(requireContext(), false)) {
            memberModel.action(GetUserInfo(MainActivity.userMid, MainActivity.userToken))
            val userInfoData = memberModel.userInfoData
            userInfoData.observe(this@MemberOptionFragment,
                Observer<UserInfoApi.UserInfoData> { _ ->
                })

            // Only observed here; the membership request itself is sent by handleVVIPStatus from
            // onSupportVisible.
            val memberShipData = stormHomeModel.memberShipData
            memberShipData.observe(this, { result ->

            })

        } else {
            // Picasso loads the default photo, crops it to a circle and puts it in the avatar
            // view.
            Picasso.with(context).load(getDefaultPhoto())
                .transform(CircleTransform())
                .into(binding.memAvatarImg);
        }

        // Title and body share format strings and differ only in the inserted noun, favorites here
        // and the subscription list below.
        binding.collectPrivacy.privacyTitle.text =
            String.format(getString(cc.calraria.stormmedia.R.string.make_acc_public), getString(cc.calraria.stormmedia.R.string.i_favorite))
        binding.collectPrivacy.privacyContent.text =
            String.format(getString(cc.calraria.stormmedia.R.string.acc_privacy_content), getString(cc.calraria.stormmedia.R.string.i_favorite))
        collectToggle = binding.collectPrivacy.privacyToggle
        // The tag must match the "collect" branch in checkedListener, or changes on this toggle
        // send nothing.
        collectToggle.tag = "collect"
        // Attached after the tag is set, so every change already reaches the right branch.
        collectToggle.setOnCheckedChangeListener(checkedListener)

        binding.sbuscribedPrivacy.privacyTitle.text =
            String.format(getString(cc.calraria.stormmedia.R.string.make_acc_public), getString(cc.calraria.stormmedia.R.string.subscribe_list))
        binding.sbuscribedPrivacy.privacyContent.text =
            String.format(getString(cc.calraria.stormmedia.R.string.acc_privacy_content),getString(cc.calraria.stormmedia.R.string.subscribe_list))
        subscribeToggle = binding.sbuscribedPrivacy.privacyToggle
        // Must match the "subscribe" branch in checkedListener.
        subscribeToggle.tag = "subscribe"
        subscribeToggle.setOnCheckedChangeListener(checkedListener)

        binding.versionInfoTv.setOnClickListener(this)

        // Runs last so the login and logout buttons match the token once all views are wired.
        handleLoginStatus()
    }

    private fun inifFgt() {
    }

    override fun initData() {
    }

    /**
     * A null view is ignored; viewAvoidDoubleClick is called before dispatch; an id that matches
     * no branch does nothing.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        viewAvoidDoubleClick(v)

        when (v.id) {
            cc.calraria.stormmedia.R.id.version_info_tv -> {
                // Shows the version popup centred on the window and dims the screen behind it.
                showVersionPw()
            }
            cc.calraria.stormmedia.R.id.member_set -> {
                // Most entries are gated by isLogin; they open their screen only when it returns
                // true.
                if (isLogin(v.context)) {
                    if ( activity != null) {
                        activity!!.startActivity<SingleFragmentActivity>(
                            "fragmentName" to "login",
                            "isLogin" to true
                        )
                    }
                }
            }
            // Channel list opens without a login check.
            cc.calraria.stormmedia.R.id.member_channel -> {
                if ( activity != null) {
                    var fragmentName: String = "channel_list"
                    activity!!.startActivity<SingleFragmentActivity>(
                        "fragmentName" to fragmentName
                    )
                }
            }
            cc.calraria.stormmedia.R.id.member_Favor -> {
                if (isLogin(v.context)) {
                    var fragmentName: String = "favor"
                    if ( activity != null) {
                        activity!!.startActivity<SingleFragmentActivity>(
                            "fragmentName" to fragmentName
                        )
                    }
                }
            }
            cc.calraria.stormmedia.R.id.member_premium -> {
                if (isLogin(v.context)) {
                    if ( activity != null) {
                        activity!!.startActivity<WebViewActivity>("webview_url" to "https://www.news.example/member/premium/manage")
                    }
                }
            }
            // isLogin is called here with true as its second argument.
            cc.calraria.stormmedia.R.id.member_privacy -> {
                if (isLogin(v.context, true)) {
                    // Each privacy panel flips independently: GONE becomes VISIBLE, while VISIBLE
                    // or INVISIBLE becomes GONE, so one tap shows or hides both panels together.
                    binding.collectPrivacy.root.visibility = if(binding.collectPrivacy.root.visibility == View.GONE) View.VISIBLE else View.GONE
                    binding.sbuscribedPrivacy.root.visibility = if(binding.sbuscribedPrivacy.root.visibility == View.GONE) View.VISIBLE else View.GONE
                }
            }
            cc.calraria.stormmedia.R.id.member_auth -> {
                if (isLogin(v.context)) {
                    if ( activity != null) {
                        activity!!.startActivity<SingleFragmentActivity>(
                            "fragmentName" to "login",
                            "isLogin" to true
                        )
                    }
                }
            }
            cc.calraria.stormmedia.R.id.member_follower -> {
                if (isLogin(v.context)) {
                    var fragmentName: String = "author_list"
                   if ( activity != null) {
                       activity!!.startActivity<SingleFragmentActivity>(
                           "fragmentName" to fragmentName
                       )
                   }
                }
            }
            cc.calraria.stormmedia.R.id.member_notification -> {
                if (isLogin(v.context)) {
                    var fragmentName: String = "notification"
                    if ( activity != null) {
                        activity!!.startActivity<SingleFragmentActivity>(
                            "fragmentName" to fragmentName
                        )
                    }
                }
            }
            // Passes a path plus url_type instead of a full URL; WebViewActivity receives both
            // extras as given.
            cc.calraria.stormmedia.R.id.member_donate -> {
                if (isLogin(v.context)) {
                    if ( activity != null) {
                        activity!!.startActivity<WebViewActivity>("url_type" to "donate_history", "webview_url" to "member/donation-list")
                    }
                }
            }
            cc.calraria.stormmedia.R.id.member_coupon -> {
                if (isLogin(v.context)) {
                    if ( activity != null) {
                        activity!!.startActivity<WebViewActivity>("webview_url" to "https://www.news.example/coupon")
                    }
                }
            }
            // The push row (member_FCM) opens the cloud message settings.
            cc.calraria.stormmedia.R.id.member_FCM -> {
                if (isLogin(v.context)) {
                    if ( activity != null) {
                        var fragmentName: String = "cloud_message_set"
                        activity!!.startActivity<SingleFragmentActivity>(
                            "fragmentName" to fragmentName
                        )
                    }
                }

            }
            // Login row, login button and logout button all go through switchLoginAndLogout and so
            // open the same login screen.
            cc.calraria.stormmedia.R.id.member_login -> {
                if ( activity != null) {
                    switchLoginAndLogout(v.context)
                }
            }
            cc.calraria.stormmedia.R.id.login_button -> {
                if ( activity != null) {
                    switchLoginAndLogout(v.context)
                }
            }
            cc.calraria.stormmedia.R.id.logout_button -> {
                if ( activity != null) {
                    switchLoginAndLogout(v.context)
                }
            }
            cc.calraria.stormmedia.R.id.member_line -> {
                // ACTION_VIEW on an external URL; startActivity throws ActivityNotFoundException
                // if no installed app can handle it.
                val url = "http://line.me/ti/p/%40newsexample"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
            // Same store-listing intent as the popup's update link.
            cc.calraria.stormmedia.R.id.rating_app -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${activity?.packageName}")
                    )
                )
            }
            cc.calraria.stormmedia.R.id.contact_us -> {
                if ( activity != null) {
                    activity!!.startActivity<WebViewActivity>("webview_url" to "https://www.news.example/contacts")
                }
            }
        }
    }

    /**
     * Opens the login fragment with isLogin set to false whatever the current token is; deciding
     * between login and logout is left to that screen.
     */
    private fun switchLoginAndLogout(context: Context) {
        MainActivity.userData
        if ( activity != null) {
            activity!!.startActivity<SingleFragmentActivity>(
                "fragmentName" to "login",
                "isLogin" to false
            )
        }

    }

    private fun showVersionPw() {
        // Anchored to the activity's decor view at the centre with no offset; requireActivity
        // throws if the fragment is detached.
        versionPw.showAtLocation(
            requireActivity().window.decorView,
            Gravity.CENTER, 0, 0
        )
        // Dims the background only when the popup really opened.
        if (versionPw.isShowing) {
            darkBg(requireActivity(), true)
        }
        // Set again on each call; dismissing undims the activity, undoing the darkBg call above.
        versionPw.setOnDismissListener {
            darkBg(requireActivity(), false)
        }
    }

    /**
     * Refreshes the header each time the fragment becomes visible: it clears the name, reloads the
     * avatar, resets the login row text, then updates the button state and membership badge.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        MainActivity.userData
        var stringUserData: String? = null
        // getString is given "" as the default, so `!!` holds when the key is missing; the data is
        // read from the encrypted preferences.
        if (AESUtils.getEncryptedSharedPreferences(context).getString("userData", "")!!.isNotEmpty()) {
            stringUserData =
                AESUtils.getEncryptedSharedPreferences(context).getString("userData", "")
            Gson().fromJson(stringUserData, UserInfoApi.UserInfoData::class.java)
        }
        MainActivity.userData
        // The name is cleared on every showing; onActivityResult can set it again after a
        // successful login.
        binding.memberNameTv.text = ""

        if (rootView != null) {
            // The avatar is reloaded only when a URL is stored; with no stored URL the view keeps
            // whatever image it had, such as the default set in initViews.
            if (preferences.getString("userAvatarUrl", "")!!.isNotEmpty()) {
                var userAvatarUrl: String = preferences.getString("userAvatarUrl", "").toString()
                if (preferences.getString("userAvatarUrl", "")!!.isNotEmpty()) {
                    userAvatarUrl = preferences.getString("userAvatarUrl", "").toString()
                } else {
                    userAvatarUrl = getDefaultPhoto()
                }
                Picasso.with(context).load(userAvatarUrl)
                    .transform(CircleTransform())
                    .into(binding.memAvatarImg)
            }
        }


        if (rootView != null) {
            if (binding.memberLogin != null) {
                // Unlike initViews, the logged-out text here comes from a string resource rather
                // than the XML map.
                binding.memberLogin.itemTv.text =
                    if (MainActivity.userToken.isNotEmpty()) resources.getString(R.string.logged) else resources.getString(
                        R.string.login_stormmedia
                    )
            }
        }

        // The button state is applied before the membership request, so it does not wait for the
        // network.
        handleLoginStatus()
        handleVVIPStatus()
    }

    /**
     * The token alone decides: a non-empty token hides the login panel and shows logout, and an
     * empty token does the opposite.
     */
    private fun handleLoginStatus() {

        if (MainActivity.userToken.isNotEmpty()) {
            binding.loginConstraintLayout.visibility = View.GONE
            binding.logoutButton.visibility = View.VISIBLE
        } else {
            binding.loginConstraintLayout.visibility = View.VISIBLE
            binding.logoutButton.visibility = View.GONE
        }
    }

    /**
     * Logged in: only send the membership request, whose result goes to memberShipData. Logged
     * out: hide the premium row's badge right away.
     */
    private fun handleVVIPStatus() {
        if (isLogin(requireContext(), false)) {
            stormHomeModel.action(
                GetMemberShipData(
                    MainActivity.userMid,
                    MainActivity.userToken
                )
            )
        } else {
            binding.memberPremium.vvipTv.visibility = View.GONE
        }
    }

    /**
     * Updates the header only for RESULT_OK with a non-empty login_nickName extra; any other
     * result leaves the name and login row as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (data?.getStringExtra("login_nickName") != null) {
                if (data.getStringExtra("login_nickName")!!.isNotEmpty()) {
                    // Shows the returned nickname and marks the login row as logged in, without
                    // waiting for a refreshed token.
                    binding.memberNameTv.text = data.getStringExtra("login_nickName")
                    binding.memberLogin.itemTv.text = resources.getString(R.string.logged)
                }
            }
        }

    }

    /**
     * The installed versionName, or "" if the lookup fails; it recomputes on each access and
     * requires an attached activity.
     */
    val versionName: String
        get() {
            var versionName = ""
            try {
                // requireActivity throws IllegalStateException when the fragment is detached,
                // before the try can return "".
                val manager = requireActivity().packageManager
                versionName =
                    manager.getPackageInfo(requireActivity().packageName, 0).versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                // Only NameNotFoundException is caught; other exceptions go to the caller.
                e.printStackTrace()
            }
            return versionName
        }
}
