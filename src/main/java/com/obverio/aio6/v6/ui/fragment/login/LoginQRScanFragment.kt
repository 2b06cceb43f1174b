/*
 * Runs the QR code login page. setupViews builds a ZXing scanner view, registers the fragment as
 * its result handler and places it in the button container. View-model toast messages stop the
 * scan and appear in a warning dialog. onViewCreated subscribes to esbPlusListLive, which opens
 * ESB plus through mainViewModel. getStatusObserver turns each PatternBindResult into the next
 * step: a VIP countdown on success, the pattern-setting screen for either bind case, or a toast on
 * failure.
 */
package com.obverio.aio6.v6.ui.fragment.login

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import bbin.mobile.data.api.login.AfterLoginEvent
import com.game6.`in`.r1.R
import app.ui.hilt.Hilt_LoginQRScanFragment
import me.dm7.barcodescanner.zxing.ZXingScannerView
import app.common.EventObserver
import app.common.PatternBindResult
import app.dialog2.WarningDialog

class LoginQRScanFragment : Hilt_LoginQRScanFragment() {

    override fun setupViews() {
        val binding = viewDataBinding

        // An anonymous ZXingScannerView subclass is created on the activity, handed to
        // buttonScanner, and read back through scannerView(), whose calls here are null-safe.
        buttonScanner(object : ZXingScannerView(activity) {})
        scannerView()?.setAutoFocus(true)
        scannerView()?.setResultHandler(this)

        // The view is attached only after autofocus and the result handler are set.
        binding.buttonContainer.addView(scannerView())

        viewModel.toastMessageLive.observe(viewLifecycleOwner, EventObserver { content ->
            stopScanning()
            val warningDialog = WarningDialog(requireActivity()).apply {
                setContent(content)
                bindDismissButtonWithCallback {
                    this@LoginQRScanFragment.onScanFinished()
                }
            }
            warningDialog.createDialog()
        })
    }

    //Observer
    fun observeScanResults() {
        viewModel.esbPlusListLive.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.openEsbPlus(it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription comes after super.onViewCreated because it needs viewLifecycleOwner,
        // which exists only once the view has been created.
        observeScanResults()
    }

    override fun getStatusObserver(): EventObserver<PatternBindResult> {
        return EventObserver {
            when (it) {
                PatternBindResult.SUCCESS -> {
                    mainViewModel.triggerVipCountdown()
                }
                PatternBindResult.BIND_PATTERN -> {
                    val args = bundleOf(
                        "AfterLoginEvent" to AfterLoginEvent.BindPattern.name,
                        "ShowCancelBtn" to false,
                        "isFromQRScan" to true
                    )

                    // Both bind cases pop the back stack up to and including loginFragment, then
                    // open pattern settings with the cancel button hidden and isFromQRScan set.
                    // They differ only in the AfterLoginEvent name, and nothing happens if
                    // navController is null.
                    navController?.popBackStack(R.id.loginFragment, true)
                    navController?.navigate(R.id.patternSettingFragment, args)
                }
                PatternBindResult.BIND_WITH_EXIST_PATTERN -> {
                    val args = bundleOf(
                        "AfterLoginEvent" to AfterLoginEvent.BindWithExistPattern.name,
                        "ShowCancelBtn" to false,
                        "isFromQRScan" to true
                    )

                    navController?.popBackStack(R.id.loginFragment, true)
                    navController?.navigate(R.id.patternSettingFragment, args)
                }
                PatternBindResult.FAIL -> {
                    Toast.makeText(context, getString(R.string.login_fail), Toast.LENGTH_LONG).show()
                }
                else -> {
                }
            }
        }
    }

    /**
     * LoginMainFragment calls this when it builds its tabs.
     */
    companion object Factory {
        fun create(): LoginQRScanFragment {
            return LoginQRScanFragment()
        }
    }
}
