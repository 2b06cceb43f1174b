/*
 * Shows a dialog built from the chip_default_select layout and keeps it open until a close event
 * from UIStateHall reaches CloseObserver. The view is sized relative to the screen, and the close
 * subscription lives in a bag that is cleared in onDestroy.
 */
package app.chipselect

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import app.roadmap.core.UIStateHall
import app.room.BagFactory.RxBags
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ChipSelectDialog : DialogFragment() {

    private val bag = RxBags.createBag()

    private fun configureWindow(view: View, dialog: Dialog) {
        dialog.setContentView(view)

        val layoutParams = view.layoutParams
        // On a screen 1080 px wide and 1920 px high, this gives 864 by 672 px.
        val width = (dialog.context.resources.displayMetrics.widthPixels * 0.80).toInt()
        val height = (dialog.context.resources.displayMetrics.heightPixels * 0.35).toInt()

        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams

        // Makes the window background transparent, so only the inflated view is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val mainView = LayoutInflater.from(context).inflate(R.layout.chip_default_select, null, false)

        configureWindow(mainView, dialog)

        UIStateHall.instance.closeEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CloseObserver(mainView, dialog))
                .addTo(bag)

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the close-event subscription along with the fragment.
        bag.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
