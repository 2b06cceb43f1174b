/*
 * Shows a QR code for binding a CGPay or GouBauPay account, styled per payment method, with a
 * 30-second on-screen countdown that closes the dialog when it runs out. It is configured through
 * chained setters, which must be called before `show`, because `bindViews` reads
 * `dispensingMethod` and `content` only once. While counting down it polls binding status every
 * `pollInterval` seconds through whichever view model was supplied. `close` is the single exit for
 * both the cancel button and the timeout: it stops the timer, runs the callback, then dismisses.
 */
package app.pay.ui.dialog

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.dialog.CommonDialog
import app.common.ImageUtils
import app.util.getDimen
import app.util.showQRCode
import app.dispensing.dialog.PaymentMethod
import app.viewmodel.BaseViewModel
import bbin.mobile.viewmodel.deposit.CGPayLoginViewModel
import bbin.mobile.viewmodel.deposit.PayBankViewModel
import bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.game6.`in`.r1.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CgGbBindDialog {
    private var dialog: CommonDialog? = null

    // format view
    private var countdownText: TextView? = null
    private var des1Text: TextView? = null
    private var des2Text: TextView? = null
    private var des3Text: TextView? = null
    private var bottomDesText: TextView? = null
    private var background: ConstraintLayout? = null
    private var qrImage: ImageView? = null
    private var cancelButton: Button? = null
    private var downloadButton: Button? = null

    private var countdownDisposable: Disposable? = null
    private var callback: (() -> Unit)? = null

    private var content: String? = null
    /**
     * Also the number of ticks the timer emits, so it sets both the displayed start value and when
     * the dialog closes.
     */
    private val timeoutSeconds: Long = 30 //倒數秒數
    /**
     * A poll fires on ticks divisible by this value; with 30 ticks that means ticks 10, 20 and 30.
     */
    private val pollInterval: Int = 10 //倒數幾秒API查一次
    private var dispensingMethod: PaymentMethod = PaymentMethod.CGPay
    /**
     * Its runtime type selects which status call is made during polling; with null no polling
     * happens, but the countdown still runs.
     */
    private var viewModel: BaseViewModel? = null //網路
    /**
     * 重新綁定帳號等有用到 API 的物件類別
     */
    fun setViewModel(viewModel: BaseViewModel): CgGbBindDialog {
        this.viewModel = viewModel
        return this
    }
    /**
     * 選擇pay method
     */
    fun setDispensingMethod(dispensingMethodKey: PaymentMethod): CgGbBindDialog {
        this.dispensingMethod = dispensingMethodKey
        return this
    }
    /**
     * qr code 內容
     */
    fun setContent(content: String): CgGbBindDialog {
        this.content = content
        return this
    }

    /**
     * QR COde dialog關閉執行
     */
    fun setCallback(callback: () -> Unit): CgGbBindDialog {
        this.callback = callback
        return this
    }
    /**
     * dialog bootsrap
     */
    fun show(activity: Activity): CgGbBindDialog {
        // Inflated with no parent because the view is handed to `CommonDialog` as its custom
        // content.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_cg_gb_bind, null)
        bindViews(activity, dialogView)
        // Portrait fills the full height; landscape uses a fixed `dp_400` height, since a
        // full-height dialog would not fit the shorter screen.
        val orientation = activity.resources.configuration.orientation
        val builder = CommonDialog.DialogBuilder(activity).apply {
            setCustomView(dialogView)

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                setHeightPercent(1.0f)
            } else {
                setHeight(activity.getDimen(R.dimen.dp_400))
            }
        }
        dialog = builder.show()
        // Started only after the dialog is shown, so the first tick updates visible views.
        startCountdown()
        return this
    }

    /**
     * 綁定View並且設定樣式
     */
    fun bindViews(activity: Activity, view: View) {
        countdownText = view.findViewById(R.id.tvTimeCount)
        background = view.findViewById(R.id.clBackground)
        qrImage = view.findViewById(R.id.ivQrCode)
        cancelButton = view.findViewById(R.id.btnCancel)
        downloadButton = view.findViewById(R.id.btnDownload)
        des1Text = view.findViewById(R.id.tvDes1)
        des2Text = view.findViewById(R.id.tvDes2)
        des3Text = view.findViewById(R.id.tvDes3)
        bottomDesText = view.findViewById(R.id.tvBottomDes1)


        // Payment methods other than these two keep the layout's default styling and buttons.
        when (dispensingMethod) {
            PaymentMethod.GouBauPay -> {
                background?.background = ContextCompat.getDrawable(activity, R.drawable.rounded_corner)
                countdownText?.background = ContextCompat.getDrawable(activity, R.drawable.bg_gobaupay_dialog_title)

                countdownText?.setTextColor(ContextCompat.getColor(activity, R.color.gouBauPay_bind_title_txt_color))
                des1Text?.setTextColor(ContextCompat.getColor(activity, R.color.gouBauPay_bind_des_txt_color))
                des2Text?.setTextColor(ContextCompat.getColor(activity, R.color.gouBauPay_bind_des2_txt_color))
                des2Text?.text=activity.getString(R.string.gouBauPay)
                des3Text?.setTextColor(ContextCompat.getColor(activity, R.color.gouBauPay_bind_des_txt_color))
                // GouBauPay shows the bottom note and hides the download button; CGPay hides the
                // note with `INVISIBLE`, so it still takes space, and shows both buttons.
                bottomDesText?.visibility = View.VISIBLE

                cancelButton?.visibility = View.VISIBLE
                downloadButton?.visibility = View.GONE

                cancelButton?.background = ContextCompat.getDrawable(activity, R.drawable.rounded_btn_blue_radius20)
                cancelButton?.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
            PaymentMethod.CGPay -> {

                background?.setBackgroundColor(ContextCompat.getColor(activity, R.color.cgpay_bind_bg))
                countdownText?.setBackgroundColor(ContextCompat.getColor(activity, R.color.cgpay_bind_title_bg))
                // 設定文字顏色
                countdownText?.setTextColor(Color.WHITE)
                // 設定描述文字顏色
                val descTextColor = ContextCompat.getColor(activity, R.color.cgpay_bind_txt_color)
                des1Text?.setTextColor(descTextColor)
                des2Text?.setTextColor(descTextColor)
                des2Text?.text=activity.getString(R.string.cgpay)
                des3Text?.setTextColor(descTextColor)
                bottomDesText?.visibility = View.INVISIBLE

                // 設定按鈕顯示狀態
                // 取消按鈕：顯示
                cancelButton?.visibility = View.VISIBLE
                // 下載按鈕：顯示
                downloadButton?.visibility = View.VISIBLE
                cancelButton?.background=ContextCompat.getDrawable(activity, R.drawable.selector_cgpay_bind_btn)
                cancelButton?.setTextColor(ContextCompat.getColor(activity, R.color.cgpay_bind_btn_txt))

                downloadButton?.background=ContextCompat.getDrawable(activity, R.drawable.selector_cgpay_bind_btn_fill)
                downloadButton?.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
            else -> {

            }
        }
        // Shows the full 30 seconds before the first tick arrives one second later.
        val countdownStr = activity.getString(R.string.after_close_dialog, "$timeoutSeconds")
        countdownText?.text = countdownStr
        // With null content the QR image stays empty.
        content?.let { data ->
            when (dispensingMethod) {
                // For GouBauPay the content is encoded into a 512×512 QR code locally; for CGPay
                // it is treated as an image source and loaded by Glide with a cross-fade.
                PaymentMethod.GouBauPay-> qrImage?.let { it.showQRCode(data, 512, 512) }
                PaymentMethod.CGPay -> Glide.with(activity).load(data).transition(DrawableTransitionOptions.withCrossFade()).into(qrImage!!)
                else->{}
            }
        }

        // 設置按鈕監聽
        cancelButton?.setOnClickListener { close() }
        downloadButton?.setOnClickListener {
            // Reads `content` at click time and loads it as a bitmap through Glide, then saves it
            // to the gallery and toasts the result. A null or blank value makes the tap do
            // nothing.
            val qrImageImageToDownload = content
            if (!qrImageImageToDownload.isNullOrBlank()) {
                Glide.with(activity).asBitmap().load(qrImageImageToDownload).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val isSaveImageSuccess = ImageUtils().saveToGallery(activity, resource)
                        if (isSaveImageSuccess) {
                            Toast.makeText(activity, activity.getString(R.string.imageSave_success), Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.imageSave_failed), Toast.LENGTH_LONG).show()
                        }
                    }

                    // No reference to the bitmap is kept after saving, so there is nothing to
                    // release here.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                }) // glide存取資源簡化版
            }
        }
    }
    /**
     * timer
     */
    fun startCountdown() {
        // Emits 1..30, one per second after a 1-second delay, with ticks delivered on the main
        // thread. Example: tick 1 shows 29 and tick 30 shows 0, then completion closes the dialog.
        countdownDisposable = Observable.intervalRange(1, timeoutSeconds, 1, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tick ->
                val remaining = timeoutSeconds - tick
                countdownText?.let { text ->
                    text.text = text.context.getString(R.string.after_close_dialog, remaining.toString())
                }
                if (viewModel != null) {
                    // 輪詢
                    if (tick.toInt() % pollInterval == 0) {
                        when (dispensingMethod) {
                            PaymentMethod.GouBauPay -> {
                                // For GouBauPay the call depends on the view model type:
                                // `PayBankViewModel` checks GB binding status, and
                                // `DispensingSendViewModel` fetches the CGPay account. Other types
                                // are not polled.
                                when(viewModel){
                                    is PayBankViewModel -> (viewModel as PayBankViewModel).checkGBBindStatus(false)
                                    is DispensingSendViewModel -> (viewModel as DispensingSendViewModel).fetchCGPayAccount(false)
                                }
                            }
                            PaymentMethod.CGPay -> {
                                // For CGPay, polling happens only when the view model is a
                                // `CGPayLoginViewModel`.
                                if (viewModel is CGPayLoginViewModel) (viewModel as CGPayLoginViewModel).checkAccountBinding()
                            }
                            else -> {}
                        }
                    }
                }
            }, Consumer { throw it }, {
                // Completion, after tick 30, closes the dialog automatically and runs the callback
                // just as a cancel would.
                close()
            })
    }
    /** 停止計時器 */
    fun stopCountdown() {
        // Does nothing if the countdown was never started.
        countdownDisposable?.dispose()
    }
    /** 關閉dialog */
    fun close() {
        // The timer is stopped first, so no tick updates views or polls after dismissal. The
        // callback runs on both cancel and timeout.
        stopCountdown()
        callback?.invoke()
        dialog?.dismiss()
    }
}
