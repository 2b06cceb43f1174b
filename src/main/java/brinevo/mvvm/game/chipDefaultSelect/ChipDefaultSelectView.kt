/*
 * Asks the user to pick whether chips start collapsed or expanded, and records the choice. Two
 * rows toggle a pair of checkboxes that exclude each other, and the confirm button is enabled,
 * with white text, only while exactly one is checked. Confirming emits on closeEvents, soundMuted
 * and nameChanges. It also writes the expand flag, plus a flag that turns the dialog off, to the
 * "System" preferences under keys that carry the prizeInfo id.
 */
package brinevo.mvvm.game.chipDefaultSelect

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.SessionRepository
import app.brareren.DisposableHolder
import com.rd7.xbb_game.R

class ChipDefaultSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ViewModelHost {

    override val bag = BagFactory.create()

    /**
     * Clears both this view's bag and the view model's own bag.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }
    override val viewModel = DisposableHolder()
    private val preferences = context.getSharedPreferences("System", Context.MODE_PRIVATE)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Tapping a row flips its own box and unchecks the other, so the exclusive-or test reduces
        // to whether the tapped box is now checked. Tapping settingClose twice enables the button,
        // then disables it with grey text.
        findViewById<LinearLayout>(R.id.settingClose).setOnClickListener {
            findViewById<CheckBox>(R.id.closeCheckBox).isChecked = !findViewById<CheckBox>(R.id.closeCheckBox).isChecked
            findViewById<CheckBox>(R.id.extendCheckBox).isChecked = false
            findViewById<Button>(R.id.btn_yes).isEnabled =
                (findViewById<CheckBox>(R.id.closeCheckBox).isChecked && !findViewById<CheckBox>(R.id.extendCheckBox).isChecked ||
                        (!findViewById<CheckBox>(R.id.closeCheckBox).isChecked && findViewById<CheckBox>(R.id.extendCheckBox).isChecked))

            findViewById<Button>(R.id.btn_yes).setTextColor(Color.parseColor(if (findViewById<Button>(R.id.btn_yes).isEnabled) "#FFFFFF" else "#969696"))
        }
        findViewById<LinearLayout>(R.id.settingExtend).setOnClickListener {
            findViewById<CheckBox>(R.id.extendCheckBox).isChecked = !findViewById<CheckBox>(R.id.extendCheckBox).isChecked
            findViewById<CheckBox>(R.id.closeCheckBox).isChecked = false
            findViewById<Button>(R.id.btn_yes).isEnabled =
                (findViewById<CheckBox>(R.id.closeCheckBox).isChecked && !findViewById<CheckBox>(R.id.extendCheckBox).isChecked ||
                        (!findViewById<CheckBox>(R.id.closeCheckBox).isChecked && findViewById<CheckBox>(R.id.extendCheckBox).isChecked))
            findViewById<Button>(R.id.btn_yes).setTextColor(Color.parseColor(if (findViewById<Button>(R.id.btn_yes).isEnabled) "#FFFFFF" else "#969696"))
        }
        // Sends the expand flag on soundMuted and stores it, then emits "3" on nameChanges when
        // expand is checked and "4" otherwise.
        findViewById<Button>(R.id.btn_yes).setOnClickListener {
            UIStateHall.instance.closeEvents.onNext(true)
            TableStateHolder.instance.soundMuted.onNext(findViewById<CheckBox>(R.id.extendCheckBox).isChecked)
            preferences.edit().putBoolean("isStretchChip_${SessionRepository.getInstance().prizeInfo.getId()}", findViewById<CheckBox>(R.id.extendCheckBox).isChecked).apply() // true:展開,false:收起
            preferences.edit().putBoolean("isOpenDialog_${SessionRepository.getInstance().prizeInfo.getId()}", false).apply() //是否開啟彈窗  true:開啟, false:不開啟
            if (findViewById<CheckBox>(R.id.extendCheckBox).isChecked) {
                TableStateHolder.instance.nameChanges.onNext("3")
            } else {
                TableStateHolder.instance.nameChanges.onNext("4")
            }
        }

        applyLocaleTexts()
    }

    /**
     * Only zh_cn swaps the two checkbox labels for the collapse and expand strings; other locales
     * keep the layout's text.
     */
    fun applyLocaleTexts() {
        if (SessionRepository.getInstance().nameText == "zh_cn") {
            findViewById<TextView>(R.id.checkBox1TextView).text = context.getString(R.string.common_collapse)
            findViewById<TextView>(R.id.checkBox2TextView).text = context.getString(R.string.common_expand)
        }
    }
}
