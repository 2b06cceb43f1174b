/*
 * Click handler that leaves the result panels: it hides layoutOne and layoutThree, shows
 * layoutFive again, and clears the dimmed background behind scrollRoot.
 */
package bbin.mobile.ui.fragment.deposit

import android.graphics.Color
import android.view.View
import app.ui.binding.PayExtremelyFastBinding

class AbandonPayFastListener(private val binding: PayExtremelyFastBinding) :
    View.OnClickListener {

    override fun onClick(view: View) {
        binding.layoutOne.visibility = View.GONE
        binding.scrollRoot.setBackgroundColor(Color.TRANSPARENT)

        binding.layoutFive.visibility = View.VISIBLE
        binding.layoutThree.visibility = View.GONE
    }
}
