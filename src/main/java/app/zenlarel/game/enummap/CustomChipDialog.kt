package app.zenlarel.game.enummap

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.rd7.xbb_game.R

import app.animation.toUpperFirstWord
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.common.game.ui.core.format.AmountFormatter
import app.table.TableState2

/**
 * Dialog for entering one custom chip amount. Results go out on customChipSubject as (key, amount)
 * pairs, and ("", -1) clears the edit state.
 */
class CustomChipDialog(
	private var chipKey: String,
	private var initialAmount: Long,
	private var defaultText: String?
) : DialogFragment() {

	constructor() : this("", 0, null)

	lateinit var amountInput : EditText
	lateinit var limitValue : TextView
	private var maxLimit  : Long? = null
	private var minLimit : Long? = null
	init {
		// The limits are read once, when the dialog is constructed. This throws if there is no
		// current case or if it is not a TableState2.
		val limit  = (GameState.instance.currentCase.value!! as TableState2).limitSubject.getValue()
		maxLimit = limit?.max
		minLimit = limit?.min
		this.context?.getSharedPreferences("System", 0)
	}


	fun onClick(v: View) {
		when (v.getId()) {
			R.id.iv_check -> {
				//檢查按Enter的資料是合法
				//Check for empty input or non-numbers
				var typedAmount : Long = 0
				// An amount is accepted only when it lies within [min, max] inclusive and is not
				// zero. Empty or unparsable text stays 0 and so fails. With min 10 and max 5000,
				// both 10 and 5000 pass. maxLimit and minLimit must be non-null here.
				var isBetween = false
				var s1 = amountInput.text.toString()

				if(s1!="" && isNumeric(s1))
				{
					typedAmount = s1.toLong()
				}

				//check if the numeric value is BETWEEN the tables min and max allowable limits
				if((typedAmount <= maxLimit!!) && (typedAmount >= minLimit!!) && (typedAmount != 0.toLong())) {
					isBetween = true
				}

				// Check if they entered an allowable amount for the new chip value
				if (!isBetween) {
					// The dialog stays open after an out-of-range entry, so the user can try
					// again.
					showErrorDialog(this.context!!)
					TableStateHolder.instance.customChipSubject.onNext(Pair("",-1L)) //Clear the subject and keypad. i.e. "Cancle" chip edit state
				} else {
					if(validateAmount(amountInput)) {
						// The chosen value is sent before the reset pair, so observers see the new
						// amount first.
						TableStateHolder.instance.customChipSubject.onNext(
							Pair(chipKey, amountInput.getText().toString().toLong())
						)
						TableStateHolder.instance.customChipSubject.onNext(Pair("",-1L)) //Clear the subject and keypad. i.e. "Cancle" chip edit state
						dismiss()
					}
				}
			}
			R.id.iv_cancle ->
			{
				// -1 marks that this key has no amount. The empty key then resets the state, in
				// the same order as the confirm path.
				TableStateHolder.instance.customChipSubject.onNext(Pair(chipKey,-1L)) //Start the cancel the edit chip value state (clear keypad)
				TableStateHolder.instance.customChipSubject.onNext(Pair("",-1L)) //Clear the subject and then keypad. i.e. "Cancle" chip edit state
				dismiss()

			}
		}
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		savedInstanceState?.let {
			chipKey = it.getString("chipKey", chipKey)
			initialAmount = it.getLong("initialAmount", initialAmount)
			defaultText = it.getString("defaultText", defaultText)
		}
		val root = inflater.inflate(R.layout.setting_sysytem_custom_chips_alertdialog, container, false)
		// This must run before the dialog's content is set.
		dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

		val ivCancle = root.findViewById(R.id.iv_cancle) as ImageButton
		ivCancle.setOnClickListener{onClick(it)}

		val ivCheck = root.findViewById(R.id.iv_check) as ImageButton
		ivCheck.setOnClickListener{onClick(it)}

		//Set Min, Max Values
		limitValue = root.findViewById(R.id.limit_value)
		// Only the maximum goes through AmountFormatter. The minimum is shown as a plain number.
		var limitString = minLimit.toString() + " - " + maxLimit?.let { AmountFormatter.format(it) }
		limitValue.text = limitString

		// Set text that already exists in custom chip dialog

		amountInput = root.findViewById<EditText>(R.id.et_custom_chip_amount)
		if(defaultText != null && TextUtils.isDigitsOnly(defaultText)) {
			amountInput.setText(defaultText)
		}
		// This is set after defaultText, so a non-zero initialAmount takes precedence over it.
		if(initialAmount != 0L)
		{
			amountInput.setText(initialAmount.toString())
		}
		return root
	}
	/**
	 * Returns false for anything that is not an integer or falls outside the Long range. A leading
	 * minus sign still parses.
	 */
	fun isNumeric(s : String): Boolean {
		return try {
			s.toLong()
			true
		} catch (e: Exception) {
			false
		}
	}

	/**
	 * This runs after the range check, so the text already parses as a Long here.
	 */
	fun validateAmount(customChipAmount : EditText) : Boolean {
		if (customChipAmount.getText().toString() == "")
		{
			Toast.makeText(context ,"請輸入輸入金額", Toast.LENGTH_SHORT).show()
			return false
		}
		else if(customChipAmount.getText().toString().toLong() <= 0)

		{
			Toast.makeText(context ,"輸入金額必須大於0", Toast.LENGTH_SHORT).show()
			return false
		}
		return true
	}

	private object DismissListener : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
			dialog.dismiss()
		}
	}


	fun showErrorDialog(ctx: Context) {
		//User attempted to put in a wrong value (e.g. > max allowable or < min allowable)
		//Show a popup window to let them know what is the problem and then return to the
		//input window
		val alertDialog = AlertDialog.Builder(ctx)
		val message = context?.resources?.getString(R.string.message_custom_chip_illegal)?.toUpperFirstWord()
		val positive = context?.resources?.getString(R.string.common_ok)?.toUpperFirstWord()

		alertDialog.setMessage(message)
		val dialog = alertDialog
			.setPositiveButton(positive, DismissListener)
			.create()
		dialog.show()
		// getButton returns the button only after show(), so this call must follow it.
		val textView = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
		textView.isAllCaps = false
	}


	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString("chipKey", chipKey)
		outState.putLong("initialAmount", initialAmount)
		outState.putString("defaultText", defaultText)
	}

}
