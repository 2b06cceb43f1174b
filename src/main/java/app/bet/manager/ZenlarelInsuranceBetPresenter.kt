/*
 * Drives an insurance betting board. bindGame subscribes to a table's streams and republishes them
 * through this presenter's subjects and fields, while placeBet, submitBets and positionButtons are
 * called from the view. Stakes live in the bets map: placeBet adds to an entry's tmpMoney,
 * submitBets checks and sends those pending amounts, and incoming betDetail totals move amounts
 * into betMoney and zero tmpMoney. chipAmount, roadType, statusCode and alreadyOpened are written
 * by subscriptions and read by the methods. bindGame must run first, because it clears bag and
 * starts every subscription; a second call drops the earlier ones.
 */
package app.bet.manager

import android.content.Context
import android.view.View
import app.animation.toUpperFirstWord
import app.game.BetClassZenlarel
import app.disconnect.BetEntry
import app.game.RoadPattern
import app.game.CurrencyInfo
import app.game.PoolInfo
import app.protocol.BetState
import app.protocol.GameManager
import app.room.BagFactory
import logic.table.game.bet.InsuranceHighlight
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.classify.RoadMapClassifier
import app.roadmap.classify.RoadMapClassifier.RoadType
import app.roulette.bets.BetCache
import app.table.SessionRepository
import app.table.TableManager
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * context is used only to look up the insurance wait message string resource.
 */
class ZenlarelInsuranceBetPresenter(val context: Context) : GameListener {
    /**
     * Every subscription made in bindGame is added here, and bindGame clears it first, so
     * rebinding disposes the streams of the previously bound table.
     */
    override val bag: CompositeDisposable = BagFactory.create()

    /**
     * Set from table.tableId on each bind, then used as the id for BetCache and for sendBet.
     */
    var roundId = 0

    //0. 베팅 금액 변경시 동작 - Normal, Custom
    private var chipAmount = 0L

    //2. 베팅 타이머 작동 알림 - 베이스에 기능 제공
    private var alreadyOpened = false

    //3. 베팅 상태 변경시 동작
    private lateinit var statusCode: BetState

    //0. 상태값 저장
    val betsChanged: PublishSubject<MutableMap<String, BetClassZenlarel>> =
        PublishSubject.create()

    /**
     * Re-emits each betDetail object only after applyBetAmounts has folded it into the bets map,
     * so observers already see updated totals.
     */
    val betDetailSubject = PublishSubject.create<JSONObject>()

    //2. 베팅 타이머 작동 알림 - 사운드
    val timeAlertSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    //4-1. 배당 정보 전달시 갱신
    val winBetsSubject: BehaviorSubject<List<String>> = BehaviorSubject.create()

    //4-2. 결과 알림시 동작
    val restoredBetsSubject: BehaviorSubject<Map<String, Long>> = BehaviorSubject.create()
    val poolInfoSubject: BehaviorSubject<Map<String, PoolInfo>> = BehaviorSubject.create()
    /**
     * Emits one (bet name, odds) pair for each bet that an incoming entry names, so a single
     * update can produce several emissions.
     */
    val oddsSubject: BehaviorSubject<Pair<String, Float>> = BehaviorSubject.create()

    //0. 상태값 저장
    val bets: MutableMap<String, BetClassZenlarel> = mutableMapOf()

    var caseId = ""

    //1. 베팅 가능 여부 조회
    val stakeAllowed: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    /**
     * True when the table's bet value exceeds its round limit. It is recomputed whenever either
     * stream emits, and it stays at its initial true until both have emitted.
     */
    val limitReached: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    //5. 자동 베팅 투입시 사용할 로드맵 타입 조회
    var roadType = RoadType.Normal

    val currencyInfoSubject: BehaviorSubject<Map<String, CurrencyInfo>> = BehaviorSubject.create()

    //3.5. 보험 베팅 상태이면 해당 메시지 출력
    val insuranceMessageSubject: BehaviorSubject<String> = BehaviorSubject.create()

    //4-2-1. 게임의 현재 상태값 전달
    val statusMessageSubject: BehaviorSubject<Pair<BetState, String>> = BehaviorSubject.create()

    //3.2. 신규 라운드 진입
    val newGameSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    //3. 베팅 상태 변경시 동작
    val highlightSubject: BehaviorSubject<InsuranceHighlight> = BehaviorSubject.create()

