/*
 * Shows PayBank entries in a DialogBuilder dialog and passes the picked bank to a caller callback,
 * then closes the dialog. The constructor sizes and configures the builder. setOnItemClickListener
 * registers a builder callback that keeps the dialog, fills the adapter and attaches it to the
 * RecyclerView. Call setOnItemClickListener before show, because the list is wired only inside
 * that callback.
 */
package app.deposit.payquick.history

import android.app.Activity
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseDialog
import app.dialog.CommonDialog.DialogBuilder
import app.util.dp2px
import app.util.getDimen
import app.binding.ViewClickListener
import bbin.mobile.data.api.deposit.PayBank
import com.game6.`in`.r1.R

class BankListDialog(
  private val activity: Activity,
  private val bankList: List<PayBank>
) {
  private var dialog: BaseDialog? = null
  private val dialogBuilder = DialogBuilder(activity)
  private val adapterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BankListAdapter() }
  private val dialogView =
    LayoutInflater.from(activity)
      .inflate(R.layout.dialog_recyclerview, null)

  init {
    // Portrait uses the dp_500 dimension and any other orientation uses dp_300. The height is
    // fixed at 300 dp.
    val dialogWidth = if (activity.resources.configuration.orientation == ORIENTATION_PORTRAIT) {
      activity.getDimen(R.dimen.dp_500)
    } else {
      activity.getDimen(R.dimen.dp_300)
    }
    with(dialogBuilder) {
      setCustomView(dialogView)
      setCancelableOnTouchOutside(true)
      setCancelable(true)
      setWidth(dialogWidth)
      setHeight(activity.dp2px(300f))
    }
  }

  fun setOnItemClickListener(onItemClickListener: (PayBank) -> Unit): BankListDialog {
    dialogBuilder.setOnItemClickListener { dialog, view, _ ->
      this.dialog = dialog
      val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
      val manager = LinearLayoutManager(activity)

      adapterLazy.value.run {
        setBanks(bankList)
        itemClickListener = object : ViewClickListener {
          override fun onClick(view: View) {
            // BankListAdapter tags each row view with its PayBank, which is how the bank is read
            // back here.
            val bank = view?.tag as PayBank
            onItemClickListener(bank)
            dismiss()
          }
        }
      }
      recyclerView.adapter = adapterLazy.value
      recyclerView.layoutManager = manager
    }
    return this
  }

  fun show() {
    dialogBuilder.show()
  }

  fun dismiss() {
    dialog?.dismiss()
  }
}
