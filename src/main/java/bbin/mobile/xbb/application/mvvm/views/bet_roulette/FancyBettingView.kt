/*
 * A roulette bet panel view that, once inflated, labels its buttons with bet counts and attaches a
 * click handler to each one. Each handler builds a comma-separated string of "b"-prefixed keys and
 * hands it to placeBets. placeBets passes the string to the BetController and then pushes values
 * onto the shared TableStateHolder subjects. The view also listens to two shared streams,
 * dealerChanges and RouletteBetState.clearSubject, and keeps both subscriptions in bag.
 * onFinishInflate must run before any click, because the handlers and labels are looked up there.
 * onDestroy emits on dealerChanges and then releases both disposable containers.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_roulette

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.animation.removeLastChar
import app.animation.setViewVisible
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.create as bagOf
import app.roulette.ui.BetController
import app.roulette.bets.RouletteBetState
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Bet panel that turns each button into a comma-separated list of bet keys for the BetController.
 * It is shown or hidden by TableStateHolder.dealerChanges, and placing any bet hides it again.
 */
class FancyBettingView : ConstraintLayout, ViewModelHost {

    /**
     * Holds the two subscriptions made in onFinishInflate so onDestroy can end them together.
     */
    override val bag: CompositeDisposable = bagOf()

    /**
     * Each view creates its own BetController. placeBets forwards every tap to it, and the
     * clearSubject handler zeroes the amounts in its bets map.
     */
    override val viewModel: BetController = BetController()

    override fun onDestroy() {
        super.onDestroy()
        // Publishes false on the shared dealerChanges subject before bag is disposed. Other
        // subscribers of TableStateHolder are left in the hidden-panel state when this view goes away.
        TableStateHolder.instance.dealerChanges.onNext(false)
        bag.dispose()
        // The controller keeps its own disposable container, separate from this view's bag, so it
        // has to be disposed on its own.
        viewModel.bag.dispose()
    }

