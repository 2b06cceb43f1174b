package app.viewmodel.game.limit

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.member.limit.BBSportLimitData

/**
 * The view model of the bet-limit pages: the live halls' limit rows (name to amount) with their
 * category choices, and the sports limits. The tree holds no limits API, so nothing fills them yet.
 */
class GameCategory : BaseViewModel() {
    val amounts = MutableLiveData<Map<String, String>>()
    val categories = MutableLiveData<List<String>>()
    val sportLimit = MutableLiveData<BBSportLimitData.Data>()
}
