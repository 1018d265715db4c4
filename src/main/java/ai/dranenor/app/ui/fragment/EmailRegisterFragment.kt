/*
 * Shows a form that either registers a new account with email, password and phone number, or binds
 * an email and password to the account already logged in. The mode comes from the "is_modify"
 * argument. initData reads it, and initViews uses it to show or hide the phone field. The button's
 * click handler checks the input, builds the full phone number when registering, and hands a
 * RegisterEmail or MaintainAccount action to the shared MemberModel. It then observes the model's
 * LiveData for progress, errors and results.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.MaintainAccount
import ai.dranenor.app.aac.model.MemberModel
import ai.dranenor.app.aac.model.RegisterEmail
import ai.dranenor.app.retrofit.apirequest.AccountConnectAPi
import ai.dranenor.app.retrofit.apirequest.RegisterEmailApi
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.utils.showStormMediaToastMsg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.RegisterEmailLayoutBinding

class EmailRegisterFragment: BaseFragment() {
    private lateinit var binding: RegisterEmailLayoutBinding
    /**
     * When false the form registers a new account and needs a phone number; when true it binds an
     * email to the current session. initViews and the click handler both read it, so it must be
     * set from arguments before the view is built.
     */
    private var isModify = false
    lateinit var rootView: View
    private val memberModel by lazy {
        ViewModelProviders.of(this)[MemberModel::class.java]
    }
    /**
     * Filled by the click handler just before startRegister reads it; it stays empty in modify
     * mode.
     */
    private var userPhoneNo = ""

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = RegisterEmailLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        arguments?.let {
            isModify = it.getBoolean("is_modify", false)
        }
    }

    override fun initViews(view: View) {
        rootView = view
        if (!isModify) {
            binding.mobileTitleTv.text = resources.getString(R.string.register_mobile_hint)
            binding.registerPhoneEdt.visibility = View.VISIBLE
        } else if (isModify) {
            binding.mobileTitleTv.text = resources.getString(R.string.lbl_bindAcc)
            binding.registerPhoneEdt.visibility = View.GONE
        }
        binding.emailLoginBtn.setOnClickListener(sendClick)
    }

    /**
     * Checks run in order: required fields, where the phone counts only when registering, then
     * password against confirmation. The first failure shows a toast and stops the click.
     */
    private val sendClick = View.OnClickListener { v ->
        if (binding.registerEmailEdit.text.isEmpty() || binding.registerPwdEdit.text.isEmpty() || (!isModify && binding.registerPhoneEdt.text.isEmpty())) {
            showStormMediaToastMsg(context, getString(R.string.error_complete_input_field))
            return@OnClickListener
        }
        if (binding.registerPwdEdit.text.toString() != binding.confirmPwdEdt.text.toString()) {
            showStormMediaToastMsg(context, getString(R.string.error_password_different))
            return@OnClickListener
        }
        if (!isModify) {
            // For example, Taiwan selected with "+886" and input "0912345678" gives
            // "+886912345678". Any other country, or a number not starting with "09", is simply
            // appended to the code.
            if (binding.registerPhoneEdt.text.startsWith("09") && binding.registerCountryPicker.selectedCountryNameCode.equals("tw", true)) {
                //TW number starting with 09: drop the leading 0 after the country code
                userPhoneNo = binding.registerCountryPicker.selectedCountryCodeWithPlus + binding.registerPhoneEdt.text.toString().substring(1, binding.registerPhoneEdt.text.length)
            } else {
                //others, with country and phone number
                userPhoneNo = binding.registerCountryPicker.selectedCountryCodeWithPlus + binding.registerPhoneEdt.text.toString()
            }
            startRegister()
        } else {
            startModifyAcc()
        }
        memberModel.loading.observe(this@EmailRegisterFragment) { loading ->
            if (loading != null) {
                binding.emailPB.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
        // Every emitted message shows the same network error text. The message's own content is
        // not displayed.
        memberModel.message.observe(
            this@EmailRegisterFragment
        ) { showStormMediaToastMsg(context, getString(R.string.error_network)) }
    }

    private fun startRegister() {
        val email: String = binding.registerEmailEdit.text.toString()
        val pwd: String = binding.registerPwdEdit.text.toString()
        memberModel.action(
            RegisterEmail(email, pwd, userPhoneNo)
        )
        memberModel.registerEmailData.observe(this) { data: RegisterEmailApi.RegisterEmailData? ->
            data!!
            showStormMediaToastMsg(context, null)
        }
    }

    private fun startModifyAcc() {
        // Only the email is checked here, because the click handler has already required a
        // non-empty password matching its confirmation.
        if (binding.registerEmailEdit.length() > 0) {
            val email: String? = binding.registerEmailEdit.text.toString()
            val password: String? = binding.registerPwdEdit.text.toString()
            // Only the "email" type tag, the email and the password are filled in; the three
            // middle slots are passed as null.
            val maintain = AccountConnectAPi.ConnectData(
                "email",
                null,
                null,
                null,
                email,
                password
            )
            // The member id and token come from the static session on MainActivity and are empty
            // when no user is logged in.
            val mid: String = MainActivity.userMid
            val token: String = MainActivity.userToken
            memberModel.action(
                MaintainAccount(mid, token, maintain)
            )
            // Any emitted value counts as success: a confirmation toast is shown and the hosting
            // activity is closed.
            memberModel.maintainAccountData.observe(
                this
            ) {
                showStormMediaToastMsg(context, resources.getString(R.string.success_bind_msg))
                activity?.finish()
            }
        } else showStormMediaToastMsg(context, resources.getString(R.string.error_email_hint))
    }

    companion object {
        /**
         * Stores the flag under "is_modify", the same key initData reads. The default false opens
         * the registration form.
         */
        fun newInstance(isModify: Boolean = false): EmailRegisterFragment {
            val args = Bundle()
            args.putBoolean("is_modify", isModify)
            val fragment = EmailRegisterFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
