package app.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.game6.`in`.r1.R

/**
 * One page of the QR scan help pager: shows the image ImagePagerAdapter puts under "currentItem".
 */
class LoginQRScanHelpFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflater.inflate(R.layout.layout_qrscan_help_item, container, false) as ImageView).apply {
            setImageResource(requireArguments().getInt("currentItem"))
        }
}
