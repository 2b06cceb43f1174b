/*
 * Supplies a valid-bet screen with a fixed, locally built BetAmountResponse and with navigation
 * requests. amountData is filled once, when the view model is constructed, by buildAmountData,
 * which builds twenty platform entries, each with amount "0", and wraps that list in a response
 * with zeroed totals. Navigation goes through navigate, which stores a NaviAction wrapped in an
 * Event in mutableNavigation, and navigation exposes that same LiveData for the fragment to
 * observe.
 */
package app.betting.validbet

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bbin.mobile.data.api.member.record.BetAmountResponse
import bbin.mobile.data.model.VaildBetItem
import com.game6.`in`.r1.R
import app.common.Event
import app.common.NaviAction
import app.viewmodel.BaseViewModel

class ValidBetViewModel : BaseViewModel() {

    /**
     * Evaluated once during construction, and nothing in this class sets it again, so observers
     * only ever see the response built there.
     */
    val amountData: LiveData<BetAmountResponse> = buildAmountData()

    private val mutableNavigation = MutableLiveData<Event<NaviAction>>()

    val navigation = mutableNavigation

    fun navigateToValidBetAmount(item:VaildBetItem) {
        navigate(R.id.action_validBetFragment_to_validBetAmountFragment)
    }

    // Fixed list of game platforms, all with a zero amount
    fun buildAmountData(): LiveData<BetAmountResponse> {
        // Entries are added in the order written below, so the list keeps that order; each one
        // gets "0" as its amount, then a number and a label.
        val betItems =arrayListOf<BetAmountResponse.amountData>()

            BetAmountResponse.amountData(
            0.toString(), 3, "BB视讯"
            ).also {
                betItems.add(it)
            }
            BetAmountResponse.amountData(
            0.toString(), 35, "赌神厅"
            ).also {
                betItems.add(it)
            }
        BetAmountResponse.amountData(
            0.toString(), 19, "AG视讯"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 22, "欧博视讯"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 24, "OG视讯"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 5, "BB电子"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 23, "MG电子"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 28, "GNS电子"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 29, "ISB电子"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 20, "PT电子"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 1, "BB体育"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 4, "体育投注"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 12, "彩票类"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 30, "BB捕鱼达人"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 38, "BB捕鱼大师"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 27, "GD视讯"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 31, "New BB体育"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 32, "HB电子"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 36, "BG视讯"
        ).also {
            betItems.add(it)
        }
        BetAmountResponse.amountData(
            0.toString(), 37, "PP电子"
        ).also {
            betItems.add(it)
        }
        // Assigning value (setValue, not postValue) stores the response at once, so an observer
        // that starts later still receives it; setValue must run on the main thread, so the view
        // model has to be constructed there.
        val liveData = MutableLiveData<BetAmountResponse>()
        // The same betItems list fills three list fields, and both totals are the string "0.00".
        liveData.value =
            BetAmountResponse(
                "",
                "",
                "0.00",
                "10/30~11/01",
                "0.00",
                "10/02~11/01",
                betItems,
                betItems,
                betItems,
                "有效投注额",
                "N",
                "",
                "Y"
            )
        return liveData
    }

    /**
     * Each call replaces the stored value with a new Event, so two calls before an observer runs
     * leave only the second; it also uses setValue and must be called on the main thread.
     */
    fun navigate(resId: Int, bundle: Bundle? = null) {
        mutableNavigation.value = Event(NaviAction(resId, bundle))
    }
}
