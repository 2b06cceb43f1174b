/*
 * Shows the summary of a finished offline auto-bet run: the table name and bet limit, rounds
 * played against planned rounds, stake per round and in total, the payoff, and the take-profit and
 * stop-loss settings, all read from a result JSON by setOfflineEnd. onFinishInflate builds the
 * compound labels and, when the language is English, capitalizes some of them. The first onLayout
 * then gives each of three label groups a shared text size. setOfflineEnd also decides whether the
 * two interruption hints are shown.
 */
package bbin.mobile.xbb.application.mvvm.CustomDialogFragment

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import app.animation.searchFirstEnWordToUpper
import app.animation.toUpperFirstWord
import app.animation.NumberFormatUtils.formatInteger
import app.game.BetLimit
import app.table.SessionRepository
import app.table.TableManager
import app.tabledata.TableData
import com.rd7.xbb_game.R
import org.json.JSONObject
import kotlin.math.abs

class OfflineBetPage3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set on the first layout pass so that later passes keep the sizes chosen by
     * applyUniformTextSize and do not shrink them again.
     */
    private var layoutDone = false

    private fun setInterruptHintVisible(v: Boolean){
        // Both hint views are force-unwrapped, so the inflated layout must contain hintText_2 and
        // hintText_3.
        findViewById<TextView>(R.id.hintText_2)!!.setVisibility(if(v) View.VISIBLE else View.GONE)
        findViewById<TextView>(R.id.hintText_3)!!.setVisibility(if(v) View.VISIBLE else View.GONE)
    }

    // Applies the smallest text size of the group to every view in it
    private fun setTextSize(Tags: ArrayList<View>){
        // Any real text size is below this start value, so after the loop BasicSize holds the
        // group's smallest size; for example, sizes of 30, 24 and 28 px give 24. An empty group
        // changes nothing.
        var BasicSize: Float = 10000f
        for (tag in Tags){
            // Throws ClassCastException if any view in the group is not a TextView.
            BasicSize = if (BasicSize > (tag as TextView).getTextSize()) tag.getTextSize() else BasicSize
        }

        for (tag in Tags){
            val v: TextView = (tag as TextView)
            // Auto-sizing is switched off first because TextView ignores setTextSize while
            // auto-sizing is on.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(v, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            // Pixels match the unit returned by getTextSize, so the size is applied without being
            // scaled again.
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, BasicSize)
        }
    }

    fun applyUniformTextSize(){
        // Row 1: children from index 6 up to, but not including, the last one
        val Row1: ArrayList<View> = arrayListOf<View>()
        // n is the last child index, so the range skips the first six children and the last one.
        // With 20 children it takes indices 6 to 18.
        val n = getChildCount() - 1
        for (i in 6..<n){
            Row1.add(getChildAt(i))
        }
        // These four hints belong to rows 2 and 3, so they are removed here. remove does nothing
        // if a view was not collected.
        Row1.remove(findViewById<TextView>(R.id.hintText_4))
        Row1.remove(findViewById<TextView>(R.id.hintText_11))
        Row1.remove(findViewById<TextView>(R.id.hintText_12))
        Row1.remove(findViewById<TextView>(R.id.hintText_13))

        // Row 2
        val Row2: ArrayList<View> = ArrayList(listOf(findViewById<TextView>(R.id.hintText_4), findViewById<TextView>(R.id.hintText_11)))

        // Row 3
        val Row3: ArrayList<View> = ArrayList(listOf(findViewById<TextView>(R.id.hintText_2), findViewById<TextView>(R.id.hintText_3), findViewById<TextView>(R.id.hintText_12), findViewById<TextView>(R.id.hintText_13)))

        // Row 1
        setTextSize(Row1)

        // Row 2
        setTextSize(Row2)

        // Row 3
        setTextSize(Row3)
    }

    /**
     * Children exist only after inflation, so the label texts can be set here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<TextView>(R.id.hintText_7)!!.text = "${context.getString(R.string.video_auto_bet_actual_rounds)}/${context.getString(R.string.video_auto_bet_total_rounds)}"
        findViewById<TextView>(R.id.hintText_9)!!.text = "${context.getString(R.string.video_auto_bet_actual_total_bet)}/${context.getString(R.string.video_auto_bet_total_bet)}"

        // Row 3
        findViewById<TextView>(R.id.hintText_12)!!.text = "${context.getString(R.string.video_auto_bet_condition)} 1"
        findViewById<TextView>(R.id.hintText_13)!!.text = "${context.getString(R.string.video_auto_bet_condition)} 2"

        // Only the English locale gets the capitalization helpers; other languages keep their
        // resource text unchanged.
        if (SessionRepository.instance.nameText == "en") {
            findViewById<TextView>(R.id.title)!!.text = ((findViewById<TextView>(R.id.title)!!.text).toString()).toUpperFirstWord()
            findViewById<TextView>(R.id.hintText_2)!!.text = ((findViewById<TextView>(R.id.hintText_2)!!.text).toString()).searchFirstEnWordToUpper()
            findViewById<TextView>(R.id.hintText_3)!!.text = ((findViewById<TextView>(R.id.hintText_3)!!.text).toString()).searchFirstEnWordToUpper()
            findViewById<TextView>(R.id.hintText_4)!!.text = ((findViewById<TextView>(R.id.hintText_4)!!.text).toString()).searchFirstEnWordToUpper()
            findViewById<TextView>(R.id.hintText_11)!!.text = ((findViewById<TextView>(R.id.hintText_11)!!.text).toString()).searchFirstEnWordToUpper()
        }
    }

    /**
     * The children's text sizes are read after super.onLayout has placed them.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!layoutDone) {
            layoutDone = true
            applyUniformTextSize()
        }
    }

    fun setOfflineEnd(gameResult: JSONObject?){
        if (gameResult != null) {

            // Throws if TableID is missing (optInt gives 0) or matches no table. roomStream must
            // also have a value for the limit line.
            val table: TableData = TableManager.instance.findTableById(gameResult.optInt("TableID"))!!
            findViewById<TextView>(R.id.tableName)!!.text = table.label.value
            findViewById<TextView>(R.id.limit)!!.text = "${formatInteger(table.roomStream.value!!.min.toDouble())} - ${formatInteger(table.roomStream.value!!.max.toDouble())}"

            val rounds = gameResult.optInt("Counts")
            val setting = gameResult.optJSONObject("Setting")
            // Defaults to 0 rounds when Setting is absent.
            val totalRounds = setting?.optInt("autoBetRound") ?: 0
            val setting2 = gameResult.optJSONObject("Setting")
            val objectTotalBet = setting2?.optJSONObject("bets") ?: JSONObject()
            val roundBetValue = sumBets(objectTotalBet)
            // Flag 0 is the legacy HTML mode. Played rounds are colored; for example, 3 of 10
            // gives "<font color=#CBBB94>3</font>/10".
            findViewById<TextView>(R.id.elapsedRound)!!.text = HtmlCompat.fromHtml(String.format("%s/%s", wrapWithFontColor(formatInteger(rounds.toDouble()), "#CBBB94"),  formatInteger(totalRounds.toDouble())), 0);
            findViewById<TextView>(R.id.roundBetValue)!!.text = formatInteger(roundBetValue.toDouble())
            // The planned total stake is the planned rounds times the per-round sum, for example
            // 10 × 150 = 1500. The actual ValidBetAmount is shown before it.
            val elapsedTotalBet = multiply(totalRounds, roundBetValue)
            findViewById<TextView>(R.id.elapsedTotalBetValue)!!.text = HtmlCompat.fromHtml(String.format("%s/%s", wrapWithFontColor(formatInteger(gameResult.optInt("ValidBetAmount").toDouble()), "#CBBB94"),  formatInteger(elapsedTotalBet.toDouble())), 0);

            val totalWin = gameResult.optInt("Payoff", 0).toFloat()
            findViewById<TextView>(R.id.totalWin)!!.text = HtmlCompat.fromHtml(String.format("%s", wrapWithFontColor(formatInteger(totalWin.toDouble()), "#CBBB94")), 0);
            val setting3 = gameResult.optJSONObject("Setting")
            // Unlike the earlier reads, this one throws if Setting is absent.
            val takeProfitValue: Int = setting3!!.optInt("takeProfit", 0)
            // A value of 0 means no limit was set, so the "none" string is shown instead of a
            // number.
            findViewById<TextView>(R.id.takeProfitValue)!!.text = if (takeProfitValue == 0) context.getString(R.string.video_auto_bet_none_setting) else formatInteger(takeProfitValue.toDouble())
            val setting4 = gameResult.optJSONObject("Setting")
            val stopLossValue = setting4?.optInt("stopLoss", 0)!!
            findViewById<TextView>(R.id.stopLossValue)!!.text = if (stopLossValue == 0) context.getString(R.string.video_auto_bet_none_setting) else formatInteger(stopLossValue.toDouble())
            findViewById<CheckBox>(R.id.stopLossButton)!!.isChecked = (stopLossValue != 0)
            findViewById<CheckBox>(R.id.takeProfitButton)!!.isChecked = (takeProfitValue != 0)
            // The max-round option is checked only when neither limit is set.
            findViewById<RadioButton>(R.id.maxRoundButton)!!.isChecked = (stopLossValue == 0 && takeProfitValue == 0)

            // The hints are hidden when the run ended early on take-profit or stop-loss, or when
            // all rounds finished. Example: a payoff of -500 with a stop-loss of 400 at round 5 of
            // 10 hides them, because 500 ≥ 400. At round 5 of 10 with no limits set, they are
            // shown.
            if(totalWin >= takeProfitValue && findViewById<CheckBox>(R.id.takeProfitButton)!!.isChecked && rounds != totalRounds){
                setInterruptHintVisible(false)
            }else if(abs(totalWin) >= abs(stopLossValue) && findViewById<CheckBox>(R.id.stopLossButton)!!.isChecked && rounds != totalRounds) {
                setInterruptHintVisible(false)
            }else if(rounds >= totalRounds) {
                setInterruptHintVisible(false)
            }else {
                setInterruptHintVisible(true)
            }
        }
    }

    /**
     * Builds a legacy HTML font tag with an unquoted color, for use with HtmlCompat.fromHtml.
     */
    fun wrapWithFontColor(text: String, color: String): String = "<font color=$color>$text</font>"

    /**
     * Adds each value after parsing its string form as an Int, so {"a":100,"b":50} gives 150. An
     * empty object gives 0, and a non-integer value such as 10.5 throws NumberFormatException.
     */
    fun sumBets(map: JSONObject): Int {
        var total = 0
        val keys = map.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val value = map.get(key) // 取得對應值
            total += value.toString().toInt()
        }

        return total
    }

    /**
     * This is an Int product, so results beyond the Int range wrap around.
     */
    fun multiply(round: Int, total: Int): Int = round * total
}
