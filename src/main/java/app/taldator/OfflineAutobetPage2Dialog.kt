/*
 * Shows the second offline autobet page for one table as a dialog sized to 90% of the screen, and
 * makes sure its page view is torn down once. The page view is set up with the table id and given
 * the dialog. pageView keeps that view until one of two paths tears it down: a close event from
 * UIStateHall runs destroyAndDismiss, or the fragment's onDestroy runs. Both paths clear pageView,
 * so the other one skips the teardown. The X button closes the dialog through the shared close
 * event, while the last-step button dismisses only this dialog.
 */
package app.taldator

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import bbin.mobile.xbb.application.mvvm.CustomDialogFragment.OfflineBetPage2View
import com.rd7.xbb_game.R

/**
 * tableID defaults to 0 when the fragment is built without one, and it is read only in
 * onCreateDialog.
 */
class OfflineAutobetPage2Dialog(private val tableID:Int = 0): DialogFragment() {

    private val disposables: CompositeDisposable = BagFactory.create()

    private var pageView: OfflineBetPage2View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // 處理 Dispose 事件！
        UIStateHall.getOrCreateInstance().closeEvents
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Runs the page view's onDestroy before dismissing.
                destroyAndDismiss(dialog)
            }
            .addTo(disposables)

        val view = LayoutInflater.from(this.context).inflate(R.layout.fragment_offline_autobet_view_page2, null, false)

        //set parameter
        (view as OfflineBetPage2View).apply {
            setSettingByTableID(tableID)
            page2Dialog = dialog
        }
        // The same inflated view is kept for onDestroy. The cast throws if the layout's root is
        // not an OfflineBetPage2View.
        pageView = view as OfflineBetPage2View

        //set layout and visibility
        setupDialog(view,dialog)

        // 🥲 這兩個是拿 xml 的元件配置~
        val cancel = view.findViewById<ImageView>(R.id.cancelBtn)
        cancel.setOnClickListener(OfflineAutobetPage2CancelListener)

        val next = view.findViewById<TextView>(R.id.btnLastStep)
        // Dismisses only this dialog and sends no close event; the page view's onDestroy runs in
        // this fragment's onDestroy on this path.
        next.setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscriptions are released here, and the page view is torn down if
        // destroyAndDismiss has not already done so.
        disposables.dispose()
        pageView?.onDestroy()
        pageView = null
    }

    fun setupDialog(view: View, dialog: Dialog) {
        dialog.setContentView(view)

        val params = view.layoutParams
        // This uses the same sizing as the first page: 90% of the screen's pixels on each side,
        // truncated to an Int.
        val deviceHeight = (dialog.context.resources.displayMetrics.heightPixels * 0.9).toInt()
        val deviceWidth = (dialog.context.resources.displayMetrics.widthPixels * 0.9).toInt()

        params.height = deviceHeight
        params.width = deviceWidth

        view.layoutParams = params

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    object OfflineAutobetPage2CancelListener: View.OnClickListener{
        override fun onClick(view: View?) {
            // 按下頁面的 X 號，會滾蛋 ~~
            UIStateHall.getOrCreateInstance().closeEvents.onNext(true)
        }
    }

    // 退出前的清理。
    private fun destroyAndDismiss(dialog: Dialog){
        // The page is looked up through the dialog here rather than through pageView. Nulling
        // pageView afterwards keeps the fragment's onDestroy from calling onDestroy on it a second
        // time.
        val view  = dialog.findViewById<OfflineBetPage2View>(R.id.fragment_offline_autobet_view_page2)
        view.onDestroy()
        pageView = null

        dialog.dismiss()
    }
}
