/*
 * Runs the email login screen. It checks the email and password fields, then asks MemberModel
 * either to log in with a password or to send a password-free login email, and reacts to the
 * LiveData results that MemberModel exposes. A login result of "000" stores the access token, sets
 * MainActivity's static member id and token, applies the member's default language through
 * setSelectedLanguage, and finishes the host activity with RESULT_OK. Observers are attached on
 * the first button press, and the shared message LiveData always shows the same generic error
 * toast.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.LoginWithEmail
import ai.dranenor.app.aac.model.LoginWithNoPwd
import ai.dranenor.app.aac.model.MemberModel
import ai.dranenor.app.retrofit.apirequest.NoPwdLoginApi
import ai.dranenor.app.retrofit.apirequest.UserInfoApi
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.utils.showStormMediaToastMsg

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Locale

import androidx.lifecycle.ViewModelProviders

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.LoginEmailLayoutBinding

class EmailLoginFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: LoginEmailLayoutBinding
    lateinit var rootView: View
    /**
     * Created on first use and scoped to this fragment, so both login paths share one set of
     * LiveData instances and their observers.
     */
    private val memberModel: MemberModel by lazy { ViewModelProviders.of(this).get(MemberModel::class.java) }

    /**
     * Read only inside the login observer, by which time the fragment is attached, so context is
     * available.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Sets binding, which initViews and onClick read, so this must run before either of them.
     */
    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = LoginEmailLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(view: View) {
        this.rootView = view

        binding.emailLoginBtn.setOnClickListener(this)
        binding.noPwdEmailBtn.setOnClickListener(this)
    }

    // An empty address is not reported as invalid here; emptiness is checked separately.
    private fun isInvalidEmail(email: String): Boolean {
        return email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun onClick(v: View?) {
        hideSoftInput()
        if (v != null) {
            when (v.id) {
                R.id.email_login_btn -> {
                    if (isInvalidEmail(binding.noPwdEmaillEdt.text.toString())) {
                        showStormMediaToastMsg(
                            v.context,
                            v.context.resources.getString(R.string.login_wrong_email_warning_msg)
                        );
                    } else if (binding.noPwdEmaillEdt.text.toString().isEmpty() || binding.pwdEdit.text.toString().isEmpty()) {
                        showStormMediaToastMsg(
                            v.context,
                            v.context.resources.getString(R.string.signup_empty_warning_msg)
                        );
                    } else if (binding.pwdEdit.text.toString().length < 6) {
                        showStormMediaToastMsg(
                            v.context,
                            v.context.resources.getString(R.string.signup_pwd_warning_msg)
                        );
                    } else {
                        startLogin();
                    }
                }

                // The password-free path checks only for an empty field and does not check the
                // address format.
                R.id.no_pwd_email_btn -> {
                    if (binding.noPwdEmaillEdt.text.toString().isEmpty()) {
                        showStormMediaToastMsg(
                            v.context,
                            v.context.resources.getString(R.string.signup_empty_warning_msg)
                        );
                    } else {
                        sendNoPwdEmail();
                    }
                }
            }
        }
    }


    private fun startLogin() {
        val email: String = binding.noPwdEmaillEdt.text.toString()
        val password: String = binding.pwdEdit.text.toString()

        // The address and password are sent exactly as typed, with no trimming.
        val content = UserInfoApi.UserInputData(email = email, password = password)

        memberModel.action(LoginWithEmail(content))

        // The observer is tied to this fragment's lifecycle. It is added on the first attempt only,
        // so a later attempt neither adds observers nor replays the earlier result.
        if (!memberModel.userLoginData.hasObservers()) memberModel.userLoginData.observe(this) {
            if (it != null) {
                Log.d("RRR",
                    "res: result code is ${it.result}; val arl: ${it.orgUrl}")
                // The server's message is shown for every answer. A result of "000" counts as
                // success: only then is the member stored as logged in and the language applied.
                showStormMediaToastMsg(requireContext(), it.toastMessage)
                if (it.result.equals("000")) {
                    preferences.edit().putString("access_token", it.accessToken).apply()
                    // The "!!" operator throws if the server reports "000" without a member id or
                    // token.
                    MainActivity.userMid = it.mid!!
                    MainActivity.userToken = it.accessToken!!

                    // Maps the server's language code to a locale tag. For example, "lang3"
                    // becomes "zh", and a null or unknown code falls back to "en".
                    val selectedLanguage = when (it.defaultLang) {
                        "lang1" -> "en"
                        "lang2" -> "fr"
                        "lang3" -> "zh"
                        else -> "en"
                    }

                    setSelectedLanguage(requireContext(), selectedLanguage)
                    // RESULT_OK lets the activity that opened this screen see that login
                    // succeeded.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        }

        // Any value posted to message shows the same fixed error text, whatever that value holds.
        // This observer may already have been attached by sendNoPwdEmail.
        if (!memberModel.message.hasObservers()) memberModel.message.observe(this) {
            showStormMediaToastMsg(context, requireContext().resources.getString(R.string.email_login_error))
        }
    }

    /**
     * Uses the same one-time observer pattern as startLogin, so repeated presses only send a new
     * request.
     */
    private fun sendNoPwdEmail() {
        val email: String = binding.noPwdEmaillEdt.text.toString()
        val data: NoPwdLoginApi.UserInputData =
            NoPwdLoginApi.UserInputData(email = email, login_type = "2")
        memberModel.action(LoginWithNoPwd(data))
        // Shows the server's resultDesc text for every answer, whether it succeeded or not.
        if (!memberModel.noPwdLoginData.hasObservers()) memberModel.noPwdLoginData.observe(this) {
            showStormMediaToastMsg(context, it.resultDesc)
            it.result.equals("000")
        }
        if (!memberModel.message.hasObservers()) memberModel.message.observe(this) {
            showStormMediaToastMsg(context, requireContext().resources.getString(R.string.email_login_error))
        }
    }

    override fun initData() {}
    companion object {
        fun newInstance(
        ) =
            EmailLoginFragment().apply {
                // The arguments bundle is created without entries.
                arguments = Bundle().apply {

                }
            }
    }
}

/** Keeps the member's language ("en", "fr" or "zh") and applies it to the app's resources. */
fun setSelectedLanguage(context: Context, language: String) {
    // The choice is saved under "language" first, then this context's Resources are switched in
    // place. Views that are already inflated keep their old text until they are recreated.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language", language).apply()
    val config = context.resources.configuration
    config.setLocale(Locale(language))
    context.resources.updateConfiguration(config, context.resources.displayMetrics)
}