    /** The bet area tapped last; the confirm buttons stand beside its chip. */
    var selectedKey = ""
        private set

    fun selectBet(name: String) {
        selectedKey = name
    }

    /** The table screen's binder binds the insurance board's presenter through bindTable. */
    override fun bindTable(case: TableState2) = bindGame(case)

    /**
     * Must be called before placeBet or submitBets can work as intended, since roundId, the bet
     * limits, odds and roadType are only filled by the subscriptions made here.
     */
    override fun bindGame(
        table: TableState2
    ) {
        //n-1. 전체 데이터 초기화
        bag.clear()

        //n-2. 기본 데이터 설정
        this.roundId = table.tableId
        // Reset so the timer alert can fire once for the newly bound table.
        this.alreadyOpened = false

        //0. 상태값 저장
        Observable.combineLatest(
            SessionRepository.getInstance().prizeInfo.userGroups,
            TableManager.getInstance().tableSelection,
            TableManager.getInstance().tableCount,
            TableManager.getInstance().favoriteTables,
            table.belsatorBetSubject,
            Function5 { userNumbers: JSONArray, currentNumber: Int, totalNumber: Int, favoritesJson: JSONArray, belsatorBet: Int ->
                arrayOf<Any>(
                    userNumbers,
                    currentNumber,
                    totalNumber,
                    favoritesJson,
                    belsatorBet
                )
            }
        ).subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            val userNumbers: MutableList<String> = mutableListOf()
            val userNumbersJson = it[0] as JSONArray
            for (i in 0 until userNumbersJson.length()) {
                // A null or out-of-range entry yields an empty string instead of throwing.
                userNumbers.add(userNumbersJson.optString(i, ""))
            }

            val favoriteNumbers: MutableList<String> = mutableListOf()
            val favoritesJson = it[3] as JSONArray
            for (i in 0 until favoritesJson.length()) {
                favoriteNumbers.add(favoritesJson.optString(i, ""))
            }

            val favoriteOverlapCount: Int = favoriteNumbers.count {
                // Each favourite is checked with a linear contains, and a favourite listed twice
                // counts twice.
                userNumbers.contains(it)
            }

            if (favoriteOverlapCount > 0) {
                // If any favorite number is also among the user's numbers, the bet value is
                // compared with the table count; otherwise it is compared with the current
                // selection. For example, with belsatorBet 5, a count of 8 and a selection of 3,
                // staking is refused with an overlap and allowed without one.
                stakeAllowed.onNext((it[4] as Int) > (it[2] as Int))
            } else {
                // Index 4 is the bet value and index 1 the current selection, both cast back from
                // the Any array built above.
                stakeAllowed.onNext((it[4] as Int) > (it[1] as Int))
            }
        }).addTo(bag)

        Observables.combineLatest(
            table.belsatorBetSubject,
            table.roundLimit
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                limitReached.onNext(it.first > it.second)
            }
        ).addTo(bag)

        table.poolInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    poolInfoSubject.onNext(it)
                }
            ).addTo(bag)

        table.belsatorSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { odds ->
                    odds.forEach {
                        // For every odds entry, each bet whose name is in its betNames takes that
                        // entry's odds and limits; a later entry naming the same bet overwrites an
                        // earlier one.
                        bets.values.forEach { bet ->
                            if (it.betNames!!.contains(bet.name)) {
                                // Emitted before bet.odds is assigned, so a subscriber that reads
                                // bets synchronously still sees the old odds.
                                oddsSubject.onNext(Pair(bet.name, it.odds))
                                bet.odds = it.odds
                                // These limits are what placeBet, submitBets and resolveStake
                                // check against. The non-null asserts throw if an entry lacks
                                // betNames or limit.
                                bet.minLimit = it.limit!!.min
                                bet.maxLimit = it.limit!!.max
                            }
                        }
                    }
                }
            )
            .addTo(bag)

        // Currency info comes from the session rather than the table, so it is forwarded whichever
        // table is bound.
        SessionRepository.getInstance().mapStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    it.toString()
                    currencyInfoSubject.onNext(it)
                }
            ).addTo(bag)

        // Once the countdown reaches zero or below, the alert is switched off and alreadyOpened is
        // cleared, which lets the next countdown raise it again.
        table.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it <= 0 }
            .subscribeBy(
                onNext = {
                    timeAlertSubject.onNext(false)
                    alreadyOpened = false
                }
            )
            .addTo(bag)

        //2. 베팅 타이머 작동 알림
        Observables.combineLatest(
            table.time.currentTime,
            table.time.remainderTime
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (it.second >= 1 && !alreadyOpened) {
                        timeAlertSubject.onNext(true)
                        // With the flag set, later ticks of the same countdown do not re-emit
                        // true; for example, remainders of 10, 9 and 8 emit only once.
                        alreadyOpened = true
                    }
                }
            )
            .addTo(bag)

        //0. 베팅 금액 변경시 동작
        table.bet.betDetail
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    applyBetAmounts(it)
                    //업데이트된 상태값을 전달
                    betDetailSubject.onNext(it)
                }
            )
            .addTo(bag)

        // Stores the chosen chip value on an io thread. placeBet reads it through resolveStake,
        // which treats -1 and -2 specially.
        UIStateHall.getInstance().timestamp
            .observeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    chipAmount = it
                }
            )
            .addTo(bag)

        table.winBets
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    winBetsSubject.onNext(it)
                }
            )
            .addTo(bag)

        //4-3. 결과 알림시 동작
        table.bet.betRestore
            .observeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    restoreBets(it)
                }
            )
            .addTo(bag)

        // doOnNext runs for every status, so the message, highlight and statusCode stay current;
        // only Result and NewGameBegin then go on to the payoff stream.
        table.status
            .subscribeOn(Schedulers.io())
            .doOnNext {
                if (it == BetState.BankerInsurance || it == BetState.PlayerInsurance) {
                    val message: String =
                        context.resources.getString(R.string.insurance_zenlarel_wait_insurance_bet)
                    insuranceMessageSubject.onNext(message.toUpperFirstWord())
                } else if (it == BetState.NewGameBegin) {
                    newGameSubject.onNext(true)
                }

                updateHighlight(it)

                // Saved before the filter so that the payoff subscriber below can pair each payoff
                // with the status that led to it.
                statusCode = it
            }
            .filter {
                it == BetState.Result || it == BetState.NewGameBegin
            }
            .switchMap {
                // switchMap drops the previous payoff subscription on each new Result or
                // NewGameBegin, so only payoffs following the latest such status are published.
                table.payoff
            }
            .subscribeBy(
                onNext = {
                    statusMessageSubject.onNext(Pair(statusCode, it.second.toString()))
                }
            )
            .addTo(bag)

        // roadType is recomputed whenever the message map or the big road changes, and submitBets
        // reads its last value; only the first element of the classifier's pair is kept.
        Observables.combineLatest(
            UIStateHall.getInstance().messageMap,
            table.roadMap.bigRoad
        ).subscribeOn(Schedulers.io()).subscribeBy(
            onNext = {
                roadType = RoadMapClassifier.classify(
                    it.first,
                    it.second
                ).first
            }
        ).addTo(bag)
    }

    //0. 베팅 금액 변경시 동작
    private fun applyBetAmounts(jo: JSONObject) {
        // Each key names a bet. The first bet with that name gets the value added to betMoney, and
        // its pending tmpMoney is zeroed; keys matching no bet are ignored.
        val sKey = jo.keys()
        while (sKey.hasNext()) {
            val strKey = sKey.next()

            for (it in bets.values) {
                if (it.name == strKey) {
                    // For example, {"X": 100} applied to X with betMoney 200 and tmpMoney 100 ends
                    // at betMoney 300 and tmpMoney 0. A value that does not parse as an Int throws
                    // NumberFormatException.
                    it.betMoney = it.betMoney + jo.get(strKey).toString().toInt()
                    it.tmpMoney = 0
                    jo.get(strKey).toString().toInt()
                    break
                }
            }
        }
    }

    //4-3. 결과 알림시 동작
    private fun restoreBets(betsMap: JSONObject) {
        // Copies each key's long value into a plain map; getLong throws on a value that cannot be
        // read as a number.
        val it1: MutableMap<String, Long> = mutableMapOf()
        val keys = betsMap.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            it1[key] = betsMap.getLong(key)
        }

        // An empty object clears the round's cached main bets, while a non-empty one is cached as
        // raw JSON. Either way the copied map is published, so observers receive an empty map on a
        // clear.
        if (it1.isEmpty()) {
            BetCache.clearMainBets(roundId)
            restoredBetsSubject.onNext(it1)
        } else {
            BetCache.restoreMainBets(roundId, betsMap)
            restoredBetsSubject.onNext(it1)
        }
    }

    //6. 서버에 베팅 가능여부 질의
    @Suppress("UNCHECKED_CAST")
    fun submitBets(): Boolean {
        // Only bets with non-zero tmpMoney are sent. The first such bet that is below its minimum,
        // or whose pending plus placed total passes its maximum, aborts the whole submission with
        // false before the balance check.
        val list = mutableListOf<BetEntry>()
        var tempBetMoney = 0L
        bets.values.forEach {
            if (it.tmpMoney != 0L) {
                if (it.tmpMoney < it.minLimit) {
                    // dealRequested marks the below-minimum case, shuffleRequested the
                    // over-maximum case and clearRequested the over-balance case, so listeners can
                    // tell the three refusals apart.
                    TableStateHolder.getInstance().dealRequested.onNext(true)
                    return false
                }

                if (it.tmpMoney + it.betMoney > it.maxLimit) {
                    TableStateHolder.getInstance().shuffleRequested.onNext(true)
                    return false
                }

                list.add(BetEntry(it.name, it.tmpMoney))
                // Only pending amounts are summed for the balance check; money already placed is
                // left out.
                tempBetMoney += it.tmpMoney
            }
        }

        val countStream = SessionRepository.getInstance().countStream.value
        // With pending 500 against a current value of 400, the submit stops with false. The
        // non-null assert throws if countStream has no value yet.
        if (tempBetMoney.toDouble() > countStream!!.toDouble()){
            TableStateHolder.getInstance().clearRequested.onNext(true)
            return false
        }

        //5. 자동 베팅 투입시 사용할 로드맵 타입 조회
        if (list.size != 0) {

            //n-1. 로드맵 타입 프로모션 정보 적용
            var promotion = ""
            // Each custom road type takes the RoadPattern with the matching key from rewardStream
            // and strips its commas. If several match, the last one wins; if none match or the
            // list is null, promotion keeps its initial value.
            when (roadType) {
                RoadType.Custom1 -> {
                    (SessionRepository.getInstance().rewardStream.value as ArrayList<RoadPattern>?)?.forEach {
                        if (it.key == "CUSTOM_1") {
                            promotion = it.patternString.replace(",", "")
                        }
                    }
                }
                RoadType.Custom2 -> {
                    (SessionRepository.getInstance().rewardStream.value as ArrayList<RoadPattern>?)?.forEach {
                        if (it.key == "CUSTOM_2") {
                            promotion = it.patternString.replace(",", "")
                        }
                    }
                }
                RoadType.Custom3 -> {
                    (SessionRepository.getInstance().rewardStream.value as ArrayList<RoadPattern>?)?.forEach {
                        if (it.key == "CUSTOM_3") {
                            promotion = it.patternString.replace(",", "")
                        }
                    }
                }
                else -> {
                    //pass
                }
            }

            // tmpMoney is not cleared here, so each amount stays pending until a betDetail for
            // that bet arrives through applyBetAmounts.
            GameManager.getInstance().sendBet(
                SessionRepository.getInstance().prizeInfo.token,
                roundId, list, roadType.value, promotion
            )

            return true
        }

        // Also returned when no bet had pending money, in which case nothing is sent.
        return false
    }

    /**
     * chipAmount -1 selects the bet's minLimit, and -2 selects the room left under maxLimit after
     * placed and pending money; for example, max 1000, placed 300 and pending 200 give 500. Throws
     * if name is not a key of bets.
     */
    private fun resolveStake(name: String): Long {
        val bet = bets[name]!!
        return when {
            chipAmount != -1L && chipAmount != -2L -> {
                chipAmount
            }
            chipAmount == -1L -> {
                //최소금액
                bet.minLimit
            }
            else -> {
                //최대금액
                bet.maxLimit - bet.betMoney - bet.tmpMoney
            }
        }
    }

    fun placeBet(name: String) {
        val bet = bets[name]!!

        val betAmount = resolveStake(name)

        //(1) 전체 베팅금액
        var totalAmount = 0L

        //(2) 총 보유금액
        bets.values.forEach {
            // Sums pending money across all bets, not placed money, for the total balance check.
            totalAmount += it.tmpMoney
        }

        //(3) 총 보유금액 한계 도달 여부 체크
        val countStream = SessionRepository.getInstance().countStream.value
        // For example, 300 pending elsewhere plus a stake of 200 against a value of 400 gives 500,
        // which exceeds it, so clearRequested fires and nothing changes.
        if (totalAmount + betAmount > countStream!!.toDouble()) {
            TableStateHolder.getInstance().clearRequested.onNext(true)
            return
        }

        //(4) 베팅한계금액 도달 여부 체크
        if (bet.tmpMoney + bet.betMoney + betAmount > bet.maxLimit) {
            // This per-bet check includes placed money: with max 1000, placed 600 and pending 300,
            // a stake of 200 is refused.
            TableStateHolder.getInstance().shuffleRequested.onNext(true)
            return
        }

        val tempCurrency = bet.tmpMoney + bet.betMoney + betAmount
        val countStream2 = SessionRepository.getInstance().countStream.value
        // A second balance check on this bet alone, where placed money counts even though the
        // total check above left it out.
        if (tempCurrency.toDouble() > countStream2!!.toDouble()){
            TableStateHolder.getInstance().clearRequested.onNext(true)
            return
        }

        //(5) 베팅 금액 반영시 상태값 전달
        bet.tmpMoney = bet.tmpMoney + betAmount
        // The same mutable map is emitted each time, so subscribers holding it also see later
        // changes.
        betsChanged.onNext(bets)
    }

    private fun updateHighlight(status: BetState) {
        when (status) {
            BetState.PlayerInsurance -> {
                highlightSubject.onNext(InsuranceHighlight.PlayerHighlight)
            }
            BetState.BankerInsurance -> {
                highlightSubject.onNext(InsuranceHighlight.BankerHighlight)
            }
            else -> {
                // Any status other than the two insurance states clears the highlight.
                highlightSubject.onNext(InsuranceHighlight.NoneHighlight)
            }
        }
    }

    /**
     * Places betAllButton one button width left of betText's centre and betNewButton one width
     * right of it, both one button height above. It then clamps horizontally to 0..preferredMaxX
     * and vertically at 0.
     */
    fun positionButtons(
        betAllButton: View,
        betNewButton: View,
        betText: View,
        preferredMaxX: Int
    ) {
        //중앙 정렬
        betAllButton.x =
            (betText.x + (betText.width / 2) - (betAllButton.width / 2) - betAllButton.width)
        betAllButton.y =
            (betText.y + (betText.height / 2) - (betAllButton.height / 2) - betAllButton.height)
        betNewButton.x =
            (betText.x + (betText.width / 2) - (betNewButton.width / 2) + betNewButton.width)
        betNewButton.y =
            (betText.y + (betText.height / 2) - (betNewButton.height / 2) - betNewButton.height)

        // when runs only the first matching branch, so while betNewButton overflows the right
        // edge, betAllButton's left edge is not adjusted in the same call.
        when {
            //넘어가는 영역 width 비율
            (betNewButton.x + betNewButton.width) > preferredMaxX -> {
                val minusWidth =
                    (betNewButton.x + betNewButton.width) - preferredMaxX
                // For example, a right edge of 1100 with preferredMaxX 1080 shifts the button left
                // by 20.
                betNewButton.x -= minusWidth
            }
            betAllButton.x < 0 -> {
                val plusWidth = 0 - betAllButton.x
                betAllButton.x += plusWidth
            }
        }

        if (betNewButton.y < 0) {
            val plusHeight = 0 - betNewButton.y
            betNewButton.y += plusHeight
        }
        if (betAllButton.y < 0) {
            val plusHeight = 0 - betAllButton.y
            betAllButton.y += plusHeight
        }

        //가시성 설정
        betAllButton.visibility = View.VISIBLE
        // Both buttons are made visible after positioning, so each call ends with them shown at
        // their new coordinates.
        betNewButton.visibility = View.VISIBLE
    }
}
