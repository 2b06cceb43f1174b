/*
 * Builds a LoginQRScanHelpFragment for each page. Each one gets the int at that position in
 * images, stored under the "currentItem" argument, and the page count equals the array length.
 */
package app.login.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base.BasePagerAdapter
import app.ui.login.LoginQRScanHelpFragment

class ImagePagerAdapter(fm: FragmentManager, private val images: IntArray) : BasePagerAdapter(fm) {
    override fun getCount() = images.size
    override fun getItem(position: Int): Fragment {
        return LoginQRScanHelpFragment().apply {
                arguments = Bundle().apply {
                    putInt("currentItem", images[position])
                }
            }
    }
}
