package app.ui.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import bbin.mobile.data.api.login.appInfoV2.AppInfoV2Response
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.extension.utils.appInstallUtils.AppInstallUnit
import bbin.mobile.ui.view.GameWebView
import bbin.mobile.viewmodel.login.LoginMainViewModel

import java.io.File

import app.common.EventObserver
import app.common.ObserverWrapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import app.util.callback.ResultCallback
import app.di.AppConfig
import app.dialog2.MessageDialog
import app.dialog2.UpgradeDialog
import app.permission.Permission
import app.ui.base2.ScreenFragment
import app.ui.binding.TabPager2Binding

import com.game6.`in`.r1.R

/**
 * Base for the login screens. Once the view exists it subscribes to view-model streams and
 * requests app info. Each app-info result either launches an installed package that differs from
 * this app or shows an upgrade dialog, which leads through storage permission to an APK download
 * and the installer. Subclasses supply the download panel setup and the loading indicator.
 */
abstract class LoginBaseFragment : ScreenFragment<TabPager2Binding, LoginMainViewModel>() {
    private val requestCode = 69
    override val viewModelClass: Class<LoginMainViewModel> get() {
        return LoginMainViewModel::class.java
    }

    override val bindingVariableId: Int get() {
        return requestCode
    }

    override val layoutId: Int = R.layout.fragment_login

    /**
     * Read from the fragment arguments in onCreate and empty when absent; the private setter keeps
     * writes inside this class.
     */
    var selectTab = ""
        private set
    /**
     * Subclasses may change this; resetLoading sets it back to 0.
     */
    var loadState = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectTab = it.getString("selectTab", "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is hidden again each time this screen returns to
        // the foreground.
        setToolbarConfig(ToolBarConfig(type = ToolBarType.GONE))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GameWebView.clearWebViewCookies()
        observeViewModel()
        // Observers are registered first so they are in place when the app-info result is posted.
        // The flag is passed before it is cleared, so only the first view creation can send its
        // earlier value and later ones send false.
        baseViewModel.fetchAppInfoV2(mainViewModel.isFirstEnter)
        mainViewModel.isFirstEnter = false
        mainViewModel.resetVipCountdown()
    }

    /**
     * All observers are bound to viewLifecycleOwner and detach when the view is destroyed;
     * EventObserver wraps the one-shot app-info and login events.
     */
    fun observeViewModel() {
        baseViewModel.getLoginStatusLiveData().observe(viewLifecycleOwner) {
            showLoading(it)
        }

        baseViewModel.getAppInfoLiveData().observe(viewLifecycleOwner, EventObserver {
            handleAppInfo(it.first, it.second)
        })
        // Unlike the pair-based streams, the V2 result always shows the dialog buttons.
        baseViewModel.getAppInfoV2LiveData().observe(viewLifecycleOwner, EventObserver {
            handleAppInfo(true, it)
        })

        // The event payload is passed unchanged to fetchAppInfoV2Detail.
        mainViewModel.loginRequiredMutable.observe(viewLifecycleOwner, EventObserver {
            baseViewModel.fetchAppInfoV2Detail(it)
        })

        mainViewModel.appInfoResult.observe(viewLifecycleOwner, EventObserver {
            handleAppInfo(it.first, it.second)
        })

        // The emitted value is ignored; any emission stores the current domain from AppConfig.
        baseViewModel.getBackendSwitchLiveData().observe(viewLifecycleOwner) {
            mainViewModel.insertDomain(AppConfig.getDomain())
        }
    }

    fun resetLoading() {
        loadState = 0
        showLoading(false)
    }

    /**
     * Returns early when the fragment is detached. If the package is installed and differs from
     * this app's bundle ID, the app is launched by scheme. If it is missing or is this same app,
     * the upgrade dialog is shown and confirming it requests permission.
     */
    private fun handleAppInfo(visible: Boolean, response: AppInfoV2Response) {
        if (context == null) {
            return
        }
        val packageName = response.packageName
        val isAppInstalled = AppCtrlUtils.checkAppIsExists(requireContext(), packageName)
        // Both values are kept for downloadUpdate, which runs later from the permission callback.
        updateUrl = response.downloadUrl
        isSameApp = AppCtrlUtils.appCtrlGetBundleID() == packageName

        if (isAppInstalled && !isSameApp) {
            launchScheme(packageName)
        } else {
            UpgradeDialog(requireActivity()).apply {
                setContent(response.commit)
                setTitle(response.versionName)
                setConfirmCallback { requestStoragePermission() }
                setButtonsVisible(visible)
                show()
            }
        }
    }

    fun launchScheme(scheme: String) {
        try {
            val ri = Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://"))
            startActivity(ri)
            activity?.finish()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun requestStoragePermission() {
        requestPermission(Permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_storage_msg)) {
            downloadUpdate()
        }
    }

    private var updateUrl: String? = null
    private var isSameApp = false

    private fun downloadUpdate() {
        // An empty or missing URL is reported to Crashlytics and the download is skipped.
        if (updateUrl.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(Exception("strUpdateUrl($updateUrl) should not be null or empty!"))
            return
        }
        // The panel lookup is null-safe, so the progress updates below do nothing if the view is
        // gone.
        val dv = view?.findViewById<View>(R.id.downloading)
        dv?.visibility = View.VISIBLE
        setupView(dv)
        dv?.findViewById<ImageView>(R.id.imgLogo)?.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.loading_logo))

        val installer = AppInstallUnit.getInstance(context, getBaseActivity())
        installer.downloadApk(updateUrl!!.toUri(), "tmpApk", object :
                ResultCallback {
                override fun onRangeChanged(min: Int, max: Int, progress: Int) {
                    dv?.findViewById<ProgressBar>(R.id.progressbar)?.progress = progress
                    dv?.findViewById<TextView>(R.id.tvProgress)?.text = context?.getString(R.string.format_percent, progress)
                }

                // On completion the progress shows 100 and no_backup is cleared before the
                // installer opens. The installer flag is true on API 24 and above.
                override fun onUriPicked(uri: Uri) {
                    dv?.findViewById<ProgressBar>(R.id.progressbar)?.progress = 100
                    dv?.findViewById<TextView>(R.id.tvProgress)?.text = context?.getString(R.string.format_percent, 100)
                    context?.let { ctx ->
                        clearNoBackupFiles(ctx)
                    }
                    installer.openInstaller(uri, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    // When the update is for this same app, the activity is left open.
                    if (!isSameApp) {
                        activity?.finish()
                    }
                }

                override fun onIndexChanged(index: Int) {
                    MessageDialog(requireActivity()).apply {
                        setTitle(getString(R.string.SystemMsg))
                        // The reported index is added in parentheses after the failure text.
                        setContent("${getString(R.string.gesture_lock_fail)}($index)")
                        setDismissVisible(true)
                        show()
                    }
                }
            })
    }

    private fun clearNoBackupFiles(context: Context) {
        // The parent of cacheDir is the app's data directory; only its no_backup entry is deleted,
        // recursively.
        val folder = File(context.cacheDir.parent)
        if (folder.exists()) {
            for (f in folder.list()) {
                if (f == "no_backup") {
                    File(folder, f).deleteRecursively()
                }
            }
        }
    }

    abstract fun setupView(v: View?)

    abstract fun showLoading(show: Boolean)

    /**
     * Switches the pager to page 1 and stores a prompt in the view model for that page to show.
     */
    open fun switchToGestureReset() {
        viewDataBinding.viewPager.currentItem = 1
        baseViewModel.saveUserMessage(getString(R.string.plz_login_by_pwd_reset_gesture)) // 保存提示消息至 viewModel
    }
}
