package app.viewmodel.game.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel

/** The view model of the game-message dialog: a click on the detail closes the dialog. */
class GameMessageDetailHandler : BaseViewModel() {
    private val _dismissEvent = MutableLiveData<Unit>()
    val dismissEvent: LiveData<Unit> = _dismissEvent

    fun onDetailClick() {
        _dismissEvent.value = Unit
    }
}
