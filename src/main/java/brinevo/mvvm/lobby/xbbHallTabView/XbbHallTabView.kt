/*
 * Hall header bar that formats and sizes its labels, shows or hides its buttons from
 * TableFilterPresenter streams, and writes user choices into the shared UIStateHall subjects. The
 * init block mirrors listMode onto the mode button's selected state. onFinishInflate formats the
 * labels, starts the presenter, binds the visibility streams and the enabled-driven text colours,
 * and wires handlers that open dialogs or emit into enabled and listMode. onLayout calls
 * autoSizeTextViews once. Every subscription goes into disposables, which bag exposes so the owner
 * can dispose them.
 */
package brinevo.mvvm.lobby.xbbHallTabView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.roadmap.core.UIStateHall
import app.game.lobby.ui.state.autobet.AutobetPage
import app.taldator.OfflineAutobetPage1Dialog
import app.room.BagFactory
import com.rd7.xbb_game.R
import app.commission.history.BrareRenSettingDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.tables.model.TableUseCaseAdapter
import app.hall.filter.TableFilterPresenter
import app.table.SessionRepository
import app.animation.TextUtils2

class XbbHallTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val disposables = BagFactory.create()
    val bag: CompositeDisposable
        get() = disposables

    /**
     * Subscriptions are made on the instance held when onFinishInflate runs; assigning another
     * presenter later does not rebind them.
     */
    var viewModel: TableFilterPresenter = TableFilterPresenter(context)

    /**
     * Limits autoSizeTextViews to the first onLayout call.
     */
    private var layoutDone = false

    fun autoSizeTextViews() {
        val textViews: ArrayList<TextView> = arrayListOf(
            findViewById(R.id.textGoodMode),
            findViewById(R.id.textVerification)
        )
        val refTextView = findViewById<TextView>(R.id.textGood)
        textViews.forEach {
            // Auto-size is turned off first because TextView ignores setTextSize while auto-sizing
            // is on.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            // textSize is in pixels, so the same unit is used; afterwards both labels match
            // textGood's size as laid out on the first pass.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, refTextView.textSize)
        }
    }

    fun formatLabels() {
        // For "vi", each label must split into at least four space-separated words. The first four
        // form two lines and any extra words are dropped, so words A B C D E become "A B\nC D".
        if (SessionRepository.instance.nameText == "vi") {
            val textMode: String = TextUtils2.toUpperEachWord(
                context.getString(R.string.video_lobby_sticky_brareren)
            )
            val sphlitedText1 = textMode.split(" ")

            val verification: String = TextUtils2.toUpperEachWord(
                context.getString(R.string.video_lobby_default_table_sorting)
            )
            val splitedText2 = verification.split(" ")

            findViewById<TextView>(R.id.textGoodMode).text =
                sphlitedText1[0] + " " + sphlitedText1[1] + "\n" + sphlitedText1[2] + " " + sphlitedText1[3]
            findViewById<TextView>(R.id.textVerification).text =
                splitedText2[0] + " " + splitedText2[1] + "\n" + splitedText2[2] + " " + splitedText2[3]

        } else {
            // Other values pass the labels' current text through toUpperEachWord without adding a
            // line break.
            findViewById<TextView>(R.id.textGoodMode).text =
                TextUtils2.toUpperEachWord(findViewById<TextView>(R.id.textGoodMode).text.toString())
            findViewById<TextView>(R.id.textVerification).text =
                TextUtils2.toUpperEachWord(findViewById<TextView>(R.id.textVerification).text.toString())


        }
        findViewById<TextView>(R.id.textGood).text =
            TextUtils2.toUpperEachWord(findViewById<TextView>(R.id.textGood).text.toString())


    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Labels are formatted before the first onLayout, so the textGood size that onLayout
        // copies is based on the formatted text.
        formatLabels()
        viewModel.subscribe()
        val gameTab = findViewById<XbbHallGameSelectorRv>(R.id.tablayoutGame)

        val btnChangeMode = findViewById<ConstraintLayout>(R.id.btnChangeMode)
        // ModeClickListener is a singleton shared by every instance; it acts only on
        // UIStateHall.listMode.
        btnChangeMode.setOnClickListener(ModeClickListener)

        // Only this stream skips repeated values; the two streams below reapply visibility on
        // every emission.
        viewModel.filteredGamesSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribeBy { isShown ->
                if (isShown)
                    findViewById<LinearLayout>(R.id.btnOpeAutoBetDialog).visibility = VISIBLE
                else
                    findViewById<LinearLayout>(R.id.btnOpeAutoBetDialog).visibility = GONE
            }.addTo(disposables)

        viewModel.tableGameFilterChange
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { isShown ->
                if (isShown)
                    findViewById<ConstraintLayout>(R.id.btnBrareRen).visibility = VISIBLE
                else
                    findViewById<ConstraintLayout>(R.id.btnBrareRen).visibility = GONE
            }.addTo(disposables)

        // INVISIBLE keeps the sort button's space in the layout, unlike the GONE used for the
        // other two buttons.
        viewModel.secondaryGames.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { isShown ->
                if (isShown)
                    findViewById<LinearLayout>(R.id.btnChangeSortMode).visibility = VISIBLE
                else
                    findViewById<LinearLayout>(R.id.btnChangeSortMode).visibility = INVISIBLE
            }
            .addTo(disposables)

        UIStateHall.instance.enabled
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { isBrareRen ->
                if (isBrareRen) {
                    // When true, textGoodMode is white and textVerification is grey; false swaps
                    // them. The touch handler below feeds this stream.
                    findViewById<TextView>(R.id.textVerification).setTextColor(Color.parseColor("#818181"))
                    findViewById<TextView>(R.id.textGoodMode).setTextColor(Color.parseColor("#FFFFFF"))

                } else {
                    findViewById<TextView>(R.id.textGoodMode).setTextColor(Color.parseColor("#818181"))
                    findViewById<TextView>(R.id.textVerification).setTextColor(Color.parseColor("#FFFFFF"))

                }
            }.addTo(disposables)



        findViewById<ConstraintLayout>(R.id.btnBrareRen).setOnClickListener {
            // The dialog is shown on the activity's fragment manager, so context must be an
            // AppCompatActivity or the cast throws.
            val ft: FragmentManager = (context as AppCompatActivity).supportFragmentManager
            BrareRenSettingDialog.Factory.newInstance().show(ft, "XbbSettingSystemBottomSheetDialog")

        }

        findViewById<LinearLayout>(R.id.btnOpeAutoBetDialog).setOnClickListener {
            val existing = (context as AppCompatActivity).supportFragmentManager
                .findFragmentByTag(AutobetPage.Page1.tag())
            // If a dialog already exists under the Page1 tag, the tap does nothing, so repeated
            // taps show only one copy.
            if (existing != null) {
                return@setOnClickListener
            }
            val page: DialogFragment = OfflineAutobetPage1Dialog()
            page.show((context as AppCompatActivity).supportFragmentManager, AutobetPage.Page1.tag())
        }

        // Releasing on the left half selects good road mode, on the right half the other mode
        findViewById<LinearLayout>(R.id.btnChangeSortMode).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // x is relative to the button. With width 200, x ≤ 100 emits true and x = 101
                // emits false, so the midpoint counts as the left half.
                UIStateHall.instance.enabled.onNext(
                    event.x <= findViewById<LinearLayout>(R.id.btnChangeSortMode).width / 2
                )

            }
            // Returning true consumes every event, so the button's own click and pressed-state
            // handling never run.
            true
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!layoutDone) {
            layoutDone = true
            autoSizeTextViews()
        }
    }

    /**
     * Switches listMode between Normal and Grid. It does nothing until a mode has been
     * emitted.
     */
    object ModeClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val mode: TableUseCaseAdapter.LayoutMode? =
                UIStateHall.instance.listMode.value
            if (mode != null) {
                when (mode) {
                    TableUseCaseAdapter.LayoutMode.Normal -> {
                        UIStateHall.instance.listMode.onNext(
                            TableUseCaseAdapter.LayoutMode.Grid
                        )
                    }
                    TableUseCaseAdapter.LayoutMode.Grid -> {
                        UIStateHall.instance.listMode.onNext(
                            TableUseCaseAdapter.LayoutMode.Normal
                        )
                    }
                }
            }

        }
    }

    init {
        // Subscribed during construction. Property initialisers and init blocks run in source
        // order, so disposables, declared above, already exists. btnChangeMode is looked up on
        // each delivery, which observeOn posts to the main thread: Grid marks it selected and
        // Normal clears it.
        UIStateHall.instance.listMode.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { mode ->
                if (mode != null) {
                    when (mode) {
                        TableUseCaseAdapter.LayoutMode.Normal -> {
                            findViewById<ConstraintLayout>(R.id.btnChangeMode).isSelected =
                                false
                        }
                        TableUseCaseAdapter.LayoutMode.Grid -> {
                            findViewById<ConstraintLayout>(R.id.btnChangeMode).isSelected = true
                        }
                    }
                }
            }.addTo(disposables)
    }
}
