/*
 * Shows a dispensing result summary in a CommonDialog built from an inflated layout, filled
 * through chained setters that each return the dialog. setResult fills the amounts and tip,
 * setCurrencies toggles the crypto rows and currency labels, and setCgOfferVisible, setTitle and
 * setDigitalActual adjust single rows. setConfirmCallback registers the builder's item-click
 * callback, which stores the BaseDialog and makes the confirm button dismiss before running the
 * caller's callback.
 */
package app.dispensing.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.BaseDialog
import app.dialog.CommonDialog
import com.game6.`in`.r1.R

class DispensingResultDialog(activity: Activity) {
    /**
     * Stays null until setConfirmCallback has been called and its callback has run; until then
     * dismiss() does nothing.
     */
    private var dialog: BaseDialog? = null
    private val builder = CommonDialog.DialogBuilder(activity)
    /**
     * These fields are declared nullable; methods use !! on some, which throws if the layout lacks
     * that id, and ?. on others, which skips the write.
     */
    private val cashMemView: TextView?
    private val totalChargeView: TextView?
    private val govBackView: TextView?
    private val cgOfferTitleView: TextView?
    private val cgOfferView: TextView?
    private val cashView: TextView?
    private val cryptoOfferView: TextView?
    private val cryptoActualView: TextView?
    private val tipView: TextView?
    private val cgOfferLayout: ConstraintLayout?
    private val cryptoOfferLayout: ConstraintLayout?
    private val cryptoActualLayout: ConstraintLayout?
    private val cashMemCurrencyView: TextView?
    private val totalChargeCurrencyView: TextView?
    private val govBackCurrencyView: TextView?
    private val cryptoOfferCurrencyView: TextView?
    private val cashCurrencyView: TextView?
    private val cryptoActualCurrencyView: TextView?
    private val digitalActualLayout: ConstraintLayout?
    private val digitalActualView: TextView?
    private val digitalActualCurrencyView: TextView?
    private val tipLayout: ConstraintLayout?

    init {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_dispensing_result, null)
        cashMemView = contentView.findViewById(R.id.tvCashMem)
        totalChargeView = contentView.findViewById(R.id.tvTotalCharge)
        govBackView = contentView.findViewById(R.id.tvGovBack)
        cgOfferTitleView = contentView.findViewById(R.id.tvCGOfferTitle)
        cgOfferView = contentView.findViewById(R.id.tvCGOffer)
        cashView = contentView.findViewById(R.id.tvCash)
        cryptoOfferView = contentView.findViewById(R.id.tvCryptoOffer)
        cryptoActualView = contentView.findViewById(R.id.tvCryptoActual)
        tipView = contentView.findViewById(R.id.tvTip)
        cgOfferLayout = contentView.findViewById(R.id.llCGOffer)
        cryptoOfferLayout = contentView.findViewById(R.id.llCryptoOffer)
        cryptoActualLayout = contentView.findViewById(R.id.llCryptoActual)
        cashMemCurrencyView = contentView.findViewById(R.id.tvCashMemCurrency)
        totalChargeCurrencyView = contentView.findViewById(R.id.tvTotalChargeCurrency)
        govBackCurrencyView = contentView.findViewById(R.id.tvGovBackCurrency)
        cryptoOfferCurrencyView = contentView.findViewById(R.id.tvCryptoOfferCurrency)
        cashCurrencyView = contentView.findViewById(R.id.tvCashCurrency)
        cryptoActualCurrencyView = contentView.findViewById(R.id.tvCryptoActualCurrency)
        digitalActualLayout = contentView.findViewById(R.id.llDigitalActual)
        digitalActualView = contentView.findViewById(R.id.tvDigitalActual)
        digitalActualCurrencyView = contentView.findViewById(R.id.tvDigitalActualCurrency)
        tipLayout = contentView.findViewById(R.id.clTip)

