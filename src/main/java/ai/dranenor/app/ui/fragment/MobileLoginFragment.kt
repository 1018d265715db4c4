/*
 * Runs a two-step phone sign-in screen. The user enters a number, MemberModel is asked to send an
 * SMS code, and the entered code is then verified before the host activity finishes. newInstance
 * packs the mode and optional member credentials into arguments. initData reads them back and
 * initViews uses the mode to choose the title and extra controls. In the two connect modes the
 * number goes to the account-link action instead of a code request. Results arrive as LiveData on
 * MemberModel and are shown as toasts, while a 60-second countdown throttles the resend link.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.LoginWithNoPwd
import ai.dranenor.app.aac.model.MaintainAccount
import ai.dranenor.app.aac.model.MemberModel
import ai.dranenor.app.aac.model.VerifyUserData
import ai.dranenor.app.retrofit.apirequest.AccountConnectAPi
import ai.dranenor.app.retrofit.apirequest.NoPwdLoginApi
import ai.dranenor.app.retrofit.apirequest.UserInfoApi
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.utils.showStormMediaToastMsg

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.LoginMobileLayoutBinding

/**
 * Handles clicks for the send button, resend link, confirm button and the "later" button. Each
 * click is routed by view id in onClick.
 */
class MobileLoginFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: LoginMobileLayoutBinding
    lateinit var rootView: View
    private val memberModel: MemberModel by lazy { ViewModelProviders.of(this).get(MemberModel::class.java) }
    /**
     * Holds the number in international form, country prefix included. It is rebuilt on every
     * send, verify and send-button press, and shown in the confirm-code text.
     */
    private var userPhoneNo: String = ""
    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    private var mode: String = ""
    private var userMid: String = ""
    private var userToken: String = ""
    private var fbToken: String = ""

    companion object {
        /**
         * Only "login", "fb_connect" and "phone_connect" are checked by name, and any other mode
         * gets the register title. The credential and token arguments are used only by the connect
         * modes.
         */
        fun newInstance(mode: String, userMid: String = "", userToken: String = "", fbToken: String = "") : MobileLoginFragment {
            val args = Bundle()
            args.putString("mode", mode)
            args.putString("userMid", userMid)
            args.putString("userToken", userToken)
            args.putString("fbToken", fbToken)
            val fragment = MobileLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Counts 60 seconds in 1-second ticks. The seconds are truncated, so 42800 ms remaining shows
     * "(42)". The callbacks use binding and context!!, so the timer must only run while the view
     * exists, which is why it is cancelled on back and in onDestroy.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onFinish() {
            binding.resendConfirmCodeTv.isEnabled = true
            binding.resendConfirmCodeTv.text = context!!.resources.getString(R.string.resend_sms_code, "")
        }

        override fun onTick(l: Long) {
            val second: String = (l / 1000).toInt().toString()
            binding.resendConfirmCodeTv.text = context!!.resources.getString(R.string.resend_sms_code, "($second)")
        }
    }

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = LoginMobileLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        // Falls back to "login" when the arguments carry no mode.
        mode = arguments?.getString("mode") ?: "login"
        userMid = arguments?.getString("userMid") ?: ""
        userToken = arguments?.getString("userToken") ?: ""
        fbToken = arguments?.getString("fbToken") ?: ""

        // Connect-mode results come back only through this observer, which just toasts the
        // message.
        memberModel.maintainAccountData.observe(this, Observer {
            showStormMediaToastMsg(context, it?.message)
        })
    }

    override fun initViews(view: View) {
        rootView = view

        binding.smsCodeBtn.setOnClickListener(this)
        // Taiwan is the default, matching the leading-zero rule applied to "tw" numbers below.
        binding.countryPicker.setDefaultCountryUsingNameCode("tw")

        when (mode) {
            "fb_connect" -> {
                binding.mobileTitleTv.text = resources.getString(R.string.phone_connect)
                binding.phoneEdtLater.visibility = View.VISIBLE
                binding.phoneEdtLater.setOnClickListener(this)
            }
            "login" -> {
                binding.mobileTitleTv.text = getString(R.string.phone_login)
            }
            "phone_connect" -> {
                // Only this mode makes the picker visible here. In the other modes its visibility
                // is whatever the layout sets.
                binding.countryPicker.visibility = View.VISIBLE
                binding.mobileTitleTv.text = resources.getString(R.string.phone_connect)
            }
            else -> {
                binding.mobileTitleTv.text = getString(R.string.phone_register)
            }
        }
    }

    /**
     * Runs only after a successful send. The resend and confirm listeners are attached here, so
     * neither reacts before a code has been requested.
     */
    private fun switchLayout(){
        startCountDown()

        binding.sendSmsCodeLayout.visibility = View.GONE
        binding.confirmSmsCodeLayout.visibility = View.VISIBLE

        binding.confirmCodeTv.text = requireContext().resources.getString(R.string.confirm_code_tv, userPhoneNo )
        binding.resendConfirmCodeTv.setOnClickListener(this)
        binding.confirmCodeBtn.setOnClickListener(this)
    }

    private fun startCountDown() {
        binding.resendConfirmCodeTv.isEnabled = false
        countDownTimer.start()
    }

    //寄送簡訊
    private fun sendMobile() {
        // A Taiwanese mobile number drops its leading zero after the prefix. For example,
        // "0912345678" with "tw" selected becomes "+886912345678". Any other input is only
        // prefixed, so "912345678" also becomes "+886912345678".
        userPhoneNo = if (binding.phoneNoEdt.text.startsWith("09", false)
                && binding.countryPicker.selectedCountryNameCode.equals("tw", true)) {
            val noFirstZeroPhoneNo = binding.phoneNoEdt.text.toString()
                    .substring(1, binding.phoneNoEdt.text.length)

            "${binding.countryPicker.selectedCountryCodeWithPlus}${noFirstZeroPhoneNo}"
        } else {
            "${binding.countryPicker.selectedCountryCodeWithPlus}${binding.phoneNoEdt.text}"
        }

        val userInputData = NoPwdLoginApi.UserInputData(
            phone = userPhoneNo,
            login_type = "1"
        )

        // Sends the number with login_type "1". The answer arrives through the noPwdLoginData
        // observer below.
        memberModel.action(LoginWithNoPwd(userInputData))

        // Observed from the first send on, so a resend neither adds observers nor replays the last
        // answer.
        if (!memberModel.noPwdLoginData.hasObservers()) memberModel.noPwdLoginData.observe(this, Observer {
            showStormMediaToastMsg(context, it?.message)

            // The String?.equals extension returns false for a null answer or a null resultCd, so
            // only a "000" code switches to the confirm layout.
            if (it?.resultCd.equals("000")) {
                showStormMediaToastMsg(context, it?.message)
                switchLayout()
            }
        })

        if (!memberModel.message.hasObservers()) memberModel.message.observe(this, Observer {
            showStormMediaToastMsg(context, it)
        })
    }

    //OTP介面
    private fun verifyPhone() {
        // Rebuilds the number with the same rule as sendMobile, so the verified number matches the
        // one the code was sent to.
        userPhoneNo = if (binding.phoneNoEdt.text.startsWith("09", false)
            && binding.countryPicker.selectedCountryNameCode.equals("tw", true)) {
            val noFirstZeroPhoneNo = binding.phoneNoEdt.text.toString()
                .substring(1, binding.phoneNoEdt.text.length)

            "${binding.countryPicker.selectedCountryCodeWithPlus}${noFirstZeroPhoneNo}"
        } else {
            "${binding.countryPicker.selectedCountryCodeWithPlus}${binding.phoneNoEdt.text}"
        }

        val userInputCode = binding.smsCodeConfirmEdt.text.toString().trim()
        val verifyData = UserInfoApi.VerifyData(
            phone = userPhoneNo,
            login_type = "1",
            verification = userInputCode
        )

        memberModel.action(VerifyUserData(verifyData))

        // A "000" answer asserts mid and accessToken with !!, so a success answer missing either
        // one throws.
        memberModel.verifyMemberData.observe(this, Observer {
            showStormMediaToastMsg(context, it?.message)
            // A verified code logs the member in: the session is stored and the host returns
            // RESULT_OK to the login screen.
            if (it?.result.equals("000")) {
                MainActivity.userMid = it.mid!!
                MainActivity.userToken = it.accessToken!!
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        })
    }

    /**
     * The soft keyboard is hidden before any click is handled.
     */
    override fun onClick(view: View?) {
        view?.let {
            hideSoftInput()

            when (view.id) {
                R.id.resend_confirm_code_tv -> {
                    sendMobile()
                    startCountDown()
                }

                R.id.confirm_code_btn -> {
                    // Exactly four characters are required before the code is sent for
                    // verification. Any other length only shows an error toast.
                    if (binding.smsCodeConfirmEdt.text.toString().length == 4) {
                        verifyPhone()
                    } else {
                        showStormMediaToastMsg(view.context, view.context.resources.getString(R.string.verify_code_error_style))
                    }
                }

                // This button is shown only in fb_connect mode. It ends the activity with
                // RESULT_OK and returns the activity's own intent, carrying the login_nickName
                // extra.
                R.id.phone_edt_later -> {
                    activity!!.intent.putExtra("login_nickName", "test")
                    activity?.setResult(Activity.RESULT_OK, activity!!.intent)
                    activity?.finish()
                }

                R.id.sms_code_btn -> {
                    hideSoftInput()

                    userPhoneNo = if (binding.phoneNoEdt.text.startsWith("09", false)
                            && binding.countryPicker.selectedCountryNameCode.equals("tw", true)) {
                        val noFirstZeroPhoneNo = binding.phoneNoEdt.text.toString()
                            .substring(1, binding.phoneNoEdt.text.length)

                        "${binding.countryPicker.selectedCountryCodeWithPlus}${noFirstZeroPhoneNo}"
                    } else {
                        "${binding.countryPicker.selectedCountryCodeWithPlus}${binding.phoneNoEdt.text}"
                    }

                    // Both connect modes send the number, the stored userMid and userToken, and
                    // fbToken as access_token. No empty-number check is made on this path.
                    if (mode == "fb_connect" || mode == "phone_connect") {
                        val connectData = AccountConnectAPi.ConnectData(
                            type = "phone",
                            phone = userPhoneNo,
                            access_token = fbToken
                        )
                        memberModel.action(MaintainAccount(userMid, userToken, connectData))
                    } else {
                        // Only login and register check for an empty field before requesting a
                        // code.
                        if (binding.phoneNoEdt.text.toString().isEmpty()) {
                            showStormMediaToastMsg(it.context, it.context.resources.getString(R.string.enter_phone_number))
                        } else {
                            sendMobile()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning true consumes the press. The first back press from the confirm layout returns to
     * number entry, and the next one goes to the base handling. The timer is cancelled in both
     * cases.
     */
    override fun onBackPressedSupport(): Boolean {
        countDownTimer.cancel()
        if (binding.confirmSmsCodeLayout.visibility == View.VISIBLE){
            binding.sendSmsCodeLayout.visibility = View.VISIBLE
            binding.confirmSmsCodeLayout.visibility = View.GONE
        } else {
            return super.onBackPressedSupport()
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks, which would otherwise reach context!! and binding after the
        // fragment is gone.
        countDownTimer.cancel()
    }
}
