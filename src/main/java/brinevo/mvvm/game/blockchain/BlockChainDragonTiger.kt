/*
 * Wires a table layout's buttons and two poker views to a presenter's streams. When inflation
 * finishes, it sets click handlers for the history and rules dialogs, binds each TableState from
 * stateSubject into both the poker view and the discard view, and drives the last-result button's
 * enabled state from alertSubject and highlightSubject. Every subscription goes into bag, which
 * onDestroy disposes along with the presenter's own bag.
 */
package brinevo.mvvm.game.blockchain

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.commission.history.CompleteHistoryDialog
import app.commission.history.GameRuleDialog
import app.game.CardState
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.TableState
import bbin.mobile.xbb.application.mvvm.views.poker.BCDragonTigerPokerView
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import unnamed.AltStatePresenter

class BlockChainDragonTiger : ConstraintLayout, ViewModelHost {
    /**
     * Collects every subscription made in onFinishInflate so onDestroy can cancel them together.
     */
    override val bag: CompositeDisposable = BagFactory.create()
    override val viewModel = AltStatePresenter()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's bag is disposed here as well, so its streams also stop once this view is
        // destroyed.
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<Button>(R.id.watchBoot).setOnClickListener {
            (CompleteHistoryDialog.newInstance()).show(
                (context as AppCompatActivity).supportFragmentManager,
                "XbbCompleteShoeBottomSheetDialog"
            )
        }

        findViewById<ImageButton>(R.id.questionButton).setOnClickListener {
            val dialog = GameRuleDialog.newInstance()
            dialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "XbbCompleteShoeBottomSheetDialog"
            )
        }

        findViewById<Button>(R.id.lastResultBtn).setOnClickListener(BlockChainDragonTigerLastResultListener)
        // Binds one TableState into both views, so the poker view and the discard view always show
        // the same emission.
        val safeBind = { tableState: TableState ->
            findViewById<BCDragonTigerPokerView>(R.id.blockChainPokerView).viewModel.bind(tableState)
            findViewById<BlockChainDiscardPokerView>(R.id.blockChainDiscardView).viewModel.bind(tableState)
        }

        viewModel.stateSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = { tableState ->
                    safeBind(tableState)
                }
            )
            .addTo(bag)

        viewModel.alertSubject
            .filter { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    findViewById<Button>(R.id.lastResultBtn).isEnabled = false
                }
            )
            .addTo(bag)

        // The button takes whatever Boolean arrives, so a later true undoes an earlier alert.
        viewModel.highlightSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    findViewById<Button>(R.id.lastResultBtn).isEnabled = it
                }
            )
            .addTo(bag)
    }

    /**
     * A stateless singleton that reads the shared GameState at click time and nothing from this
     * view.
     */
    object BlockChainDragonTigerLastResultListener : OnClickListener {
        override fun onClick(v: View?) {
            val gameState = GameState.instance.tableState.value as TableState
            val ch = gameState.pokers.progress.state.value as CardState
            // Takes the progress count plus one and compares it with the card state's count: count
            // 3 gives 4, which sends false against a count of 5 and true against a count of 4.
            val cn = (GameState.instance.tableState.value as TableState).pokers.progress.count.value as Int + 1
            if (cn < ch.count) {
                TableStateHolder.getInstance().soundEffects.onNext(false)
            } else {
                TableStateHolder.getInstance().soundEffects.onNext(true)
            }
        }
    }
}
