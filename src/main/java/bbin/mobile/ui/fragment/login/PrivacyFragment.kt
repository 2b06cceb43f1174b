/*
 * Shows the privacy text with the app's name filled into a string resource, and pops back when the
 * single button is tapped. The name comes from the application label, either its string resource
 * or its plain label.
 */
package bbin.mobile.ui.fragment.login

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import app.ui.base2.ScreenFragment
import app.viewmodel.AgreementState
import com.game6.`in`.r1.R
import app.ui.binding.ButtonTextBinding2 as FragmentPrivacyBinding

class PrivacyFragment : ScreenFragment<FragmentPrivacyBinding, AgreementState>(),
    View.OnClickListener {
    override val layoutId: Int get() {
        return R.layout.fragment_privacy
    }

    override val viewModelClass: Class<AgreementState> get() {
        return AgreementState::class.java
    }

    override val bindingVariableId: Int get() {
        return 32
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.textLabel.text = getString(R.string.privacy_content, getAppName())

        viewDataBinding.button.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        navController?.popBackStack()
    }

    /**
     * A labelRes of 0 means the label has no string resource, so the non-localized label text is
     * returned; otherwise the resource id is resolved through the context.
     */
    fun getAppName(): String {
        val applicationInfo: ApplicationInfo? = this.context?.applicationInfo
        val stringId = applicationInfo?.labelRes
        if (stringId != null && stringId == 0) {
            return applicationInfo.nonLocalizedLabel.toString()
        }
        return requireContext().getString(stringId!!)
    }
}
