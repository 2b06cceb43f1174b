/*
 * Scans a QR code with the camera and adds the domain it carries. Once camera permission is
 * granted, the scanner view is built and attached to the layout, and each decoded code arrives in
 * handleResult, which reads the addDomain query parameter and hands it to the shared main view
 * model. The model's insertDomainResult event then decides the outcome: success pops back to the
 * previous screen, and failure shows a warning that resumes scanning when dismissed. The camera
 * follows the lifecycle: it is stopped on pause and started again on resume.
 */
package bbin.mobile.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.common.EventObserver
import app.dialog2.WarningDialog
import app.permission.Permission
import app.ui.base2.AddDomainInjectFragment
import app.ui.binding.AddDomainBinding
import app.util.setSafeOnClickListener
import app.viewmodel.PaymentState
import com.google.zxing.Result
import com.game6.`in`.r1.R
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView
import unnamed.CustomQRCodeFinderView

class AddDomainFragment: AddDomainInjectFragment<AddDomainBinding, PaymentState>(), ZXingScannerView.ResultHandler {
    override val viewModelClass = PaymentState::class.java

    override val layoutId = R.layout.fragment_add_domain

    override val bindingVariableId = 5

    private fun navigatorBack(){
        navController?.popBackStack()
    }

    /**
     * Stays null until camera permission is granted, so the camera helpers below do nothing before
     * then.
     */
    private var scannerView: ZXingScannerView? = null

    private fun setupButtons(){
        viewDataBinding.btnCancel.setSafeOnClickListener {
            navigatorBack()
        }
        viewDataBinding.btnToolbarBack.setSafeOnClickListener {
            navigatorBack()
        }
    }

    private fun observeViewModel(){
        mainViewModel.insertDomainResult.observe(viewLifecycleOwner, EventObserver { isSuccess ->
            if (isSuccess){
                navigatorBack()
            }else{
                showInvalidQr()
            }
        })
    }

    private fun startScanner() {
        // The anonymous subclass exists only to swap in the custom viewfinder overlay, and it
        // throws if the library passes a null context.
        scannerView = object: ZXingScannerView(requireContext()){
            override fun createViewFinderView(context: Context?): IViewFinder {
                return CustomQRCodeFinderView(context!!)
            }
        }
        scannerView?.setAutoFocus(true)
        scannerView?.setResultHandler(this)
        viewDataBinding.llQRCode.addView(scannerView)
        // onResume starts the camera only once scannerView exists, so the camera is started here
        // as well.
        startCameraIfReady()
    }

    private fun requestCameraPermission() {
        requestPermission(Permission.CAMERA, getString(R.string.permission_msg)) {
            startScanner()
        }
    }

    private fun resumeScanning(){
        scannerView?.resumeCameraPreview(this)
    }

    /**
     * The preview is stopped first so no further codes are decoded while the warning is up, and
     * dismissing the dialog restarts it.
     */
    private fun showInvalidQr(){
        pausePreview()
        WarningDialog(requireActivity()).run {
            setContent(getString(R.string.qrcode_wrong))
            bindDismissButtonWithCallback {
                resumeScanning()
            }
            createDialog()
        }
    }

    private fun startCameraIfReady() {
        scannerView?.startCamera()
    }

    private fun stopCameraIfReady() {
        scannerView?.stopCamera()
    }

    private fun pausePreview(){
        scannerView?.stopCameraPreview()
    }

    override fun handleResult(result: Result?) {
        // A null result is ignored. Text such as "x:y" parses as an opaque, non-hierarchical URI
        // and is rejected at once. A hierarchical URI without the addDomain parameter still
        // reaches insertDomain, as an empty string.
        result?.let {
            val contents: Uri = Uri.parse(it.text)
            if (!contents.isHierarchical) {
                showInvalidQr()
                return
            }
            val domain = contents.getQueryParameter("addDomain").orEmpty()
            mainViewModel.insertDomain(domain)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Releases the camera whenever the fragment leaves the foreground, and onResume reopens it if
     * the scanner has been created.
     */
    override fun onPause() {
        super.onPause()
        stopCameraIfReady()
    }

    override fun onResume() {
        super.onResume()
        startCameraIfReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupButtons()
        // The scanner is built only from the permission callback, so nothing is scanned until
        // access is granted.
        requestCameraPermission()
    }
}
