/*
 * Reformats editFive on each text change by rewriting the field when the text breaks one of the
 * rules below, then moving the cursor to the end.
 */
package bbin.mobile.ui.fragment.deposit

import app.ui.binding.PayExtremelyFastBinding

import app.core.common.text.TextWatcherAdapter

class MoneyInputWatcher(private val binding: PayExtremelyFastBinding) : TextWatcherAdapter() {
    // Drops a leading zero, prefixes "0" to a leading dot and keeps at most two decimals
    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        var dataString = sequence.toString()
        // "05" becomes "5", while a lone "0" and "0.5" stay as typed.
        if (dataString.startsWith("0") && dataString.length >= 2 && !dataString.startsWith("0.")) {
            dataString = dataString.substring(1, dataString.length)
            binding.editFive.setText(dataString)
        }
        if (dataString.startsWith(".")) {
            dataString = "0$sequence"
            binding.editFive.setText(dataString)
        }
        if (dataString.contains(".")) {
            val index = dataString.indexOf(".")
            // index + 3 keeps the dot and two digits: "12.345" has its dot at 2 and length 6,
            // which is more than 5, so it becomes "12.34".
            if (index + 3 < dataString.length) {
                val trueData = dataString.substring(0, index + 3)
                binding.editFive.setText(trueData)
            }
        }
        // Runs on every change, so the cursor lands after the last character even when nothing was
        // rewritten.
        binding.editFive.setSelection(binding.editFive.text.length)
    }


}
