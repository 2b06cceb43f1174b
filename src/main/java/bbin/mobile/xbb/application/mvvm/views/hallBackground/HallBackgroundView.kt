/*
 * Colors the hall background according to which road rules the latest road map satisfies. On
 * attach it clears the bag, calls rebindCase and combines the controller's state and road-map
 * streams. Each pair reaches applyRoadColor on the main thread, which tests every enabled rule,
 * picks one winner and maps it to a color. Detach clears the subscriptions and calls the
 * controller's init.
 */
package bbin.mobile.xbb.application.mvvm.views.hallBackground

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.Presenter
import app.room.BagFactory
import app.game.betting.BettingController
import com.rd7.xbb_game.R

class HallBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val bag =  BagFactory.createHallBag()
    private val viewModel = BettingController()

    fun getBag() : CompositeDisposable {
        return bag
    }

    fun getViewModel() : Presenter {
        return viewModel
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getBag().clear()
        this.viewModel.rebindCase()
        val second = viewModel.roadMapSubject
        // combineLatest emits only after both subjects have emitted at least once, and then again
        // on each new value from either one.
        Observables.combineLatest(viewModel.stateSubject, second).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeBy(onNext = {
            applyRoadColor(it.first, it.second)
        }).addTo(getBag())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getBag().clear()
        this.viewModel.init()
    }

    fun applyRoadColor(stateSet: Map<String, Pair<Boolean, String>>, roadMap: ArrayList<ArrayList<String>>) {
        var roadType = arrayListOf<String>()
        // Only entries whose flag is true are tested. Each key is a rule name and the paired
        // string is its pattern.
        stateSet.forEach {
            if (it.value.first) {
                var itemName = matchRoadPattern(it.key, it.value.second, roadMap)
                if (itemName != ""){
                    roadType.add(itemName)
                }
            }
        }
        val finalRoadType = pickRoadType(roadType, stateSet)

        // ROAD_1 gives red, ROAD_2 gives blue, and no winner gives black. Any other winner, such
        // as ROAD_3, ROAD_6 or a CUSTOM entry, gives yellow.
        when(finalRoadType){
            "ROAD_1" -> {
                setBackgroundColor(context.resources.getColor(R.color.hall_red))
            }
            "ROAD_2" ->{
                setBackgroundColor(context.resources.getColor(R.color.hall_blue))
            }
            "" -> {
                setBackgroundColor(context.resources.getColor(R.color.hall_black))
            }
            else -> {
                setBackgroundColor(context.resources.getColor(R.color.hall_yellow))
            }
        }
    }


    /**
     * Flattens the road map into a compact comma-joined string and tests it against one rule. For
     * example, [[1,0],[1]] joins to "1, 0, 1" and becomes "1,0,1". For ROAD_1 with pattern "0,1",
     * start is 5-3=2 and substring(2,5) is "0,1", so ROAD_1 is returned.
     */
    fun matchRoadPattern(itemName: String, itemPattern: String, roadMap: ArrayList<ArrayList<String>>) : String{
        // 将 ROAD MAP 转成一维数组 join 成字串
        val joinCode = roadMap.flatten().joinToString().replace(" ","").replace(",ask0","").replace(",ask1","").replace("_2","")
        // 如果字串长度 > 规则长度
        val substringStart = if ((joinCode.length - itemPattern.length) > 0) joinCode.length - itemPattern.length else 0
        // When the string is shorter than the pattern, start is 0 and end passes its length, so
        // matchResult is empty and no tail match happens.
        val substringEnd = substringStart + itemPattern.length
        val matchResult = if (joinCode.length >= substringEnd) joinCode.substring(substringStart, substringEnd) else ""
        return  when(itemName){
            "ROAD_1","ROAD_2" ->{
                return if (matchResult == itemPattern) itemName else ""
            }
            "ROAD_3" ->{
                // ROAD_3 ignores the stored pattern and checks two fixed alternating tails, trying
                // the second only when the first fails.
                var moreSix = checkPattern(itemName, "1,0,1,0", joinCode)
                if (moreSix == ""){
                    moreSix = checkPattern(itemName, "0,1,0,1", joinCode)
                }
                return moreSix
            }
            "ROAD_6" ->{
                val firstStart = roadMap.size - 2
                val firstEnd = roadMap.size - 4
                // This needs at least four columns, with the second-to-last holding three or more
                // entries and the fourth-to-last two or more. With five columns those are indices
                // 3 and 1. The size test comes first, so the index reads run only when they are in
                // range.
                if (roadMap.size < 4 || roadMap[firstStart].count() < 3 || roadMap[firstEnd].count() < 2){
                    return ""
                }
                return itemName
            }
            else -> {
                return checkPattern(itemName, itemPattern, joinCode)
            }
        }
    }

    /**
     * Matches when the string ends with the pattern led by the opposite first symbol, or, if the
     * string is shorter than that, when it equals the pattern. For "1,0,1,0" the longer code is
     * "0,1,0,1,0", so "1,0,0,1,0,1,0" matches and "1,1,0,1,0" does not.
     */
    fun checkPattern(itemName: String, itemPattern: String, joinCode: String): String{
        val otherCode = if (itemPattern[0] == '0') "1,".plus(itemPattern) else "0,".plus(itemPattern)
        val otherCodeIndex = joinCode.lastIndexOf(otherCode, ignoreCase = false)
        return if((joinCode.length >= otherCode.length && otherCodeIndex != -1 && otherCodeIndex + otherCode.length == joinCode.length) ||
            (joinCode.length < otherCode.length && joinCode == itemPattern)){
            itemName
        }else{
            ""
        }
    }

    fun pickRoadType(brareRenType: ArrayList<String>, stateSet: Map<String, Pair<Boolean, String>>):String{
        // A single match is returned as is. With several, the CUSTOM entry with the longest
        // pattern wins, then ROAD_1, then ROAD_2, otherwise the result is empty. So ROAD_3 plus
        // ROAD_6 alone gives a black background.
        if (brareRenType.size == 1){
            return brareRenType[0]
        }else{
            val hasCustom1 = brareRenType.indexOf("CUSTOM_1") != -1
            val hasCustom2 = brareRenType.indexOf("CUSTOM_2") != -1
            val hasCustom3 = brareRenType.indexOf("CUSTOM_3") != -1
            val hasRoad1 = brareRenType.indexOf("ROAD_1") != -1
            val hasRoad2 = brareRenType.indexOf("ROAD_2") != -1
            if (hasCustom1 || hasCustom2 || hasCustom3){
                var nowResult = ""
                var nowPatternLength = 0
                // 取规则最长的自定义路型
                listOf(hasCustom1,hasCustom2,hasCustom3).forEachIndexed{index, item ->
                    if (item){
                        // Entries in brareRenType are stateSet keys when called from
                        // applyRoadColor, so this lookup finds a value.
                        val getStateSet = stateSet["CUSTOM_${index+1}"]!!
                        // The strict comparison keeps the lower-numbered CUSTOM entry when two
                        // patterns have equal length.
                        if (getStateSet.second.length > nowPatternLength){
                            nowPatternLength = getStateSet.second.length
                            nowResult = "CUSTOM_${index+1}"
                        }
                    }
                }
                return nowResult
            }else if(hasRoad1){
                return "ROAD_1"
            }else{
                return if(hasRoad2){
                    "ROAD_2"
                }else{
                    ""
                }
            }

        }
    }
}
