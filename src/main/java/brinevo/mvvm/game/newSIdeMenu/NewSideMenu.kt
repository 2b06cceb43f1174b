/*
 * A chip selector side panel that turns three Rx streams into button state and saves the stretch
 * toggle. On attach it sets two click handlers and three subscriptions. The game type decides
 * whether the stretch button shows. The latest timestamp and limit pair choose the chip drawn on
 * the select button. soundMuted decides whether the select button is visible and which stretch
 * icon appears. Subscriptions go into bag, which detach clears, so each attach builds them again.
 */
package brinevo.mvvm.game.newSIdeMenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import com.iambedant.text.OutlineTextView
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.game.GameType
import app.table.SessionRepository
import app.uimap.ChipSelectorLitePresenter

//选择筹码菜单
class NewSideMenu @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Collects every subscription made in onAttachedToWindow; cleared on both detach and destroy.
     */
    override val bag: CompositeDisposable = BagFactory.create()
    override val viewModel = ChipSelectorLitePresenter(context)
    /**
     * The stretch state is saved in the "System" preferences file, one key per prize id.
     */
    private val prefs = context.getSharedPreferences("System", Context.MODE_PRIVATE)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is one shared object, so every instance does the same thing on a tap: emit
        // true on bonusOpen.
        findViewByIdCached<OutlineTextView>(R.id.selectChipIV).setOnClickListener(SelectChipClickListener)
        findViewByIdCached<ImageView>(R.id.stretchChipIV).setOnClickListener {
            // The !! requires soundMuted (the stretch menu is open) to already hold a value before the first tap,
            // otherwise the click throws.
            val open = TableStateHolder.instance.soundMuted.value!!
            TableStateHolder.instance.soundMuted.onNext(!open)
            // The key holds prizeInfo.getId(), so an id of 7 writes isStretchChip_7 and each id
            // keeps its own flag; apply() writes asynchronously.
            prefs.edit().putBoolean("isStretchChip_${SessionRepository.instance.prizeInfo.getId()}", !open).apply()
        }

        // Each emitted game type sets the stretch button's visibility again.
        viewModel.stateSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            when (it) {
                                // Only Zenlarel shows the stretch toggle; every other game type
                                // hides it.
                                GameType.Zenlarel -> {
                                    findViewByIdCached<ImageView>(R.id.stretchChipIV).visibility = VISIBLE
                                }
                                else -> {
                                    findViewByIdCached<ImageView>(R.id.stretchChipIV).visibility = GONE
                                }
                            }
                        }
                )
                .addTo(bag)

        // combineLatest emits nothing until both timestamp and limitSubject have produced a value;
        // after that, a change in either runs findLimit again with the latest pair.
        Observables.combineLatest(
                UIStateHall.instance.timestamp,
                viewModel.limitSubject
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            val chip = viewModel.findLimit(it.first, it.second)
                            chip?.let {
                                // Reached only when findLimit returns a chip; on null the button
                                // keeps its previous sprite and label.
                                findViewByIdCached<OutlineTextView>(R.id.selectChipIV).setBackgroundResource(chip.sprite)
                                findViewByIdCached<TextView>(R.id.selectChipIV).text = chip.label
                            }

                        }
                )
                .addTo(bag)

        // soundMuted is the stretch flag here: true collapses the menu by hiding the select button
        // and showing the close icon; false shows the button and the open icon.
        TableStateHolder.instance.soundMuted
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if (it) {
                        findViewByIdCached<TextView>(R.id.selectChipIV).visibility = GONE
                        findViewByIdCached<ImageView>(R.id.stretchChipIV).setImageResource(R.drawable.btn_chip_game_close_seletor)
                    } else {
                        findViewByIdCached<TextView>(R.id.selectChipIV).visibility = VISIBLE
                        findViewByIdCached<ImageView>(R.id.stretchChipIV).setImageResource(R.drawable.btn_chip_game_open_seletor)
                    }
                })
                .addTo(bag)
    }

    /**
     * Unlike detach, destroy also clears the presenter's own bag; clear() disposes the contents
     * but leaves the bag usable for later additions.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
    }

    object SelectChipClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            TableStateHolder.instance.bonusOpen.onNext(true)
        }
    }

    /**
     * Created lazily and never emptied, so a cached view is reused as long as this layout lives.
     */
    var viewCache: HashMap<Int, View?>? = null

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewByIdCached(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null lookup is stored too, but because this check tests for null, the next call runs
        // findViewById again.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        // The cast is unchecked against T, so a wrong type argument shows up only where the caller
        // uses the result.
        return view as T
    }
}
