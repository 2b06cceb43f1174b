/*
 * Shows the summary at the end of an offline autobet run, built from a JSON object, with a button
 * that opens the bet record for the table named in it. Callers go through the companion show,
 * which dismisses the previously shown instance before showing a new one under the Page3 tag.
 * Shared close events from UIStateHall dismiss this dialog. Its X and OK buttons also dismiss it,
 * but they send no close event.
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
import androidx.fragment.app.FragmentManager
import app.roadmap.core.UIStateHall
import app.game.lobby.ui.state.autobet.AutobetPage
import app.room.BagFactory
import bbin.mobile.xbb.application.mvvm.CustomDialogFragment.OfflineBetPage3View
import com.rd7.xbb_game.R
import org.json.JSONObject

/**
 * The fragment manager is stored so the record button can open its dialog later.
 */
class OfflineEndDialog(private val offlineInfo:JSONObject?,private var fragmentManager:FragmentManager) : DialogFragment() {

    lateinit var xbbDialog: Dialog

    private val disposables: CompositeDisposable = BagFactory.create()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        // 處理 Dispose 事件！
        UIStateHall.getOrCreateInstance().closeEvents
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // observeOn runs this dismiss on the main thread, and the subscription is disposed
                // in onDestroy.
                dialog.dismiss()
            }
            .addTo(disposables)

        xbbDialog = dialog
        val view = LayoutInflater.from(this.context).inflate(R.layout.fragment_offline_autobet_view_page3, null, false)

        (view as OfflineBetPage3View).setOfflineEnd(offlineInfo)
        setupDialog(view, dialog)

        val cancel = view.findViewById<ImageView>(R.id.cancelBtn)
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        val record = view.findViewById<TextView>(R.id.btnRecord)
        record.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //打開注底記錄
                val tableID = offlineInfo!!.optInt("TableID",0)
                TaldaTorDialog.show(tableID.toString(),fragmentManager)
            }
        })

        val ok = view.findViewById<TextView>(R.id.btnOK)
        ok.setOnClickListener {
            dialog.dismiss()
        }

        return xbbDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        // The identity check protects a newer dialog's reference: if show has already replaced
        // instance, destroying the older dialog leaves that reference in place.
        if (instance === this) instance = null
    }

    fun setupDialog(view: View, dialog: Dialog) {
        dialog.setContentView(view)

        val params = view.layoutParams
        // Each side is 90% of the screen in pixels, truncated to an Int; a 720 × 1280 screen gives
        // 648 × 1152.
        val deviceHeight = (dialog.context.resources.displayMetrics.heightPixels * 0.9).toInt()
        val deviceWidth = (dialog.context.resources.displayMetrics.widthPixels * 0.9).toInt()

        params.height = deviceHeight
        params.width = deviceWidth

        view.layoutParams = params

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object OfflineEndCompanion{
        private var instance: OfflineEndDialog? = null
        fun show(fm: FragmentManager,offlineInfo:JSONObject?){
            // Dismisses the dialog from the previous show call, so at most one from here is up at
            // a time. The static reference is cleared when the dialog is destroyed.
            instance?.dismiss()
            instance = OfflineEndDialog(offlineInfo,fm)
            instance!!.show(fm, AutobetPage.Page3.tag())
        }
    }

}
