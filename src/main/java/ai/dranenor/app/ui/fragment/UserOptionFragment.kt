/*
 * Shows the signed-in member's profile for editing and sends the changes back through MemberModel,
 * using MainActivity.userMid and userToken for every request. initData asks for the user info. The
 * first result, while no address data is held yet, triggers a one-time load of the Taiwan zip-code
 * data, which fills three parallel lists for the city and district picker. Gender, birthday and
 * address are picked from wheel dialogs, and the send click posts all fields. The next user-info
 * result then closes the activity. Facebook linking and unlinking go through LoginManager, and
 * onActivityResult forwards the login result to the stored callback manager.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.DisconnectFb
import ai.dranenor.app.aac.model.GetAddressData
import ai.dranenor.app.aac.model.GetUserInfo
import ai.dranenor.app.aac.model.MaintainAccount
import ai.dranenor.app.aac.model.MemberModel
import ai.dranenor.app.aac.model.ModifyUserInfo
import com.hbb20.CountryCodePicker
import ai.dranenor.app.retrofit.apirequest.AccountConnectAPi
import ai.dranenor.app.retrofit.apirequest.AddressApi
import ai.dranenor.app.retrofit.apirequest.UserInfoApi
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.UserPhotoActivity
import ai.dranenor.app.utils.CircleTransform
import ai.dranenor.app.utils.getDefaultPhoto
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.utils.showStormMediaToastMsg

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.UserOptionFgtBinding

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.jetbrains.anko.startActivity

class UserOptionFragment : BaseFragment() {
    private lateinit var binding: UserOptionFgtBinding
    private lateinit var cityEdt: EditText
    private lateinit var districtEdt: EditText
    private lateinit var countrySelector: CountryCodePicker
    /**
     * Only read by addressClick, which opens the address picker just while this is 0.
     */
    private var countryPos = 0
    /**
     * Index into genderArr of the chosen gender; 0 means nothing chosen and is sent as an empty
     * string.
     */
    private var genderPos = 0
    /**
     * Set in initViews; the loading observer ignores updates until then.
     */
    private var rootView: View? = null
    private var phoneIsVerify = false
    /**
     * Created anew for each Facebook login and kept so onActivityResult can hand it the result;
     * while null, results are not forwarded.
     */
    private var mCallbackManager: CallbackManager? = null
    private var isModifyEmail = false
    /**
     * Set by the send click so the next user-info result is treated as the answer to a save, which
     * closes the activity and clears the flag.
     */
    private var isModifyData = false
    /**
     * Set by the email and phone buttons; makes onSupportVisible request the user info again.
     */
    private var refreshData = false
    /**
     * Scoped to this fragment and created on first access, so the first call in initData builds
     * it.
     */
    private val memberModel: MemberModel by lazy {
        ViewModelProviders.of(this).get(MemberModel::class.java)
    }
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    companion object {
        fun newInstance(): UserOptionFragment {
            val args = Bundle()
            val fragment = UserOptionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = UserOptionFgtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        // The reply arrives through the userInfoData observer below.
        memberModel.action(GetUserInfo(MainActivity.userMid, MainActivity.userToken))

        memberModel.userInfoData.observe(this, Observer<UserInfoApi.UserInfoData> {
            if (isModifyData) {
                showStormMediaToastMsg(context, null)
                requireActivity().finish()

                isModifyData = false
            } else if (cityList.isEmpty()) {
                // Posting through a Handler on the current looper sends the request after this
                // observer callback has returned.
                Handler().post {
                    memberModel.action(GetAddressData())
                }
            }
        })

        // The zipcode data fills the city and district wheels of the address picker.
        memberModel.addressData.observe(this, Observer<AddressApi.AddressData> {
            // The lists stay index-aligned: distList[i] and zipList[i] hold the district names and
            // zips of cityList[i], in the same order. A null taiwan adds nothing, and each result
            // appends without clearing.
            it.taiwan?.forEach { city ->
                cityList.add(city.city)
                distList.add(city.districts.map { district -> district.name })
                zipList.add(city.districts.map { district -> district.zip })
            }
        })

        memberModel.maintainAccountData.observe(this, Observer<AccountConnectAPi.MaintainAccData> {
            showStormMediaToastMsg(context, "${resources.getString(R.string.bindSuccess)}${it}code : $it")
        })

        memberModel.disConnectData.observe(this, Observer<AccountConnectAPi.MaintainAccData> {
            showStormMediaToastMsg(context, "${resources.getString(R.string.bindSuccess)}code : $it")
        })

        // Swaps the progress bar and the scroll view; a null value counts as not loading.
        memberModel.loading.observe(this, Observer<Boolean> {
            if (rootView != null) {
                if (it != null && it) {
                    binding.userProgress?.visibility = View.VISIBLE
                    binding.userMainSV?.visibility = View.GONE
                } else {
                    binding.userProgress?.visibility = View.GONE
                    binding.userMainSV?.visibility = View.VISIBLE
                }
            }
        })

        // Null messages are skipped, so only real text produces a toast.
        memberModel.message.observe(this, Observer<String> {
            if (it != null) {
                showStormMediaToastMsg(context, it)
            }
        })
    }

    override fun initViews(view: View) {
        rootView = view
        binding.uoGenderSpinner.setOnClickListener {
            oneOptionPicker("gender")
        }

        // These buttons and fields share modifyClick, which branches on the clicked view's id.
        binding.showPwdBtn.setOnClickListener(modifyClick)
        binding.uoBirthdayEdt.setOnClickListener {
            // The time picker is built lazily on the first tap.
            pvTime.show()
        }
        binding.uoSendBtn.setOnClickListener(sendClick)
        // Both the button and the account text toggle the link state.
        binding.fbLinkBtn.setOnClickListener(fbLinkClick)
        binding.fbAccTv.setOnClickListener(fbLinkClick)
        binding.modifyPhoneBtn.setOnClickListener(modifyClick)
        binding.uoPwdEdt.setOnClickListener(modifyClick)
        binding.modifyEmailBtn.setOnClickListener(modifyClick)
        binding.uoEmailEdt.setOnClickListener(modifyClick)
        binding.memAvatarImg.setOnClickListener {
            context?.startActivity<UserPhotoActivity>()
        }

        // Uses the avatar URL saved under "userAvatarUrl" if there is one, otherwise the default
        // photo. Either image goes through CircleTransform.
        if (preferences.getString("userAvatarUrl", "")!!.isNotEmpty()) {
            Picasso.with(context).load(preferences.getString("userAvatarUrl","")).transform(CircleTransform()).into(binding.memAvatarImg)
        } else {
            Picasso.with(context).load(getDefaultPhoto()).transform(CircleTransform()).into(binding.memAvatarImg)
        }

        cityEdt = binding.uoCityEdt
        districtEdt = binding.uoDistrictEdt

        countrySelector = binding.countrySelector
        // Shows or hides the address inputs as the country changes.
        countrySelector.setOnCountryChangeListener(countrySelectorListener)

        cityEdt.setOnClickListener(addressClick)
        districtEdt.setOnClickListener(addressClick)
    }

    /**
     * A position here is also the gender code sent to the server: position 3 is sent as "3", and
     * position 0 stands for no choice.
     */
    private var genderArr:List<String> = mutableListOf("請選擇","男","女","LGBT","其他")
    private var countryArr:List<String> = mutableListOf("台灣","其他國家")
    private val cityList = ArrayList<String>()
    private val distList = ArrayList<List<String>>()
    private val zipList = ArrayList<List<String>>()
    /**
     * Set by the address picker. The send click clears it when the country is not Taiwan.
     */
    private var zipCode = ""

    /**
     * Only "gender" sets a title. The selection handler writes to the gender field and genderPos
     * from genderArr, and ignores index 0, so picking the first entry keeps the earlier value.
     */
    private fun oneOptionPicker(string: String) {
        var title = ""
        var list = emptyList<String>()
        if (string == "gender") {
            title = resources.getString(R.string.gender_choose)
            list = genderArr
        } else if (string == "country") {
            list = countryArr
        }

        val pvOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
            if (options1!=0){
                binding.uoGenderSpinner?.setText(genderArr[options1])
                genderPos = options1
            }
        })
                .setTitleText(title)
                .setSubmitText(resources.getString(R.string.OK))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<Any>()

        // The list is set after build and before show.
        pvOptions.setPicker(list)
        pvOptions.show()

    }


    private val sendClick = View.OnClickListener {
            // Raised before the request so the user-info reply that follows is recognised as the
            // result of this save.
            isModifyData = true
            // For example, genderPos 2 gives "2" and genderPos 0 gives "".
            val gender = if (genderPos == 0) "" else "$genderPos"
            val selectedCountryNameCode: String = countrySelector.selectedCountryNameCode
            var address = "${binding.uoAddressEdt?.text}"
            val countryCode = selectedCountryNameCode.toLowerCase()

            // The name code is lower-cased before comparing. For any country but Taiwan, the
            // address and zip code are cleared so stale Taiwan values are not sent.
            if (countryCode != "tw") {
                address = ""
                zipCode = ""
            }

            // Arguments in order: name, nickname, address, two empty strings, gender, birthday,
            // zip code, country name code. City and district texts are not sent; the zip code from
            // the picker stands for them.
            val modifyUserInputData = UserInfoApi.ModifyUserInputData(
                    "${binding.uoNameEdt?.text}",
                    "${binding.uoNickNameEdt?.text}",
                    address, "", "",
                    gender,
                    "${binding.uoBirthdayEdt?.text}",
                    zipCode,
                    selectedCountryNameCode)

            showDebugLog("modifyUserInputData : $modifyUserInputData")

            memberModel.action(ModifyUserInfo(MainActivity.userMid,
                    MainActivity.userToken, modifyUserInputData))
        }

    private val fbLinkClick = View.OnClickListener {
        // An empty account text is taken as not linked and starts a login. Otherwise the local
        // Facebook session is logged out and the server is asked to disconnect.
        if (binding.fbAccTv.text.isEmpty()) {
            loginWithFb()
        } else {
            LoginManager.getInstance().logOut()
            memberModel.action(DisconnectFb(MainActivity.userMid, MainActivity.userToken))
        }
    }

    private fun loginWithFb() {
        FacebookSdk.setIsDebugEnabled(true)

        // The login result comes back later through onActivityResult, so the callback registered
        // just after the login call still receives it.
        mCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        LoginManager.getInstance().registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The token type "access_token" goes first, the token itself last, and the fields
                // between are null.
                val accountConnectData = AccountConnectAPi.ConnectData(
                        "access_token",
                        null, null, null, null, null, result.accessToken.token)

                memberModel.action(MaintainAccount(MainActivity.userMid, MainActivity.userToken, accountConnectData))
            }

            override fun onCancel() {
                showStormMediaToastMsg(activity, resources.getString(R.string.login_Fb_error_cancel))
            }

            override fun onError(error: FacebookException) {
                showStormMediaToastMsg(activity, resources.getString(R.string.login_Fb_error_unknow))
            }
        })
    }

    /**
     * The keyboard is hidden first. The email and phone buttons only raise refreshData, so the
     * profile reloads when this fragment becomes visible again.
     */
    private val modifyClick = View.OnClickListener {
        if (it != null) {
            hideSoftInput()
            when (it.id) {
                R.id.modify_email_btn -> {
                    refreshData = true
                }
                R.id.modify_phone_btn -> {
                    refreshData = true
                }
                R.id.show_pwd_btn -> {
                    // The first tap reveals the password fields and relabels the button OK. Later
                    // taps compare the password with its confirmation and show a toast when they
                    // differ.
                    if (binding.modifyPwdLayout.visibility == View.VISIBLE) {
                        if (binding.uoPwdEdt.text.toString() == binding.uoConfirmPwdEdt.text.toString()) {

                        } else {
                            showStormMediaToastMsg(it.context, it.resources.getString(R.string.confirm_pwd_not_equ))
                        }
                    } else {
                        binding.modifyPwdLayout.visibility = View.VISIBLE
                        binding.showPwdBtn.text = getString(R.string.OK)
                    }
                }
            }
        }
    }

    /**
     * The range runs from 1918-01-01 to December 31 of the current year, and the picker opens on
     * January 1 of the current year.
     */
    private val pvTime: TimePickerView by lazy {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        startDate.set(1918, Calendar.JANUARY, 1)
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.DECEMBER, 31)
        selectedDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.JANUARY, 1)

        TimePickerBuilder(context, itmeSelectListener)
                .setSubmitText(resources.getString(R.string.OK))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build()
    }

    /**
     * Writes the date as yyyy-MM-dd, such as 1990-05-03, which is the birthday string sent on
     * save.
     */
    private val itmeSelectListener = OnTimeSelectListener { date, v ->
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                binding.uoBirthdayEdt?.setText(sdf.format(date))
            }

    /**
     * options1 indexes the city and options2 the district. For example, (1, 3) sets cityList[1],
     * distList[1][3] and zipList[1][3].
     */
    private val addressPicker: OptionsPickerView<Any> by lazy {
        OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
            cityEdt.setText(cityList[options1])
            districtEdt.setText(distList[options1][options2])
            zipCode = zipList[options1][options2]
        })
                .setTitleText("選擇地址")
                .setDividerColor(Color.BLACK)//设置选中线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .build()
    }

    private val addressClick = View.OnClickListener {
        // Does nothing until the address data has arrived. The lists are set again on each open so
        // the picker shows their current contents.
        if (countryPos == 0 && !cityList.isEmpty()) {
            hideSoftInput()
            addressPicker.setPicker(cityList, distList)
            addressPicker.show()
        }
    }

    private val countrySelectorListener = CountryCodePicker.OnCountryChangeListener {
        // Compares against the upper-case code, while the send click lower-cases it before
        // comparing with "tw".
        val isTw = countrySelector.selectedCountryNameCode == "TW"

        if (isTw) {
            binding.cityLayout.visibility = View.VISIBLE
            binding.uoAddressEdt.visibility = View.VISIBLE
        } else if (!isTw) {
            binding.cityLayout.visibility = View.GONE
            binding.uoAddressEdt.visibility = View.GONE
        }
    }

    /**
     * On focus, strips the verified or not-verified suffix from the text. On losing focus, it
     * appends the suffix again, chosen by phoneIsVerify. Empty text is left as it is.
     */
    private val phoneEdtFocusChangeListener = View.OnFocusChangeListener { v, b ->
        if (binding.uoPwdEdt.text.isNotEmpty()) {
            if (b) {
                if (phoneIsVerify) {
                    binding.uoPwdEdt.setText("${binding.uoPwdEdt.text}".replace(resources.getString(R.string.phoneVerify), "", false))
                } else {
                    binding.uoPwdEdt.setText("${binding.uoPwdEdt.text}".replace(resources.getString(R.string.phoneNotVerify), "", false))
                }
            } else {
                if (phoneIsVerify) {
                    binding.uoPwdEdt.setText("${binding.uoPwdEdt.text}${resources.getString(R.string.phoneVerify)}")
                } else {
                    binding.uoPwdEdt.setText("${binding.uoPwdEdt.text}${resources.getString(R.string.phoneNotVerify)}")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needed so the Facebook callback registered in loginWithFb receives the login outcome.
        if (mCallbackManager != null) {
            mCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Unlike initViews, this leaves the current image in place when no avatar URL is saved.
     */
    fun refreshPhoto() {
        if (preferences.getString("userAvatarUrl", "")!!.isNotEmpty()) {
            Picasso.with(context).load(preferences.getString("userAvatarUrl","")).transform(CircleTransform()).into(binding.memAvatarImg)
        }
    }
    /**
     * Runs when the fragment becomes visible again, for example after returning from
     * UserPhotoActivity, so a changed avatar shows. The profile reloads if an email or phone
     * change was started.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()

        hideSoftInput()
        refreshPhoto()

        if (refreshData){
            memberModel.action(GetUserInfo(MainActivity.userMid, MainActivity.userToken))
        }
    }

    override fun onResume() {
        super.onResume()
        // Only writes a debug log, and only while isModifyEmail is true.
        if (isModifyEmail) {
            showDebugLog("user option onresume 2")
        }
    }

}
