/*
 * Runs the splash screen: an animated percentage counter plays while the view model fetches the
 * domain list, and the results decide where the app goes next. A true navigationResult leads to
 * login, after the main model is asked to load data. A false one opens a dialog that offers either
 * scanning a domain QR code or retrying. Retrying, or a successful domain insert reported by the
 * main model, re-enters finishLoading, which may restart the counter and always refetches. Domain
 * lists are forwarded to the main model for checking, and the splash model's resultEvent leads to
 * the main tab screen.
 */
package bbin.mobile.ui.fragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.bridge.LoadState
import app.common.EventObserver
import app.dialog2.MessageDialog
import app.dialog2.WarningDialog
import app.ui.base2.SplashInjectFragment
import app.ui.binding.SplashBinding
import bbin.mobile.viewmodel.SplashViewModel
import com.game6.`in`.r1.R
import java.util.concurrent.TimeUnit

class SplashFragment : SplashInjectFragment<SplashBinding, SplashViewModel>() {
    /**
     * Holds the counter subscription. It is cleared in onDestroy rather than onDestroyView, so a
     * running counter survives a rebuild of the view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept so the failure dialog can be dismissed on retry and when the view is torn down.
     */
    private var dialog: MessageDialog? = null

    override val viewModelClass = SplashViewModel::class.java
    override val layoutId = R.layout.fragment_splash
    override val bindingVariableId = 124

    override fun onDestroyView() {
        // Dismissed before the view goes, so the activity-bound dialog does not stay on screen
        // after this fragment's view is gone.
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Stop the progress counter so it does not outlive the fragment.
        disposables.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        finishLoading()
    }

    private fun setupViews() {
        viewDataBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.loading_logo))
        // Shows the app's version name, and falls back to a fixed string when versionName is null.
        viewDataBinding.tvRetry.text = requireContext().packageManager?.getPackageInfo(requireContext().packageName, 0)?.versionName ?: "6.1.81"
    }

    /**
     * intervalRange(0, 101, 100, 20) emits 101 values, 0 through 100, with the first after 100 ms,
     * so the bar fills in about 100 + 100 × 20 = 2100 ms. On completion it posts dataLoaded =
     * true, and errors are only printed.
     */
    private fun startProgress() {
        // Both flags are reset before counting, so observers see a fresh waiting state.
        viewModel.dataLoaded.value = false
        viewModel.loadState.value = LoadState.WaitResult
        // Counts the progress from 0 to 100, one step every 20 ms
        disposables.add(
                Observable.intervalRange(0, 101, 100, 20, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { index -> viewModel.updateProgress(index.toInt()) },
                                { it.printStackTrace() },
                                { viewModel.dataLoaded.postValue(true) }
                        )
        )
    }

    private fun finishLoading() {
        // The counter restarts only when it is idle at 0 or finished at 100. A retry while it
        // reads, say, 57 leaves the running counter alone and just refetches.
        if (viewModel.progressData.value == 0 || viewModel.progressData.value == 100) {
            startProgress()
        }
        dialog?.dismiss()
        viewModel.fetchDomains()
    }

    private fun navigateToAddDomain() {
        // Navigates directly through the nav controller, unlike the other routes, which go through
        // the main view model.
        navController?.navigate(R.id.addDomainFragment)
    }

    private fun navigateToLogin() {
        // loadData runs before the navigation request.
        mainViewModel.loadData()
        mainViewModel.navigate(R.id.action_splashFragment_to_loginFragment)
    }

    private fun observeViewModel() {
        viewModel.navigationResult.observe(
                viewLifecycleOwner,
                EventObserver {
                    if (it) {
                        navigateToLogin()
                    } else {
                        // The confirm button opens the QR-code domain screen, and the dismiss
                        // button retries through finishLoading.
                        dialog = MessageDialog(requireActivity()).also {
                            it.setTitle(getString(R.string.SystemMsg))
                            it.setContent(getString(R.string.errGetDomainApiAllFail))
                            it.setConfirmText(getString(R.string.login_qrcode))
                            it.setDismissText(getString(R.string.retry))
                            it.setListeners({
                                navigateToAddDomain()
                            }, {
                                finishLoading()
                            })
                        }
                        dialog?.show()
                    }
                }
        )
        viewModel.sslError.observe(
                viewLifecycleOwner,
                Observer {
                    // Only a true value shows the SSL warning.
                    if (it) {
                        WarningDialog(requireActivity()).run {
                            setContent(getString(R.string.errSSLHandshake))
                            setTitle(getString(R.string.SystemMsg))
                            createDialog()
                        }
                    }
                }
        )
        viewModel.progressData.observe(
                viewLifecycleOwner,
                Observer {
                    // Each percentage step updates both the label and the progress bar.
                    viewDataBinding.tvMessage.text = getString(R.string.format_percent, it)
                    viewDataBinding.progressBar.progress = it
                }
        )
        viewModel.resultEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    mainViewModel.navigate(R.id.action_splashFragment_to_mainTabFragment)
                }
        )
        viewModel.domainListResultData.observe(
                viewLifecycleOwner,
                EventObserver {
                    mainViewModel.checkEsbPlusUrls(it)
                }
        )
        // A successful insert, such as one made on the add-domain QR screen, restarts loading so
        // the domains are fetched again.
        mainViewModel.insertDomainResult.observe(viewLifecycleOwner, EventObserver { isSuccess ->
            if (isSuccess) finishLoading()
        })
    }
}
