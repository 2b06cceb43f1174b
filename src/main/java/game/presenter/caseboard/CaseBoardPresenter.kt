/*
 * Turns the app's shared session and game state into display values for a case board: balance
 * text, a group or lobby message, the table name, a round summary and the bet limits to show. The
 * init block subscribes for the presenter's whole life, and each new current case triggers
 * updateCase. Subscriptions made for one case go into caseBag, which is cleared before the next
 * case subscribes, so a stale case cannot keep writing. All results are observed on the Android
 * main thread and pushed into BehaviorSubjects, so a late subscriber gets the latest value at
 * once.
 */
package game.presenter.caseboard

import app.animation.NumberFormatUtils
import app.game.BetLimit
import app.game.GameType
import app.roadmap.core.GameListener
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.room.BagFactory.RxBags
import app.table.SessionRepository
import app.table.TableGroupManager
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class CaseBoardPresenter : GameListener {
    /**
     * Must be declared before the init block, because init adds to bag, whose getter returns this
     * field.
     */
    private val disposables = RxBags()

    // Cleared whenever the current case changes
    val caseBag = RxBags()

    /**
     * Holds bid, bet and table code, with zeros and an empty code until a case has emitted all
     * three.
     */
    val summarySubject = BehaviorSubject.createDefault(Triple(0, 0, ""))

    val balanceSubject:BehaviorSubject<BetLimit> = BehaviorSubject.create()
    val tableNameSubject = BehaviorSubject.createDefault("")
    val amountSubject = BehaviorSubject.createDefault("￥ 0")
    /**
     * Read once at construction, so later changes to the session currency or name are not shown.
     */
    val userName = SessionRepository.instance.infoMap[SessionRepository.instance.prizeInfo.currency]!!.name
    val messageSubject = BehaviorSubject.createDefault("")
    init {
        //登入時
        SessionRepository.instance.countStream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    //登入時用戶名顯示在畫面上
                    amountSubject.onNext("$userName ${NumberFormatUtils.formatDecimal(it, true)}")
                }.addTo(bag)


        //起初未連線時呼叫
        GameState.instance.currentCase
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // Disposes the previous case's streams before subscribing to the new one.
                    caseBag.clear()
                    updateCase(it)
                }.addTo(bag)
    }


    fun updateCase(case: TableState2) {
        // 未連線顯示大廳
        if(TableStateHolder.instance.level.value == 0 ){
            // Level 0 means not connected, so the lobby group name for all groups is shown instead
            // of the case's own group.
            messageSubject.onNext(TableGroupManager.instance.getGroupName(
                TableGroupManager.instance.allGroupId, SessionRepository.instance.nameText))
        }else{
            //桌名
                messageSubject.onNext(TableGroupManager.instance.getGroupName(
                        case.groupId, SessionRepository.instance.nameText))
        }

        case.tableName
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    //每次解碼後把名稱顯示出來
                    tableNameSubject.onNext(it)
                }.addTo(caseBag)

        //局模型
        Observables.zip(case.belsatorBidSubject,case.belsatorBetSubject,case.tableCodeSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                        // Zip pairs the three streams' emissions in order, so this fires only once
                        // each has produced a new value.
                        summarySubject.onNext(Triple(it.first, it.second, it.third))
                }.addTo(caseBag)

        //餘額設置為桌紅  下部面板上限餘額
        Observables.combineLatest(case.betLimitSubject, case.belsatorSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { (newValue, bets) ->
                    if (GameType.fromId(case.videoId) == GameType.ThaiFishPrawnCrab
                            || GameType.fromId(case.videoId) == GameType.BlockChainThaiFishPrawnCrab) {
                        // Holds the smallest minBet seen and stays null until the first bet is
                        // read.
                        var max : Long?  = null
                        var maxValue :Long = 0
                        // For example, limits (min 10, max 500) and (min 5, max 1000) give
                        // BetLimit(5, 1000).
                        bets.forEach {
                            if (it.limit!!.maxBet > maxValue) {
                                maxValue= it.limit!!.maxBet
                            }
                            if (max  !=  null) {
                                if (it.limit!!.minBet < max ?: 0) {
                                    max = it.limit!!.minBet
                                }
                            }else{
                                max = it.limit!!.minBet
                            }
                        }
                        // An empty bet list gives BetLimit(0, 0).
                        balanceSubject.onNext(BetLimit(max ?: 0, maxValue))
                    }else{
                        // Other game types show the table's limit unchanged, re-emitted whenever
                        // either stream changes.
                        balanceSubject.onNext(newValue)
                    }
                }.addTo(caseBag)
    }

    /**
     * Exposes the presenter-lifetime container to GameListener; caseBag is kept separate.
     */
    override val bag: CompositeDisposable
        get() = disposables

    /**
     * Adds nothing to the listener's default handling.
     */
    override fun onState(case: TableState2) {
        super.onState(case)

    }
}
