package app.viewmodel.game.message

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel

/** The view model of one game-message pager page: each group set here opens a message dialog. */
class GameMessageTabViewModel : BaseViewModel() {
    val groups = MutableLiveData<ArrayList<String>>()
}