    /**
     * Both shorter constructors pass null and 0 down to the three-argument one. A defStyleAttr of
     * 0 means no theme attribute is consulted for default styling.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Child views exist only after inflation finishes, so every findViewById lookup, listener and
     * subscription is set up here rather than in a constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupClickListeners()

        // Each hint shows how many keys its button sends. 37 matches btn_straight, which sends b0
        // through b36. 18 matches red, black, odd, even, low and high. 12 matches each column and
        // dozen.
        findViewById<TextView>(R.id.hint_straight).text = String.format("(37 %s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.hint_red).text = String.format("(18 %s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.hint_black).text = String.format("(18 %s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.hint_odd).text = String.format("(18 %s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.hint_even).text = String.format("(18 %s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.hint_low).text = String.format("(18 %s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.hint_high).text = String.format("(18 %s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.hint_col1).text = String.format("(12 %s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.hint_col2).text = String.format("(12 %s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.hint_col3).text = String.format("(12 %s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.hint_doz1).text = String.format("(12 %s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.hint_doz2).text = String.format("(12 %s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.hint_doz3).text = String.format("(12 %s)", context.getString(R.string.roulette_bet))

        // These counts also equal the key counts sent by the buttons below: red split 4, black
        // split 7, each snake 12, 007 21 and random seven 7. This format puts the count directly
        // against the bet word, with spaces inside the brackets.
        findViewById<TextView>(R.id.red_split_text2).text = String.format("( 4%s )", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.black_split_text2).text = String.format("( 7%s )", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.red_snake_text2).text = String.format("( 12%s )", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.black_snake_text2).text = String.format("( 12%s )", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.btn_007_text2).text = String.format("( 21%s )", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.random_seven_text2).text = String.format("( 7%s )", context.getString(R.string.roulette_bet))

        // Each range is the smallest and largest list size in its group. Plein buttons send 3 or 4
        // keys, cheval buttons 3 to 6, and united and bomb buttons 4 to 9. If any of those lists
        // changes, this text must change with it.
        findViewById<TextView>(R.id.textPlein).text = String.format("Finales en Plein (3~4%s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.textCheval).text = String.format("Finales a Cheval (3~6%s)", context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.textUnited).text = String.format("%s (4~9%s)", context.getString(R.string.roulette_number_united), context.getString(R.string.roulette_bet))
        findViewById<TextView>(R.id.textBomb).text = String.format("%s (4~9%s)", context.getString(R.string.roulette_chip_bomb), context.getString(R.string.roulette_bet))

        // Every dealerChanges value sets this panel's visibility and sends the opposite value to
        // hintsOn, so hints are switched off while the panel shows. subscribeOn moves the
        // subscription work to the io scheduler, and observeOn brings delivery back to the main
        // thread, where touching views is allowed.
        TableStateHolder.instance.dealerChanges
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                this@FancyBettingView.setViewVisible(it)
                TableStateHolder.instance.hintsOn.onNext(it.not())
            }
            .addTo(bag)

        RouletteBetState.instance.clearSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Any clearSubject emission, whatever its value, sets the amount of every bet in
                // the controller's map to 0. The entries stay in the map.
                for (x in viewModel.bets.values)
                    x.amount = 0
            }
            .addTo(bag)

        // Cancel emits true on resultChanges, which is the last value placeBets also emits. Unlike
        // placeBets, it places no bets and does not touch autoDeal or dealerChanges.
        findViewById<ImageView>(R.id.cancelBtn).setOnClickListener(CancelClickListener)
        // The two tab listeners below always select one tab and deselect the other, and show one
        // layout while hiding the other. Only the straight tab's selection is set here at start.
        // The initial visibility of both layouts is left as inflated.
        findViewById<TextView>(R.id.switch_straight).isSelected = true
        findViewById<TextView>(R.id.switch_straight).setOnClickListener {
            it.isSelected = true
            findViewById<ConstraintLayout>(R.id.straightLayout).setViewVisible(true)
            findViewById<TextView>(R.id.switch_special).isSelected = false
            findViewById<NestedScrollView>(R.id.specialLayout).setViewVisible(false)
        }

        findViewById<TextView>(R.id.switch_special).setOnClickListener {
            it.isSelected = true
            findViewById<NestedScrollView>(R.id.specialLayout).setViewVisible(true)
            findViewById<TextView>(R.id.switch_straight).isSelected = false
            findViewById<ConstraintLayout>(R.id.straightLayout).setViewVisible(false)
        }
    }

    /**
     * A singleton object that holds no reference to the view, so the same instance can serve any
     * view that uses it.
     */
    private object CancelClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            TableStateHolder.instance.resultChanges.onNext(true)
        }
    }


    /**
     * Called once from onFinishInflate. Calling it again would replace every listener, because
     * setOnClickListener keeps only the last one. Every handler ends in placeBets, and none of
     * them checks table state before sending.
     */
    fun setupClickListeners() {
        // Outside Bets
        findViewById<ImageView>(R.id.btn_straight).setOnClickListener {
            // Fill with all numbers for straight-up betting
            var b = ""
            // The range 0..36 yields 37 keys. After the last pass the string reads
            // "b0,b1,...,b36,", and that trailing comma is why the result goes through
            // removeLastChar.
            for (x in 0..36) {
                b += "b" + x + ","
            }
            placeBets(b.removeLastChar())
        }

        findViewById<ImageView>(R.id.btn_red).setOnClickListener {
            // Red numbers only
            placeBets("b1,b3,b5,b7,b9,b12,b14,b16,b18,b19,b21,b23,b25,b27,b30,b32,b34,b36")
        }

        findViewById<ImageView>(R.id.btn_black).setOnClickListener {
            // Black numbers only
            placeBets("b2,b4,b6,b8,b10,b11,b13,b15,b17,b20,b22,b24,b26,b28,b29,b31,b33,b35")
        }

        findViewById<ImageView>(R.id.btn_odd).setOnClickListener {
            // Odd numbers
            placeBets("b1,b3,b5,b7,b9,b11,b13,b15,b17,b19,b21,b23,b25,b27,b29,b31,b33,b35")
        }

        findViewById<ImageView>(R.id.btn_even).setOnClickListener {
            // Even numbers
            placeBets("b2,b4,b6,b8,b10,b12,b14,b16,b18,b20,b22,b24,b26,b28,b30,b32,b34,b36")
        }

        findViewById<ImageView>(R.id.btn_low).setOnClickListener {
            // Low numbers (1-18)
            var b = ""
            // Building the list in a loop gives the same 18 keys b1 to b18 as writing them out.
            // The high and dozen buttons use the same pattern with other bounds.
            for (x in 1..18) {
                b += "b" + x + ","
            }
            placeBets(b.removeLastChar())
        }

        findViewById<ImageView>(R.id.btn_high).setOnClickListener {
            // High numbers (19-36)
            var b = ""
            for (x in 19..36) {
                b += "b" + x + ","
            }
            placeBets(b.removeLastChar())
        }

        // Column bets
        findViewById<ImageView>(R.id.btn_col1).setOnClickListener {
            // First column
            placeBets("b1,b4,b7,b10,b13,b16,b19,b22,b25,b28,b31,b34")
        }

        // Column n (for n = 1, 2, 3) sends keys n, n+3, ... up to n+33. That gives 12 keys, and
        // the second column's list is b2 through b35 in steps of 3.
        findViewById<ImageView>(R.id.btn_col2).setOnClickListener {
            // Second column
            placeBets("b2,b5,b8,b11,b14,b17,b20,b23,b26,b29,b32,b35")
        }

        findViewById<ImageView>(R.id.btn_col3).setOnClickListener {
            // Third column
            placeBets("b3,b6,b9,b12,b15,b18,b21,b24,b27,b30,b33,b36")
        }

        // Dozen bets
        findViewById<ImageView>(R.id.btn_doz1).setOnClickListener {
            // First dozen (1-12)
            var b = ""
            // Twelve passes give b1 to b12. The other two dozens shift the bounds by 12 each time,
            // so every dozen sends 12 keys.
            for (x in 1..12) {
                b += "b" + x + ","
            }
            placeBets(b.removeLastChar())
        }

        findViewById<ImageView>(R.id.btn_doz2).setOnClickListener {
            // Second dozen (13-24)
            var b = ""
            for (x in 13..24) {
                b += "b" + x + ","
            }
            placeBets(b.removeLastChar())
        }

        findViewById<ImageView>(R.id.btn_doz3).setOnClickListener {
            // Third dozen (25-36)
            var b = ""
            for (x in 25..36) {
                b += "b" + x + ","
            }
            placeBets(b.removeLastChar())
        }

        // Special number groups
        findViewById<LinearLayout>(R.id.btn_red_split).setOnClickListener {
            // Split bet on red numbers
            placeBets("b54,b66,b69,b84")
        }

        // The split lists use keys above b36, b53 to b86 here, rather than keys in the b0 to b36
        // range. They are passed through as written, like every other list.
        findViewById<LinearLayout>(R.id.btn_black_split).setOnClickListener {
            // Split bet on black numbers
            placeBets("b53,b55,b56,b68,b83,b85,b86")
        }

        // Both snake lists hold 12 keys. This matches the "( 12 )" text on the red and black snake
        // labels.
        findViewById<LinearLayout>(R.id.btn_red_snake).setOnClickListener {
            placeBets("b1,b5,b9,b12,b14,b16,b19,b23,b27,b30,b32,b34")
        }

        findViewById<LinearLayout>(R.id.btn_black_snake).setOnClickListener {
            placeBets("b2,b6,b8,b10,b13,b17,b20,b24,b26,b28,b31,b35")
        }

        // Mixes 14 keys in the b0 to b36 range with 7 keys from b111 to b124, for a total of 21.
        findViewById<LinearLayout>(R.id.btn_007).setOnClickListener {
            placeBets("b111,b112,b4,b6,b7,b9,b115,b116,b119,b120,b16,b18,b19,b21,b123,b124,b28,b30,b32,b33,b36")
        }

        findViewById<LinearLayout>(R.id.btn_random_seven).setOnClickListener {
            // Shuffle all bet keys by inserting each at a random position, then take the first seven
            val list: MutableList<String> = arrayListOf()
            // The loop runs 145 times and inserts b0 to b144, each once, so the list holds 145
            // distinct keys with no repeats.
            for (i in 0..144) {
                // Math.random() is in [0, 1), so the index runs from 0 to size (0 for the
                // first insert). For example, with 3 elements already present the new key lands at
                // 0, 1, 2 or 3.
                list.add((Math.random() * (list.size + 1)).toInt(), "b$i")
            }
            var output = ""
            // The list always has 145 entries, so reading indices 0 to 6 never goes out of range.
            // The seven keys picked are always different from one another.
            for (i in 0..6) {
                output += list[i] + ","
            }
            placeBets(output.removeLastChar())
        }

        // Each plein list holds the keys from b0 to b36 whose number ends in the button's digit.
        // Digits 0 to 6 reach up to 30 to 36 and give 4 keys, for example b6, b16, b26 and b36.
        findViewById<TextView>(R.id.btn_plein_0).setOnClickListener {
            placeBets("b0,b10,b20,b30")
        }

        findViewById<TextView>(R.id.btn_plein_1).setOnClickListener {
            placeBets("b1,b11,b21,b31")
        }

        findViewById<TextView>(R.id.btn_plein_2).setOnClickListener {
            placeBets("b2,b12,b22,b32")
        }

        findViewById<TextView>(R.id.btn_plein_3).setOnClickListener {
            placeBets("b3,b13,b23,b33")
        }

        findViewById<TextView>(R.id.btn_plein_4).setOnClickListener {
            placeBets("b4,b14,b24,b34")
        }

        findViewById<TextView>(R.id.btn_plein_5).setOnClickListener {
            placeBets("b5,b15,b25,b35")
        }

        findViewById<TextView>(R.id.btn_plein_6).setOnClickListener {
            placeBets("b6,b16,b26,b36")
        }

        // Digits 7, 8 and 9 give only 3 keys, because the next step (37, 38, 39) is past 36. This
        // is where the lower end of the "3~4" label comes from.
        findViewById<TextView>(R.id.btn_plein_7).setOnClickListener {
            placeBets("b7,b17,b27")
        }

        findViewById<TextView>(R.id.btn_plein_8).setOnClickListener {
            placeBets("b8,b18,b28")
        }

        findViewById<TextView>(R.id.btn_plein_9).setOnClickListener {
            placeBets("b9,b19,b29")
        }

        // btn_cheval

        findViewById<TextView>(R.id.btn_cheval_0_1).setOnClickListener {
            // Cheval lists mix keys from b0 to b36 with keys above 36. Some keys appear in more
            // than one button: b34 is in both 3_4 and 4_7, and b36 is in 6_7 and 6_9. Each tap
            // sends only its own list, so a shared key is never sent twice in one call.
            placeBets("b37,b55,b72,b30,b31")
        }

        findViewById<TextView>(R.id.btn_cheval_1_2).setOnClickListener {
            placeBets("b40,b57,b21,b22,b90")
        }

        findViewById<TextView>(R.id.btn_cheval_2_3).setOnClickListener {
            placeBets("b42,b12,b13,b75,b92")
        }

        findViewById<TextView>(R.id.btn_cheval_3_4).setOnClickListener {
            // At 6 keys, this is the largest cheval list and sets the top of the "3~6" label.
            placeBets("b3,b4,b60,b77,b33,b34")
        }

        findViewById<TextView>(R.id.btn_cheval_4_5).setOnClickListener {
            placeBets("b45,b62,b24,b25,b95")
        }

        findViewById<TextView>(R.id.btn_cheval_5_6).setOnClickListener {
            placeBets("b47,b15,b16,b80,b96")
        }

        findViewById<TextView>(R.id.btn_cheval_6_7).setOnClickListener {
            placeBets("b6,b7,b65,b82,b36")
        }

        findViewById<TextView>(R.id.btn_cheval_7_8).setOnClickListener {
            placeBets("b50,b67,b27,b28")
        }

        findViewById<TextView>(R.id.btn_cheval_8_9).setOnClickListener {
            placeBets("b52,b18,b19,b85")
        }

        findViewById<TextView>(R.id.btn_cheval_0_3).setOnClickListener {
            placeBets("b39,b56,b73,b89")
        }

        findViewById<TextView>(R.id.btn_cheval_1_4).setOnClickListener {
            placeBets("b41,b58,b74,b91")
        }

        findViewById<TextView>(R.id.btn_cheval_2_5).setOnClickListener {
            placeBets("b43,b59,b76,b93")
        }

        findViewById<TextView>(R.id.btn_cheval_3_6).setOnClickListener {
            placeBets("b44,b61,b78,b94")
        }

        findViewById<TextView>(R.id.btn_cheval_4_7).setOnClickListener {
            placeBets("b46,b63,b79,b34")
        }

        findViewById<TextView>(R.id.btn_cheval_5_8).setOnClickListener {
            placeBets("b48,b64,b81,b35")
        }

        findViewById<TextView>(R.id.btn_cheval_6_9).setOnClickListener {
            placeBets("b49,b66,b83,b36")
        }

        findViewById<TextView>(R.id.btn_cheval_7_10).setOnClickListener {
            // The three buttons from 7_10 to 9_12 send 3 keys each, the smallest cheval lists.
            placeBets("b51,b68,b84")
        }

        findViewById<TextView>(R.id.btn_cheval_8_11).setOnClickListener {
            placeBets("b53,b69,b86")
        }

        findViewById<TextView>(R.id.btn_cheval_9_12).setOnClickListener {
            placeBets("b54,b71,b88")
        }

        // united
        findViewById<TextView>(R.id.btn_united_0).setOnClickListener {
            // Every united_N list starts with bN and then adds keys from b37 upward. A list holds
            // 4, 6 or 9 keys, which is where the "4~9" label comes from.
            placeBets("b0,b37,b38,b39,b109,b110")
        }

        findViewById<TextView>(R.id.btn_united_1).setOnClickListener {
            placeBets("b1,b37,b109,b40,b111,b41")
        }

        findViewById<TextView>(R.id.btn_united_2).setOnClickListener {
            // Buttons 2, 5, 8 and so on up to 32 each send 9 keys. Buttons 35 and 3, and the other
            // numbers not in that run except 34 and 36, send 6.
            placeBets("b2,b38,b110,b42,b112,b43,b111,b40,b109")
        }

        findViewById<TextView>(R.id.btn_united_3).setOnClickListener {
            placeBets("b3,b44,b112,b42,b110,b39")
        }

        findViewById<TextView>(R.id.btn_united_4).setOnClickListener {
            placeBets("b4,b41,b45,b46,b111,b113")
        }

        findViewById<TextView>(R.id.btn_united_5).setOnClickListener {
            placeBets("b5,b47,b48,b45,b43,b112,b114,b113,b111")
        }

        findViewById<TextView>(R.id.btn_united_6).setOnClickListener {
            placeBets("b6,b49,b47,b44,b114,b112")
        }

        findViewById<TextView>(R.id.btn_united_7).setOnClickListener {
            placeBets("b7,b46,b50,b51,b113,b115")
        }

        findViewById<TextView>(R.id.btn_united_8).setOnClickListener {
            placeBets("b8,b48,b52,b53,b50,b114,b116,b115,b113")
        }

        findViewById<TextView>(R.id.btn_united_9).setOnClickListener {
            placeBets("b9,b49,b52,b54,b114,b116")
        }

        findViewById<TextView>(R.id.btn_united_10).setOnClickListener {
            placeBets("b10,b51,b55,b56,b115,b117")
        }

        findViewById<TextView>(R.id.btn_united_11).setOnClickListener {
            placeBets("b11,b53,b57,b58,b55,b116,b118,b117,b115")
        }

        findViewById<TextView>(R.id.btn_united_12).setOnClickListener {
            placeBets("b12,b54,b59,b57,b116,b118")
        }

        findViewById<TextView>(R.id.btn_united_13).setOnClickListener {
            placeBets("b13,b56,b60,b61,b117,b119")
        }

        findViewById<TextView>(R.id.btn_united_14).setOnClickListener {
            placeBets("b14,b58,b62,b63,b60,b118,b120,b119,b117")
        }

        findViewById<TextView>(R.id.btn_united_15).setOnClickListener {
            placeBets("b15,b59,b62,b64,b118,b120")
        }

        findViewById<TextView>(R.id.btn_united_16).setOnClickListener {
            placeBets("b16,b61,b65,b66,b119,b121")
        }

        findViewById<TextView>(R.id.btn_united_17).setOnClickListener {
            placeBets("b17,b63,b67,b68,b65,b120,b122,b121,b119")
        }

        findViewById<TextView>(R.id.btn_united_18).setOnClickListener {
            placeBets("b18,b64,b69,b67,b120,b122")
        }

        findViewById<TextView>(R.id.btn_united_19).setOnClickListener {
            placeBets("b19,b66,b70,b71,b121,b123")
        }

        findViewById<TextView>(R.id.btn_united_20).setOnClickListener {
            placeBets("b20,b68,b72,b73,b70,b122,b124,b123,b121")
        }

        findViewById<TextView>(R.id.btn_united_21).setOnClickListener {
            placeBets("b21,b69,b72,b74,b122,b124")
        }

        findViewById<TextView>(R.id.btn_united_22).setOnClickListener {
            placeBets("b22,b71,b75,b76,b123,b125")
        }

        findViewById<TextView>(R.id.btn_united_23).setOnClickListener {
            placeBets("b23,b73,b77,b78,b75,b124,b126,b125,b123")
        }

        findViewById<TextView>(R.id.btn_united_24).setOnClickListener {
            placeBets("b24,b74,b79,b77,b124,b126")
        }

        findViewById<TextView>(R.id.btn_united_25).setOnClickListener {
            placeBets("b25,b76,b80,b81,b125,b127")
        }

        findViewById<TextView>(R.id.btn_united_26).setOnClickListener {
            placeBets("b26,b78,b82,b83,b80,b126,b128,b127,b125")
        }

        findViewById<TextView>(R.id.btn_united_27).setOnClickListener {
            placeBets("b27,b79,b82,b84,b126,b128")
        }

        findViewById<TextView>(R.id.btn_united_28).setOnClickListener {
            placeBets("b28,b81,b85,b86,b127,b129")
        }

        findViewById<TextView>(R.id.btn_united_29).setOnClickListener {
            placeBets("b29,b83,b87,b88,b85,b128,b130,b129,b127")
        }

        findViewById<TextView>(R.id.btn_united_30).setOnClickListener {
            placeBets("b30,b84,b89,b87,b128,b130")
        }

        findViewById<TextView>(R.id.btn_united_31).setOnClickListener {
            placeBets("b31,b86,b90,b91,b129,b131")
        }

        findViewById<TextView>(R.id.btn_united_32).setOnClickListener {
            placeBets("b32,b88,b92,b93,b90,b130,b132,b129,b131")
        }

        findViewById<TextView>(R.id.btn_united_33).setOnClickListener {
            placeBets("b33,b89,b94,b92,b130,b132")
        }

        findViewById<TextView>(R.id.btn_united_34).setOnClickListener {
            // Button 34 sends 4 keys, and so does button 36 below. These two give the lower end of
            // the united "4~9" range.
            placeBets("b34,b91,b95,b131")
        }

        findViewById<TextView>(R.id.btn_united_35).setOnClickListener {
            placeBets("b35,b93,b95,b96,b132,b131")
        }

        findViewById<TextView>(R.id.btn_united_36).setOnClickListener {
            placeBets("b36,b94,b96,b132")
        }

        // bomb
        findViewById<TextView>(R.id.btn_bomb_0).setOnClickListener {
            // Bomb lists use only keys from b0 to b36. Button 0 sends b0 to b3 (4 keys), button 1
            // sends 5 keys, button 2 sends b0 to b6 (7 keys) and button 3 sends 5 keys.
            placeBets("b0,b1,b2,b3")
        }

        findViewById<TextView>(R.id.btn_bomb_1).setOnClickListener {
            placeBets("b0,b1,b2,b4,b5")
        }

        findViewById<TextView>(R.id.btn_bomb_2).setOnClickListener {
            placeBets("b0,b1,b2,b3,b4,b5,b6")
        }

        findViewById<TextView>(R.id.btn_bomb_3).setOnClickListener {
            placeBets("b0,b2,b3,b5,b6")
        }

        findViewById<TextView>(R.id.btn_bomb_4).setOnClickListener {
            // From button 4 on, the keys follow a pattern. For N = 1 mod 3 the list is N-3, N-2,
            // N, N+1, N+3, N+4; for N = 4 that gives b1, b2, b4, b5, b7, b8.
            placeBets("b1,b2,b4,b5,b7,b8")
        }

        findViewById<TextView>(R.id.btn_bomb_5).setOnClickListener {
            // For N = 2 mod 3 the list is every key from N-4 to N+4, which is 9 keys. For N = 5
            // that is b1 to b9, and it is the largest bomb list.
            placeBets("b1,b2,b3,b4,b5,b6,b7,b8,b9")
        }

        findViewById<TextView>(R.id.btn_bomb_6).setOnClickListener {
            // For N = 0 mod 3 the list is N-4, N-3, N-1, N, N+2, N+3; for N = 6 that gives b2, b3,
            // b5, b6, b8, b9.
            placeBets("b2,b3,b5,b6,b8,b9")
        }

        findViewById<TextView>(R.id.btn_bomb_7).setOnClickListener {
            placeBets("b4,b5,b7,b8,b10,b11")
        }

        findViewById<TextView>(R.id.btn_bomb_8).setOnClickListener {
            placeBets("b4,b5,b6,b7,b8,b9,b10,b11,b12")
        }

        findViewById<TextView>(R.id.btn_bomb_9).setOnClickListener {
            placeBets("b5,b6,b8,b9,b11,b12")
        }

        findViewById<TextView>(R.id.btn_bomb_10).setOnClickListener {
            placeBets("b7,b8,b10,b11,b13,b14")
        }

        findViewById<TextView>(R.id.btn_bomb_11).setOnClickListener {
            placeBets("b7,b8,b9,b10,b11,b12,b13,b14,b15")
        }

        findViewById<TextView>(R.id.btn_bomb_12).setOnClickListener {
            placeBets("b8,b9,b11,b12,b14,b15")
        }

        findViewById<TextView>(R.id.btn_bomb_13).setOnClickListener {
            placeBets("b10,b11,b13,b14,b16,b17")
        }

        findViewById<TextView>(R.id.btn_bomb_14).setOnClickListener {
            placeBets("b10,b11,b12,b13,b14,b15,b16,b17,b18")
        }

        findViewById<TextView>(R.id.btn_bomb_15).setOnClickListener {
            placeBets("b11,b12,b14,b15,b17,b18")
        }

        findViewById<TextView>(R.id.btn_bomb_16).setOnClickListener {
            placeBets("b13,b14,b16,b17,b19,b20")
        }

        findViewById<TextView>(R.id.btn_bomb_17).setOnClickListener {
            placeBets("b13,b14,b15,b16,b17,b18,b19,b20,b21")
        }

        findViewById<TextView>(R.id.btn_bomb_18).setOnClickListener {
            placeBets("b14,b15,b17,b18,b20,b21")
        }

        findViewById<TextView>(R.id.btn_bomb_19).setOnClickListener {
            placeBets("b16,b17,b19,b20,b22,b23")
        }

        findViewById<TextView>(R.id.btn_bomb_20).setOnClickListener {
            placeBets("b16,b17,b18,b19,b20,b21,b22,b23,b24")
        }

        findViewById<TextView>(R.id.btn_bomb_21).setOnClickListener {
            placeBets("b17,b18,b20,b21,b23,b24")
        }

        findViewById<TextView>(R.id.btn_bomb_22).setOnClickListener {
            placeBets("b19,b20,b22,b23,b25,b26")
        }

        findViewById<TextView>(R.id.btn_bomb_23).setOnClickListener {
            placeBets("b19,b20,b21,b22,b23,b24,b25,b26,b27")
        }

        findViewById<TextView>(R.id.btn_bomb_24).setOnClickListener {
            placeBets("b20,b21,b23,b24,b26,b27")
        }

        findViewById<TextView>(R.id.btn_bomb_25).setOnClickListener {
            placeBets("b22,b23,b25,b26,b28,b29")
        }

        findViewById<TextView>(R.id.btn_bomb_26).setOnClickListener {
            placeBets("b22,b23,b24,b25,b26,b27,b28,b29,b30")
        }

        findViewById<TextView>(R.id.btn_bomb_27).setOnClickListener {
            placeBets("b23,b24,b26,b27,b29,b30")
        }

        findViewById<TextView>(R.id.btn_bomb_28).setOnClickListener {
            placeBets("b25,b26,b28,b29,b31,b32")
        }

        findViewById<TextView>(R.id.btn_bomb_29).setOnClickListener {
            placeBets("b25,b26,b27,b28,b29,b30,b31,b32,b33")
        }

        findViewById<TextView>(R.id.btn_bomb_30).setOnClickListener {
            placeBets("b26,b27,b29,b30,b32,b33")
        }

        findViewById<TextView>(R.id.btn_bomb_31).setOnClickListener {
            placeBets("b28,b29,b31,b32,b34,b35")
        }

        findViewById<TextView>(R.id.btn_bomb_32).setOnClickListener {
            placeBets("b28,b29,b30,b31,b32,b33,b34,b35,b36")
        }

        findViewById<TextView>(R.id.btn_bomb_33).setOnClickListener {
            placeBets("b29,b30,b32,b33,b35,b36")
        }

        findViewById<TextView>(R.id.btn_bomb_34).setOnClickListener {
            // Near 36 the pattern is cut short because keys past b36 are left out. Buttons 34 and
            // 36 send 4 keys each, and button 35 sends b31 to b36, 6 keys.
            placeBets("b31,b32,b34,b35")
        }

        findViewById<TextView>(R.id.btn_bomb_35).setOnClickListener {
            placeBets("b31,b32,b33,b34,b35,b36")
        }

        findViewById<TextView>(R.id.btn_bomb_36).setOnClickListener {
            placeBets("b32,b33,b35,b36")
        }

    }


    /**
     * Forwards the selected bets to the ViewModel and
     * updates the table state afterwards.
     *
     * @param numbers Comma-separated bet keys to bet on.
     */
    fun placeBets(numbers: String) {
        // The string goes to the controller exactly as built, with no check for empty or repeated
        // keys. Every caller in this class passes a non-empty list.
        viewModel.placeBets(numbers)
        // All three emissions happen only after the controller call returns, in a fixed order:
        // autoDeal, then dealerChanges, then resultChanges.
        TableStateHolder.instance.autoDeal.onNext(true)
        // This view's own dealerChanges subscription receives this false. It then hides the panel
        // and sends true to hintsOn, on the main thread.
        TableStateHolder.instance.dealerChanges.onNext(false)
        // This is the same emission the cancel button makes, so placing a bet ends with
        // resultChanges in the same state as cancelling does.
        TableStateHolder.instance.resultChanges.onNext(true)
    }
}
