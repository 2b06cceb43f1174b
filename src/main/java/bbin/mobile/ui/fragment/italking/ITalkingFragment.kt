/*
 * Shows a panel whose button opens the view model's link in an external app through an ACTION_VIEW
 * intent. onCreate reads the navigation path from the arguments. onResume uses that path to pick
 * the toolbar: title-only when opened from the Service page, and a back button otherwise. Click
 * handling compares the clicked view with the binding's button.
 */
package bbin.mobile.ui.fragment.italking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.common.AppExtraKey
import app.common.NavigationPage
import app.ui.talking.TalkingHiltFragment
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.italking.ITalkingViewModel
import com.game6.`in`.r1.R
import app.ui.binding.ITalkingBindingBase
import timber.log.Timber

class ITalkingFragment : TalkingHiltFragment<ITalkingBindingBase, ITalkingViewModel>(), View.OnClickListener {

    private var mainTab: String? = null

    companion object {}

    override val bindingVariableId: Int get() {
        return 139
    }

    override val viewModelClass: Class<ITalkingViewModel> get() {
        return ITalkingViewModel::class.java
    }

    override val layoutId: Int get() {
        return R.layout.fragment_italking
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments, mainTab stays null and onResume selects the back-button toolbar.
            mainTab = it.getString(AppExtraKey.MainTabKey.name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.btnITalking.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (mainTab == NavigationPage.Service.path) {
            setToolbarConfig(
                ToolBarConfig(
                    title = getString(R.string.label_italking),
                    type = ToolBarType.ONLY_TITLE
                )
            )
        } else {
            setToolbarConfig(
                ToolBarConfig(
                    title = getString(R.string.label_italking),
                    type = ToolBarType.ONLY_BACK
                )
            )
        }
    }

    override fun onClick(v: android.view.View?) {
        if (v == viewDataBinding.btnITalking) {
            // linkUrl.value may be null; it goes straight to openExternalUrl, where building the
            // intent is inside the try block.
            openExternalUrl(viewModel.linkUrl.value)
        }
    }

    private fun openExternalUrl(url: String?) {
        // Any exception while building or launching the intent, such as no app handling the link,
        // is caught and logged under the OpenOutSideWebView tag, and the screen stays as it is.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            Timber.tag("OpenOutSideWebView").e(e)
        }
    }
}
