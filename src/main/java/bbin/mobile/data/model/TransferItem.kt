package bbin.mobile.data.model

import android.widget.Button

/**
 * One wallet row of the transfer picker: its name, its balance text ("--" when unknown) and the
 * button the pick is written back to.
 */
data class TransferItem(val title: String, val amount: String, val btn: Button)