        builder.setCustomView(contentView)
        builder.setCancelableOnTouchOutside(true)
        // (CommonDialog's window takes its width from the builder's height and its height from its width)
        builder.setHeightPercent(0.9f)
        // Lets the tip text scroll inside its own TextView when it is longer than the view's
        // height.
        tipView!!.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun setDialog(dialog: BaseDialog) {
        this.dialog = dialog
    }

    fun show() {
        builder.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * The confirm button gets its click handler only here, so without this call it has no listener
     * from this class. On a click it dismisses first, then runs callback.
     */
    fun setConfirmCallback(callback: () -> Unit): DispensingResultDialog {
        builder.setOnItemClickListener { dialog, fBtn, _ ->
            setDialog(dialog)
            fBtn.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
                dismiss()
                callback()
            }
        }
        return this
    }

    /**
     * The defaults let callers leave out the crypto amount and the tip; a null or empty tip hides
     * the whole tip block.
     */
    fun setResult(
        cashMem: String, totalCharge: String, govBack: String, cgOffer: String, cash: String,
        cryptoCash: String = "", tip: String? = ""
    ): DispensingResultDialog {
        cashMemView!!.text = cashMem
        totalChargeView!!.text = totalCharge
        govBackView!!.text = govBack
        cgOfferView!!.text = cgOffer
        // The crypto offer row shows the same cgOffer value as the CG offer row.
        cryptoOfferView?.text = cgOffer
        cashView!!.text = cash
        // Only the amount view is hidden here; the visibility of its row is set by setCurrencies.
        // For example, cryptoCash = "" sets tvCryptoActual to GONE while llCryptoActual keeps its
        // state.
        if (cryptoCash.isNotEmpty()) {
            cryptoActualView?.text = cryptoCash
            cryptoActualView?.visibility = View.VISIBLE
        } else {
            cryptoActualView?.visibility = View.GONE
        }
        if (tip.isNullOrEmpty()) {
            tipLayout!!.visibility = View.GONE
        } else {
            tipLayout!!.visibility = View.VISIBLE
            tipView!!.text = tip
        }
        return this
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden row takes no space.
     */
    fun setCgOfferVisible(visible: Boolean): DispensingResultDialog {
        cgOfferLayout!!.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Sets the label of the CG offer row, not the dialog's title.
     */
    fun setTitle(title: String): DispensingResultDialog {
        cgOfferTitleView?.text = title
        return this
    }

    /**
     * One flag shows or hides both crypto rows and all six currency labels together. The crypto
     * actual label takes cryptoCurrency, and the other five take currency. For example, visible =
     * false sets GONE on every one of these views, though their text is still set.
     */
    fun setCurrencies(visible: Boolean, currency: String, cryptoCurrency: String): DispensingResultDialog {
        val showVisibility = if (visible) View.VISIBLE else View.GONE
        cryptoOfferLayout?.visibility = showVisibility
        cryptoActualLayout?.visibility = showVisibility
        cashMemCurrencyView?.visibility = showVisibility
        totalChargeCurrencyView?.visibility = showVisibility
        govBackCurrencyView?.visibility = showVisibility
        cryptoOfferCurrencyView?.visibility = showVisibility
        cashCurrencyView?.visibility = showVisibility
        cryptoActualCurrencyView?.visibility = showVisibility
        cashMemCurrencyView?.text = currency
        totalChargeCurrencyView?.text = currency
        govBackCurrencyView?.text = currency
        cryptoOfferCurrencyView?.text = currency
        cashCurrencyView?.text = currency
        cryptoActualCurrencyView?.text = cryptoCurrency
        return this
    }

    /**
     * Only a non-null actual changes anything: it makes the row visible and fills it. A null
     * actual leaves the row as the layout inflated it, and nothing here hides the row again.
     */
    @SuppressLint("SetTextI18n")
    fun setDigitalActual(actual: String?, currency: String?): DispensingResultDialog {
        if (actual != null) {
            digitalActualLayout!!.visibility = View.VISIBLE
            digitalActualView!!.text = actual
            digitalActualCurrencyView!!.text = currency
        }
        return this
    }
}
