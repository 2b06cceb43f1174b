package app.ui.login

import android.os.Bundle
import android.view.View
import app.common.EventObserver
import app.common.PatternBindResult
import app.permission.Permission
import app.ui.base2.ScreenFragment
import app.ui.binding.QrScanBinding
import bbin.mobile.viewmodel.login.LoginQRScanViewModel
import com.game6.`in`.r1.R
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * The QR log-in tab: the subclass hands over its scanner view and the observer of the log-in
 * result; a read code logs in, and scanning pauses until the result is handled.
 */
abstract class LoginQRScanBaseFragment : ScreenFragment<QrScanBinding, LoginQRScanViewModel>(), ZXingScannerView.ResultHandler {

    override val layoutId: Int get() = R.layout.fragment_login_qrscan
    override val viewModelClass: Class<LoginQRScanViewModel> get() = LoginQRScanViewModel::class.java
    override val bindingVariableId: Int get() = 66

    private var scanner: ZXingScannerView? = null

    abstract fun setupViews()

    abstract fun getStatusObserver(): EventObserver<PatternBindResult>

    fun buttonScanner(view: ZXingScannerView) {
        scanner = view
    }

    fun scannerView(): ZXingScannerView? = scanner

    fun stopScanning() {
        scanner?.stopCameraPreview()
    }

    fun onScanFinished() {
        scanner?.resumeCameraPreview(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewModel.stateEvent.observe(viewLifecycleOwner, getStatusObserver())
    }

    // Only the shown tab is resumed, so the camera is asked for when the QR tab is opened.
    override fun onResume() {
        super.onResume()
        requestPermission(Permission.CAMERA, getString(R.string.permission_msg)) {
            scanner?.startCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        scanner?.stopCamera()
    }

    override fun handleResult(rawResult: Result?) {
        rawResult ?: return
        stopScanning()
        viewModel.loginByQrCode(rawResult.text)
    }
}
