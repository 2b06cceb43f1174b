package app.zenlarel.game.enummap

import app.game.BetLimit
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray

/**
 * Builds the chip rack shown in the betting keypad from the server chip list and the table limit.
 * A list holding only a zero is dropped; an empty list is filled with up to three default chips inside the limit.
 * Output is emitted through `chipSubject` as a `(chipValues, limit)` pair.
 */
class ChipListProvider : GameListener {
	override val bag = BagFactory.create()
	val chipSubject: BehaviorSubject<Pair<JSONArray, BetLimit>> = BehaviorSubject.create()

	private val index: BehaviorSubject<Int> = BehaviorSubject.create()

	override fun bindCase(`case`: TableState2) {
		// Drops the subscriptions from the previously bound case, so only the new table's limit
		// feeds chipSubject.
		bag.clear()
		onIndex(`case`.tableId)

		// Emits once both sources have a value, then again whenever either one changes.
		Observables.combineLatest(
			SessionRepository.instance.listStream,
			`case`.limitSubject
		).subscribeOn(Schedulers.io())
			.subscribeBy(
				onNext = {
					val chips = buildChipList(it.first, it.second)
					chipSubject.onNext(Pair(chips, it.second))
				}
			)
			.addTo(bag)
	}
	fun onIndex(tableId: Int) {
	}

	private fun buildChipList(list : JSONArray, limit : BetLimit) : JSONArray {
		var arrList : ArrayList<Int> = ArrayList<Int>()
		val result = JSONArray()
		for (i in 0 until list.length()) {
			result.put(list.get(i))
		}

		// A non-empty server list leaves arrList empty. The filtering below then does nothing, and
		// the server list is returned unchanged.
		if(result.length()==0)
		{
			//No chip list data returned, fall back to the default denominations.
			arrList.add(1)
			arrList.add(5)
			arrList.add(10)
			arrList.add(20)
			arrList.add(50)
			arrList.add(100)
			arrList.add(500)
			arrList.add(1000)
			arrList.add(5000)
			arrList.add(10000)
			arrList.add(50000)
			arrList.add(100000)
			arrList.add(500000)
			arrList.add(1000000)
			arrList.add(5000000)
			arrList.add(10000000)
			arrList.add(50000000)
			arrList.add(100000000)
		}

		//Collect chip values below the table minimum and above the table maximum
		var toRemove : ArrayList<Int> =  ArrayList<Int>()
		var tooHigh : ArrayList<Int> =  ArrayList<Int>()
		for(item in arrList)
		{
			if(item.toLong() < limit.min)
			{
				toRemove.add(item)
			}
			else if(item.toLong() > limit.max) {
				tooHigh.add(item)
			}
		}
		//Keep the two largest chips below the minimum; remove the rest only when there are more than two
		if(toRemove.size > 2) {
			toRemove.removeAt(toRemove.size - 1)
			toRemove.removeAt(toRemove.size - 1)
		}
		else
		{
		toRemove = ArrayList<Int>()
		}
		for(item in toRemove)
		{
			arrList.remove(item)
		}
		//Remove any chip values larger than the maximum allowable bet for the table
		for(item in tooHigh)
		{
			arrList.remove(item)
		}
		for(item in arrList)
		{
			// Both bounds are exclusive, and at most three chips are kept. For example, min 10 and
			// max 1000 give 20, 50 and 100.
			if((item > limit.min) && (item < limit.max))
			{
				if(result.length() < 3 ) {
					result.put(item)
				}
			}
		}

		return if((result.length() == 1) && result.get(0) == 0)
		{
			JSONArray()
		}
		 else{
		 	result
		 }
	}
}
