/*
 * Hosts a circular chip menu whose items, selected-chip display and visibility are all driven by
 * shared reactive state. onFinishInflate empties the bag and then subscribes three combined
 * streams. The chips plus limit stream rebuilds the menu items and their click listener. The
 * timestamp plus limit stream picks the chip shown in selectChipIV. The bonusOpen plus soundMuted
 * stream calls showMenu or hideMenu. A menu click publishes the chip value on timestamp and false
 * on bonusOpen, so it loops back through the second and third streams. All subscriptions sit in
 * bag until onDestroy clears them.
 */
package brinevo.mvvm.game.circleMenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.fadeOutCircleMenu
import app.betting.ChipPresenter
import app.game.BetLimit
import app.game.Chip
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import com.iambedant.text.OutlineTextView
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class XbbCircleMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ViewModelHost {


    /**
     * The chips list is in the same order as the menu items built in populateMenu, so pos indexes
     * straight into it. An item click closes the bonus state and publishes that chip's value on
     * timestamp, which the second stream in onFinishInflate turns into the displayed chip.
     */
    class MenuItemClickListener(val chips:ArrayList<Chip>) : XbbCircleMenu.OnMenuItemClickListener {
        override fun onItemClick(view: View, pos: Int) {
            TableStateHolder.getInstance().bonusOpen.onNext(false)
            UIStateHall.getInstance().timestamp.onNext(chips[pos].value)
        }

        override fun onCenterClick(view: View) {
            TableStateHolder.getInstance().bonusOpen.onNext(false)
        }
    }

    override val viewModel = ChipPresenter(context)


  /**
   * In the visibility stream the pair is (bonusOpen, soundMuted), so bonusOpen changes pass only
   * while soundMuted is false. While it is true, the menu is neither shown nor hidden.
   */
  object SelectableFilter : Predicate<Pair<Boolean, Boolean>> {
        override fun test(p0: Pair<Boolean, Boolean>): Boolean = !p0.second
    }

  object MaskClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            TableStateHolder.getInstance().bonusOpen.onNext(false)
        }
    }

    private val disposables = BagFactory.create()
    override val bag: CompositeDisposable
        get() = disposables

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Clearing first means that a second inflate does not leave the earlier subscriptions
        // running alongside the new ones.
        bag.clear()

        // combineLatest emits only after both subjects have emitted once, and then on every change
        // of either. The menu therefore stays empty until a chip list and a limit are both known.
        Observables.combineLatest(viewModel.getChipsSubject(), viewModel.getLimitSubject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { (chips, limit) -> populateMenu(chips, limit) }
                .addTo(bag)

        Observables.combineLatest(UIStateHall.getInstance().timestamp, viewModel.getLimitSubject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribeBy { (timestamp, limit) ->
                    val chip = viewModel.findMatchingChip(timestamp, limit)
                    // A null match leaves the previously shown chip unchanged.
                    chip?.let {
                        // The same view receives the chip sprite as its background and the chip
                        // name as its text.
                        findViewById<OutlineTextView>(R.id.selectChipIV).setBackgroundResource(it.sprite)
                        findViewById<TextView>(R.id.selectChipIV).text = it.name
                    }
                }
                .addTo(bag)

        Observables.combineLatest(TableStateHolder.getInstance().bonusOpen, TableStateHolder.getInstance().soundMuted)
                .filter(SelectableFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { (bonusOpen, _) ->
                    if (bonusOpen) {
                        showMenu()
                    } else {
                        hideMenu()
                    }
                }
                .addTo(bag)



        // Tapping the mask publishes bonusOpen false, which reaches hideMenu through the filtered
        // visibility stream.
        findViewById<TextView>(R.id.transparent_mask).setOnClickListener(MaskClickListener)

    }


    private fun populateMenu(_chips: ArrayList<Chip>, _limit: BetLimit) {
        val menuItems = arrayListOf<XbbCircleMenu.MenuItem>()
        // A fresh list is filled in the same order as menuItems, so a click position maps to the
        // right chip.
        val chips = arrayListOf<Chip>()

        for (chip in _chips) {
            menuItems.add(XbbCircleMenu.MenuItem(chip.sprite, chip.name))
            chips.add(chip)
        }
        findViewById<XbbCircleMenu>(R.id.xbbCircleMenuLayout).setMenuItemIconsAndTexts(menuItems)
        findViewById<XbbCircleMenu>(R.id.xbbCircleMenuLayout).setOnMenuItemClickListener(MenuItemClickListener(chips))


    }


    fun hideMenu() {
        // The fade runs only while the layout is visible, so repeated false values do not replay
        // it.
        if (visibility == VISIBLE) {
            fadeOutCircleMenu()
        }

    }

    fun showMenu() {
        // The background and mask are made visible before the layout itself, and only then is the
        // menu told to show.
        findViewById<TextView>(R.id.XbbCircleMenuLayoutBG).visibility = View.VISIBLE
        findViewById<TextView>(R.id.transparent_mask).visibility = View.VISIBLE

        visibility = View.VISIBLE
        findViewById<XbbCircleMenu>(R.id.xbbCircleMenuLayout).show()

    }


}
