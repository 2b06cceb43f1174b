/*
 * Shows four help images in a ViewPager and closes itself on the user's tap. A tap on the QR image
 * or on the confirm button calls showLoading on the view model, and the screen pops only when
 * loadingLive delivers that event back. The confirm button is visible only on the last page.
 */
package bbin.mobile.ui.fragment.login

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ui.login.LoginQRScanHiltFragment
import app.login.adapter.ImagePagerAdapter
import app.common.EventObserver
import bbin.mobile.viewmodel.login.LoginQRScanViewModel
import com.game6.`in`.r1.R
import app.ui.binding.LoginQRScanBinding as FragmentLoginQrscanHelpBinding

class LoginQRScanHelperFragment : LoginQRScanHiltFragment<FragmentLoginQrscanHelpBinding, LoginQRScanViewModel>(),
    View.OnClickListener {

    /**
     * The page count and the last-page check both come from this array's size.
     */
    val helpImageIds = intArrayOf(
        R.drawable.image_qr_scan_help_1,
        R.drawable.image_qr_scan_help_2,
        R.drawable.image_qr_scan_help_3,
        R.drawable.image_qr_scan_help_4
    )

    fun observeViewModel() {
        baseViewModel.loadingLive.observe(viewLifecycleOwner, EventObserver<Boolean> {
            navController?.popBackStack()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        viewDataBinding.vpHelpImage.adapter = ImagePagerAdapter(childFragmentManager, helpImageIds)

        // Click listeners are attached from inside the scroll callback, and setting them again
        // replaces the earlier ones.
        viewDataBinding.vpHelpImage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                viewDataBinding.qrImage.setOnClickListener(this@LoginQRScanHelperFragment)
                viewDataBinding.btnIGotIt.setOnClickListener(this@LoginQRScanHelperFragment)
                // position is the leftmost visible page, so with four images the button shows only
                // at position 3; while swiping from page 2 to 3 it stays hidden.
                if(position != helpImageIds.size - 1) {
                    viewDataBinding.btnIGotIt.visibility = View.INVISIBLE
                } else {
                    viewDataBinding.btnIGotIt.visibility = View.VISIBLE
                }
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }


    override val layoutId: Int get() {
        return R.layout.fragment_login_qrscan_help
    }

    override val viewModelClass: Class<LoginQRScanViewModel> get() {
        return LoginQRScanViewModel::class.java
    }

    override val bindingVariableId: Int get() {
        return 66
    }

    /**
     * Both clickable views share this handler; the pop happens through the loadingLive observer,
     * not here.
     */
    override fun onClick(v: View?) {
        baseViewModel.showLoading()
    }
}
