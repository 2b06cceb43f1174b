/*
 * Shows a gesture hint overlay whose visibility is decided once, from the first game UI state, a
 * stored preference and a flag shared on gameModel. The preference is read at construction, and
 * the close-button and checkbox listeners are attached when the view enters the window.
 */
package bbin.mobile.xbb.application.mvvm.views.gestureHint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import activity.XBBActivity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.GameListener
import app.roadmap.core.UIState_game
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.brareren.DisposableHolder
import app.table.SessionRepository
import com.rd7.xbb_game.R

class GestureHintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    private val _bag = BagFactory.create()
    private val _viewModel = DisposableHolder()

    private val pref = context.getSharedPreferences("System", Context.MODE_PRIVATE)
    /**
     * Read only once here, so a later checkbox change affects only views created afterwards, and a
     * missing key counts as true.
     */
    private var needPlay = pref.getBoolean(SessionRepository.current.settings.key, true)
    init {
        visibility = View.INVISIBLE
        // take(1) lets only the first emitted state set visibility, and later state changes leave
        // it unchanged.
        UIState_game.instance.currentState.take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (!needPlay || it.isLoaded || XBBActivity.gameModel.hintClosed) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                }
            })
            .addTo(_bag)
    }

    override val bag: CompositeDisposable
        get() = _bag

    override val viewModel: GameListener
        get() = _viewModel

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<TextView>(R.id.buttonText).setOnClickListener {
            visibility = View.INVISIBLE
            // The flag lives on the shared gameModel, so hint views created later see it in their
            // init check and stay hidden.
            XBBActivity.gameModel.hintClosed = true
        }
        findViewById<CheckBox>(R.id.checkSetting).setOnClickListener {
            val checkBox = findViewById<CheckBox>(R.id.checkSetting)
            val isChecked = checkBox.isChecked
            // The stored value is the inverse of the box. A checked box saves false, which makes
            // needPlay false for later views and keeps their hint hidden.
            pref.edit().putBoolean(SessionRepository.current.settings.key, !isChecked).apply()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
