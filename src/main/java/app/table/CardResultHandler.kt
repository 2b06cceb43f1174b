/*
 * Turns shoe data from the server into a CardState and a winner index, both held in
 * BehaviorSubjects for observers. handleTableData builds the state from scratch. applyPokerUpdate
 * then patches single cards into that state, so it does nothing until handleTableData has run
 * once. The card event subject is only exposed here and is never fed.
 */
package app.table

import app.game.Card
import app.game.CardData
import app.game.CardState
import app.protocol.GameEvent
import app.game.PokerResult
import app.game.Suit
import app.protocol.GameManager
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class CardResultHandler {
    private var cardEventSubject = PublishSubject.create<GameEvent>()
    private var tableStateSubject = BehaviorSubject.create<CardState>()
    private var winnerIndexSubject = BehaviorSubject.create<Int>()

    fun getTableStateSubject() = tableStateSubject

    fun getWinnerIndexSubject() = winnerIndexSubject

    fun getCardEventSubject() = cardEventSubject

    fun requestTableInfo(vccTableID: String) {
        GameManager.getInstance().sendGetShoe(vccTableID, 1)
    }

    fun handleTableData(data: JSONObject) {
        val cs = data.getJSONArray("cs")
        val ci = data.getInt("ci")
        val dc = data.getInt("dc")

        val cardList: MutableList<CardData> = mutableListOf()

        for (i in 0 until cs.length()) {
            val card = cs.getJSONObject(i)

            val index = card.getInt("i")
            val side = card.getString("s")
            val hash = card.getString("h")
            // The "c" string is a suit letter followed by the number, so "h12" becomes Heart with
            // 12. An empty or "null" value leaves the number at 0 and falls through to
            // Suit.Unknown.
            var pokerValue = card.getString("c")
            var number = 0


            if (pokerValue != null && card.getString("c") != "" && card.getString("c") != "null") {
                number = card.getString("c").substring(1).toInt()
                pokerValue = card.getString("c")[0].toString()
            }
            var poker = when(pokerValue) {
                "c" -> Suit.Club.code
                "d" -> Suit.Diamond.code
                "h" -> Suit.Heart.code
                "s" -> Suit.Spade.code
                else ->  Suit.Unknown.code
            }

            cardList.add(CardData(index, side, hash, Card(poker, number)))

        }

        val cardState = CardState(cardList, ci, dc)
        getTableStateSubject().onNext(cardState)

        // Emits the card index of each card whose list position is past cardState.lastIndex and
        // that has a side. With several matches, subscribers end on the last one, and they get -1
        // when none matches. The state is pushed first, so it is already current when the winner
        // arrives.
        var find = false
        cardState.cards.forEachIndexed { index, data ->
            val side = data.side
            if (cardState.lastIndex < index && (side != null && side != "null")) {
                getWinnerIndexSubject().onNext(cardState.cards[index].index)
                find = true
            }
        }
        if (!find) {
            getWinnerIndexSubject().onNext(-1)
        }
    }

    fun applyPokerUpdate(blockChainZenlarelPoker: PokerResult) {
        val cardState = getTableStateSubject().value ?: return

        var index = -1
        // 依序處理每張牌，更新對應 index 的 CardData
        listOf(
            blockChainZenlarelPoker.playerCard1,
            blockChainZenlarelPoker.bankerCard1,
            blockChainZenlarelPoker.playerCard2,
            blockChainZenlarelPoker.bankerCard2,
            blockChainZenlarelPoker.playerCard3,
            blockChainZenlarelPoker.bankerCard3
        ).forEach { pokerUpdate ->
            pokerUpdate?.let {
                // Each card's index doubles as its position in the list, and the state object is
                // changed in place.
                cardState.cards[it.index] = CardData(it.index, it.side, it.hash, it.card)
                index = it.index
            }
        }
        // This is the index of the last non-null card in deal order, ending with bankerCard3. It
        // stays -1 when every card is null.
        getWinnerIndexSubject().onNext(index)
        getTableStateSubject().onNext(cardState)
    }
}
