/*
 * Lists the bet limits of the current table as rows in limitItemsLayout. On attach the view sets
 * an uppercased title and subscribes to the BetPresenter's resultSubject. Each emission removes
 * the old rows and inflates one setting_limit_item per limit. A row shows a combination picture
 * for the known sedie and fishPrawnCrab names, or else the capitalized name, followed by the
 * min-max range. For the listed Zenlarel table types, a per-table state flag decides whether the
 * last limit is shown. Detaching clears the bag, so the rows stop updating until the next attach.
 */
package bbin.mobile.xbb.application.mvvm.views.setting

import CustomClass.XbbTextView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.common.game.ui.core.format.AmountFormatter
import app.room.BagFactory.RxBags
import app.zenlarel.game.enummap.BetPresenter
import com.rd7.xbb_game.R
import app.game.GameType
import io.reactivex.rxkotlin.addTo
import app.animation.toUpperAllWord
import app.animation.toUpperEachWord

class SettingLimitView : LinearLayout, ViewModelHost {
    override val viewModel: BetPresenter = BetPresenter(context, resources)
    override val bag = RxBags.newBag()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        findViewById<XbbTextView>(R.id.limitTitle).text = context.resources.getString(R.string.common_setting_info_limit).toUpperAllWord()

        // No scheduler is given here, so each emission touches the views on whatever thread
        // resultSubject emits on.
        viewModel.resultSubject.subscribe { limits ->
            findViewById<LinearLayout>(R.id.limitItemsLayout).removeAllViews()
            // An index loop is used because the zenlarel rule below compares i against the last
            // index.
            for(i in limits.indices){
                val limit = limits[i]
                // A null currentRound or tableType falls to the else branch, and every limit is
                // listed. For the listed types, the if keeps a row when the table state stored
                // under selectedIndex as a string is true, or when i is below the last index;
                // otherwise continue skips it. Example: with 5 limits and the state false, rows 0
                // to 3 are shown and row 4 is skipped. The state's value must be non-null, since
                // !! throws otherwise.
                when(viewModel.currentRound?.tableType){
                    GameType.Zenlarel,
                    GameType.BlockchainZenlarel,

                    GameType.SuperPairZenlarel,
                    GameType.SuperPairBlockchainZenlarel,

                    GameType.MultiplePairZenlarel,
                    GameType.MultiplePairBlockchainZenlarel,

                    GameType.DragonBaoZenlarel,
                    GameType.DragonBaoBlockchainZenlarel,

                    GameType.OddEvenZenlarel,
                    GameType.OddEvenBlockchainZenlarel,

                    GameType.SuitsZenlarel,
                    GameType.SuitsBlockchainZenlarel,

                    GameType.InsuranceZenlarel -> {
                        // the last entry (super six) is only listed while the table's super six is on
                        if(TableStateHolder.instance.getTableState(viewModel.selectedIndex.toString()).value!! || i< limits.size-1
                        ) else continue
                    }
                    else -> {}
                }

                // Passing the container with attachToRoot false gives the row the container's
                // layout params without attaching it. The row is added only after its contents are
                // set.
                val limitLayout = LayoutInflater.from(context).inflate(R.layout.setting_limit_item,
                        findViewById<LinearLayout>(R.id.limitItemsLayout),
                        false)
                limitLayout.apply {
                    // Each row starts with an empty name and a visible picture. Only the else
                    // branch below fills in the name and hides the picture.
                    findViewById<XbbTextView>(R.id.limitName).text = ""

                    findViewById<ImageView>(R.id.sedielimit).visibility = View.VISIBLE

                    when(limit.name){
                        "sedie_4W0R" -> limitLayout.findViewById<ImageView>(R.id.sedielimit).setImageResource(R.drawable.sed_pic_betcombination01_game)
                        "sedie_3W1R" -> limitLayout.findViewById<ImageView>(R.id.sedielimit).setImageResource(R.drawable.sed_pic_betcombination02_game)
                        "sedie_1W3R" -> limitLayout.findViewById<ImageView>(R.id.sedielimit).setImageResource(R.drawable.sed_pic_betcombination03_game)
                        "sedie_0W4R" -> limitLayout.findViewById<ImageView>(R.id.sedielimit).setImageResource(R.drawable.sed_pic_betcombination04_game)
                        "fishPrawnCrab_oneColor" -> limitLayout.findViewById<ImageView>(R.id.sedielimit).setImageResource(R.drawable.fpc_pic_one)
                        "fishPrawnCrab_twoColor" -> limitLayout.findViewById<ImageView>(R.id.sedielimit).setImageResource(R.drawable.fpc_pic_two)
                        "fishPrawnCrab_threeColor" -> limitLayout.findViewById<ImageView>(R.id.sedielimit).setImageResource(R.drawable.fpc_pic_three)
                        "fishPrawnCrab_anyColor" -> limitLayout.findViewById<ImageView>(R.id.sedielimit).setImageResource(R.drawable.fpc_pic_anycolor)
                        else -> {
                            // A null name leaves the text null. INVISIBLE, unlike GONE, keeps the
                            // picture's space in the row.
                            limitLayout.findViewById<XbbTextView>(R.id.limitName).text = limit.name?.let { it.toUpperEachWord() }
                            limitLayout.findViewById<ImageView>(R.id.sedielimit).visibility = View.INVISIBLE
                        }
                    }

                    // The range reads "<min> - <max>", with each end passed through AmountFormatter.
                    findViewById<XbbTextView>(R.id.limitValue).text = "${AmountFormatter.format(limit.min)} - ${AmountFormatter.format(limit.max)}"


                }
                // Rows are appended in list order, leaving out any row skipped by continue.
                findViewById<LinearLayout>(R.id.limitItemsLayout).addView(limitLayout)

            }

        }.addTo(bag)
    }

    /**
     * The subscription made in onAttachedToWindow is handed to clear() here. A later re-attach
     * subscribes again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
