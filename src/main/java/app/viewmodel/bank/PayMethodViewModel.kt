/*
 * Publishes a remaining-time value through timeLeft, with each setTimeLeft call wrapping it in a
 * new Event. PayMethodParams groups pay methods with a selected index and a time value.
 */
package app.viewmodel.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse.PayMethod

class PayMethodViewModel : BaseViewModel() {
    private val timeLeftData = MutableLiveData<Event<Int>>()
    val timeLeft: LiveData<Event<Int>> = timeLeftData

    fun setTimeLeft(timeLeft: Int) {
        timeLeftData.value = Event(timeLeft)
    }

    companion object {
        data class PayMethodParams(
            val listPayMethod: List<PayMethod>,
            val iSelected: Int,
            val iTimeLeft: Int
        )
    }
}
