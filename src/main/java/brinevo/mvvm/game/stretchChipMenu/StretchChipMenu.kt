/*
 * Builds a horizontal, scrollable row of chip buttons from the chips of ChipManager, and
 * highlights the chip whose value matches the selection in UIStateHall.timestamp. When inflation
 * finishes it may show a non-cancelable chip selection dialog. It then rebuilds the row whenever
 * the chips or the limit change, and shows or hides the whole menu from
 * TableStateHolder.soundMuted. chipViews and chipData are parallel lists, filled together by
 * populateChips and reset together by clearChips. Tapping a chip writes its value into timestamp,
 * which feeds back into the highlight.
 */
package brinevo.mvvm.game.stretchChipMenu

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.animation.playAnimation
import app.chipselect.ChipManager
import app.chipselect.ChipSelectDialog
import app.game.BetLimit
import app.game.Chip
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.SessionRepository
import com.rd7.xbb_game.R
import brinevo.mvvm.game.circleMenu.XbbCircleMenu

private val View.ScrollView: View get() = findViewById(R.id.ScrollView)
private val View.scrollViewLayout: LinearLayout get() = findViewById(R.id.scrollViewLayout)
private val View.gradientLeft: View get() = findViewById(R.id.gradientLeft)
private val View.gradientRight: View get() = findViewById(R.id.gradientRight)

class StretchChipMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val bag = BagFactory.obtainBag()
    override val viewModel = ChipManager(context)

    // chipViews[i] is the view inflated for chipData[i]; the highlight loop relies on both lists
    // having the same order and length.
    private var chipViews = ArrayList<View>()
    private var chipData = ArrayList<Chip>()

    private var showDialog: Boolean = false

    private val preferences: SharedPreferences = context.getSharedPreferences("System", Context.MODE_PRIVATE)


    init {
        // Read per player from the private System preferences; with no stored value the dialog is
        // shown. preferences is declared above this block, so it is already set when this runs.
        showDialog = preferences.getBoolean("isOpenDialog_" + SessionRepository.instance.prizeInfo.playerID, true )
    }

    private val chipMargin = 4



    override fun onFinishInflate() {
        super.onFinishInflate()

        if (showDialog) {
            val chipDialog = ChipSelectDialog()
            // Requires the context to be an AppCompatActivity; any other context makes this cast
            // throw.
            val fm = (context as AppCompatActivity).supportFragmentManager
            chipDialog.isCancelable = false
            chipDialog.show(fm, "ChipDefaultSelectDialog")
        }


        // 将两个事件结合起来（筹码, 限额）
        // 在後續函式中，將事件帶回給指定的表演者，進行對應的表演業務
        Observables.combineLatest(
                //presenter.订阅 筹码
                viewModel.chipsSubject,
                //presenter.订阅 限额
                viewModel.rangeSubject
        )
                .subscribeOn(Schedulers.io()) // 切换事件层面执行
                .observeOn(AndroidSchedulers.mainThread()) // 表演者，得到资讯后，产生UI表演
                .doOnNext(Consumer {
                    // combineLatest waits until both subjects have emitted once, then sends the
                    // latest pair on every change, so the row is rebuilt from scratch whenever
                    // either the chips or the limit changes.
                    populateChips(
                        toCircleMenuItems(// 重新包装資料
                            it.first, it.second))
                })
                // 当下使用者点击了哪个筹码（由上游取得），目前筹码高亮
                .switchMap { UIStateHall.instance.timestamp }
                .subscribeBy(onNext = {
                    chipData.forEachIndexed { index, proper ->
                        val ivSelected = chipViews[index].findViewById<ImageView>(R.id.selectedChip)
                        // switchMap drops the previous timestamp subscription on every rebuild, so
                        // this loop always runs against the current chipData. Example: chips of
                        // value 10, 50 and 100 with a selection of 50 leave only the second chip's
                        // selectedChip visible.
                        ivSelected.visibility = if(it == proper.value) View.VISIBLE else View.GONE
                    }
                }).addTo(bag)

        // 以動畫將本頁面浮出或隱藏
        TableStateHolder.instance.soundMuted
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer<Boolean> {
                    // Visibility follows every value, including the first; skip(1) below lets only
                    // later changes play an animation, so the initial state is applied without
                    // one.
                    this.visibility = if(it) View.VISIBLE else View.GONE
                })
                // 略過第一個值
                .skip(1L)
                .subscribeBy(onNext = {
                    // 2.) 自訂動畫
                    if (it) {

                        this@StretchChipMenu.playAnimation(R.anim.animation_stretchmenu_appear)
                    } else {
                        this@StretchChipMenu.playAnimation(R.anim.animation_stretchmenu_disappear)
                    }
                }).addTo(bag)
    }

    override fun onDestroy() {
        bag.clear()
        super.onDestroy()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // If height is not set waiting for views on screen and setting to 12% of screen width
        // In ConstraintLayout we need to use ConstraintSet for set property from code
        if (height == 0) {
            // Needs the parent to be a ConstraintLayout, or these casts throw. Example: on a
            // screen 1080 px wide the height becomes (1080 * 0.12).toInt() = 129 px.
            val set = ConstraintSet()
            set.clone(parent as ConstraintLayout)
            set.constrainHeight(this.id, (context.resources.displayMetrics.widthPixels * 0.12).toInt())
            set.applyTo(parent as ConstraintLayout)
        }
    }

    fun isScrollable(): Boolean {
        val width = ScrollView.width
        // Each chip is taken as square, with a width equal to the row height plus one margin.
        // Example: a 1000 px wide, 96 px high ScrollView gives 1000 / 100 = 10 chips per page by
        // integer division, so 11 or more chips make it scrollable.
        val widthStretchItem = ScrollView.height + chipMargin
        val pageSize = width / widthStretchItem
        return scrollViewLayout.childCount > pageSize
    }

    /* * Add chips to stretch menu. * * @param chips chips to add */
    fun populateChips(chips:Pair<ArrayList<XbbCircleMenu.MenuItem>, ArrayList<Chip>>) {
        // Remove all current chips
        clearChips()
        // chips.first and chips.second must have the same length and order, since index picks the
        // Chip that matches each view.
        chips.first.forEachIndexed { index, proper ->
            val chipView = LayoutInflater.from(context).inflate(
                    R.layout.stretch_chip_menu_item,
                    scrollViewLayout, // 此才是 父代
                    false)
            val chipImage : ImageView =  chipView.findViewById(R.id.id_circle_menu_item_image)
            val chipText = chipView.findViewById<TextView>(R.id.id_circle_menu_item_text)
            chipImage.setImageResource(proper.iconRes)
            chipText.text = proper.label

            // 2.将view加到layout上
            ScrollView.findViewById<LinearLayout>(R.id.scrollViewLayout).addView(chipView)
            // 3.收集到管理筹码变数群（add -> show, edit selected chip）
            chipViews.add(chipView)
            chipData.add(chips.second[index])

            val chipParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f)

            // Leaves 4 px at the top, right and bottom and none on the left, matching the single
            // chipMargin added per item in isScrollable().
            chipParams.setMargins(0, chipMargin, chipMargin, chipMargin)
            chipView.layoutParams = chipParams
            // 当点选筹码时,更新selected筹码
            chipView.setOnClickListener {
                // Taps only change the selection while soundMuted holds true, the same flag that
                // shows the menu; the !! throws if the subject holds no value yet.
                if (TableStateHolder.instance.soundMuted.value!!) {
                    // 更新selectedChip
                    UIStateHall.instance.timestamp.onNext(chips.second[index].value)
                }
            }
        }// Show gradients when menu is scrollable

        // Both edge gradients follow one rule: they are shown only when the chips overflow one
        // page.
        gradientLeft.visibility = if (isScrollable()) View.VISIBLE else View.GONE
        gradientRight.visibility = if (isScrollable()) View.VISIBLE else View.GONE
    }

    fun toCircleMenuItems(list:ArrayList<Chip>,betLimit:BetLimit):Pair<ArrayList<XbbCircleMenu.MenuItem>, ArrayList<Chip>>{
        val t1 = ArrayList<XbbCircleMenu.MenuItem>()
        val t2 = ArrayList<Chip>()
        list.forEach{
            // Icons and labels go into t1 and the same Chip objects into t2, in list order, giving
            // the index pairing that populateChips needs.
            t1.add(XbbCircleMenu.MenuItem(it.sprite,it.label))
            t2.add(it)
        }
        return Pair(t1,t2)
    }

    fun clearChips() { // Clear container
        ScrollView.findViewById<LinearLayout>(R.id.scrollViewLayout).removeAllViews() // Clear lists
        chipViews = ArrayList()
        chipData = ArrayList()
    }
}
