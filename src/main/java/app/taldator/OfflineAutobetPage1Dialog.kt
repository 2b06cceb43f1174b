/*
 * Shows the first page of the offline autobet setup as a dialog sized to 90% of the screen, and
 * tears down its views when the fragment is destroyed. The dialog listens on the shared
 * UIStateHall close events. Its own X button only sends such an event, so pressing it closes this
 * dialog together with any other dialog subscribed at that moment. onCreateDialog must run before
 * onDestroy, because onDestroy reads xbbDialog to reach the page view and walk its ViewModelHost
 * children.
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
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.roulette.bets.BetCache
import bbin.mobile.xbb.application.mvvm.CustomDialogFragment.OfflineBetPage1View
import com.rd7.xbb_game.R

class OfflineAutobetPage1Dialog : DialogFragment() {

    lateinit var xbbDialog: Dialog
    private val disposables: CompositeDisposable = BagFactory.create()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        // 處理 Dispose 事件！
        UIStateHall.getOrCreateInstance().closeEvents
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Events may be sent from any thread, and observeOn moves this dismiss onto the
                // main thread. closeEvents is a PublishSubject, so only events sent after this
                // subscription arrive here.
                dialog.dismiss()
            }
            .addTo(disposables)

        xbbDialog = dialog
        val view = LayoutInflater.from(this.context).inflate(R.layout.fragment_offline_autobet_view_page1, null, false)

        //set layout and visibility
        setupDialog(view, dialog)

        //set close button
        val cancel = view.findViewById<ImageView>(R.id.cancelBtn)
        cancel.setOnClickListener(OfflineAutobetPage1CancelListener)

        return xbbDialog
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.dispose()

        BetCache.clearAllDetailBets()

        // The page root gets its own onDestroy here. destroyChildHolders below handles only the
        // ViewModelHost children beneath that root, not the root itself.
        val v = xbbDialog.findViewById<OfflineBetPage1View>(R.id.fragment_offline_autobet_view_page1)
        v?.onDestroy()

        destroyChildHolders(
            xbbDialog.findViewById(R.id.fragment_offline_autobet_view_page1)
        )
    }

    /**
     * The walk descends only through children that are ViewModelHost; any other child, and
     * everything under it, is skipped. Each host has its bag and its view model's bag disposed,
     * then its onDestroy called, before its own children are visited.
     */
    fun destroyChildHolders(group: ViewGroup){
        // 看看這個父代，有有沒有帶著跟 holder 有關的小孩。
        // 先偷偷看一下，她的小孩有沒有有繼承 ViewModelHost，
        for(child in group.children){
            when(child){
                is ViewModelHost -> {
                    // 有有繼承 ViewModelHost 哄？
                    // 確認她還有沒有自己的小孩？
                    // 這個 child 又把自己當成 group 來問自己有沒有小孩哄？
                    if((child as ViewGroup).childCount > 0){
                        child.bag.dispose()
                        child.viewModel.bag.dispose()
                        child.onDestroy()
                        // 有啊？那去照顧人家啊！趕快！
                        destroyChildHolders(child)
                    } else {
                        // 花都放走了老闆，還不快拔線。
                        child.bag.dispose()
                        child.viewModel.bag.dispose()
                        child.onDestroy()
                    }
                }
            }
        }
    }

    object OfflineAutobetPage1CancelListener: View.OnClickListener{
        override fun onClick(view: View?) {
            UIStateHall.getOrCreateInstance().closeEvents.onNext(true)
        }
    }

    fun setupDialog(view: View, dialog: Dialog) {
        dialog.setContentView(view)

        val params = view.layoutParams

        // Each side is 90% of the display in pixels, truncated to an Int: a 1080 × 2340 screen
        // gives 972 wide and 2106 high. layoutParams is read after setContentView, which gives the
        // view its params in the window.
        val deviceHeight = (dialog.context.resources.displayMetrics.heightPixels * 0.9).toInt()
        val deviceWidth = (dialog.context.resources.displayMetrics.widthPixels * 0.9).toInt()

        params.height = deviceHeight
        params.width = deviceWidth

        view.layoutParams = params

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
