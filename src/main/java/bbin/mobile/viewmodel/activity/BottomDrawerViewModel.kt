/*
 * Drives a bottom drawer. Showing it sets the overlay and loads casino categories, and for a
 * logged-in user it also runs a balance check once and loads recently played games; closing it
 * pushes Event(false) to both the close and visibility streams. Both loaders write into the same
 * gameCategories, so whichever load completes last is what the view shows. Views observe one-shot
 * Event wrappers for visibility, closing and overlay, plus a content padding in pixels.
 * balanceAlertShown stays set until resetState, which also clears the categories.
 */
package bbin.mobile.viewmodel.activity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.balance.BalanceUseCase
import bbin.mobile.lobby.CasinoCategoryProvider
import lobby.recent.RecentlyPlayedLoader
import app.login2.LoginFlagSource
import app.common.BottomDrawerData
import app.common.Event
import bbin.mobile.data.api.login.toDoubleOrZero
import com.game6.`in`.r1.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BottomDrawerViewModel(
    context: Context,
    getLoginResultUseCase: LoginFlagSource,
    private val getCasinoCategoryUseCase: CasinoCategoryProvider,
    private val getRecentlyPlayedUseCase: RecentlyPlayedLoader,
    private val getBalanceUseCase: BalanceUseCase,
) : BaseViewModel() {

    private val appContext = context
    /**
     * Set after the first successful balance check whatever the amount; it guards both showDrawer
     * and the alert inside checkBalanceAlert.
     */
    private var balanceAlertShown = false

    private val _drawerVisible = MutableLiveData<Event<Boolean>>()
    private val _drawerCloseEvent = MutableLiveData<Event<Boolean>>(Event(false))
    private val _contentPaddingPx = MutableLiveData<Int>(0)
    private val _overlayVisible = MutableLiveData<Event<Boolean>>(Event(true))
    /**
     * Only its current value is read, at the moment the drawer is shown.
     */
    private val _loginState: MutableLiveData<Boolean> = getLoginResultUseCase.getLoginFlag()


    val drawerVisible: MutableLiveData<Event<Boolean>> = _drawerVisible
    val drawerCloseEvent: MutableLiveData<Event<Boolean>> = _drawerCloseEvent
    val contentPaddingPx: MutableLiveData<Int> = _contentPaddingPx
    val overlayVisible: MutableLiveData<Event<Boolean>> = _overlayVisible

    private val _gameCategories = MutableLiveData<Map<String, BottomDrawerData>>()
    val gameCategories = _gameCategories

    /**
     * Loading runs only when show is true, but visibility and padding are set on every call, so
     * showDrawer(false) also resets the padding to 0 unless shouldPaddingByHeight is passed.
     */
    fun showDrawer(show: Boolean, shouldPaddingByHeight: Boolean = false, overlayVisible: Boolean = true) {
        if (show) {
            _overlayVisible.value = Event(overlayVisible)
            loadCasinoCategories()
            // A user who isn't logged in gets categories only; the balance check and recent games
            // need the login flag.
            if (_loginState.value == true) {
                if (!balanceAlertShown) {
                    checkBalanceAlert()
                }
                loadRecentlyPlayed()
            }
        }
        _drawerVisible.value = Event(show)
        // The padding is R.dimen.dp_56, converted to whole pixels by the resources.
        _contentPaddingPx.value = if (shouldPaddingByHeight) {
            appContext.resources.getDimensionPixelSize(R.dimen.dp_56)
        } else {
            0
        }
    }

    // Emits a close event once when the balance of game kind "0" reaches 20000
    fun checkBalanceAlert() {
        val disposable = getBalanceUseCase.getBalances()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the first entry with gameKind "0" counts, and no such entry gives 0.0; for
                // example, 25000.0 emits Event(true), while 19999.99 does not.
                val egameBalance = it.filter { balanceEntity ->
                    balanceEntity.gameKind == "0"
                }
                val egameBalanceValue = if (egameBalance.isEmpty()) 0.0 else egameBalance[0].balance.toDoubleOrZero()
                if (egameBalanceValue >= 20000.00 && !balanceAlertShown) {
                    drawerCloseEvent.value = Event(true)
                }
                // Set even when no alert fired, so later openings skip the check until resetState.
                balanceAlertShown = true
            }, { Timber.e(it) })
        addDisposable(disposable)
    }

    fun loadCasinoCategories() {
        val disposable = getCasinoCategoryUseCase.getCategoryMap()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Replaces whatever loadRecentlyPlayed wrote, since both share this one LiveData.
                gameCategories.value = it
            }, { Timber.e(it) })
        addDisposable(disposable)
    }

    fun loadRecentlyPlayed() {
        val disposable = getRecentlyPlayedUseCase.loadRecentlyPlayed()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Likewise replaces the category map, so the last load to finish wins.
                gameCategories.value = it
            }, { Timber.e(it) })
        addDisposable(disposable)
    }

    fun closeDrawer() {
        // Event(false) keeps a user close distinct from the balance-driven Event(true).
        _drawerCloseEvent.value = Event(false)
        _drawerVisible.value = Event(false)
    }

    fun resetState() {
        // Clearing balanceAlertShown lets the next showDrawer run the balance check again.
        _gameCategories.value = emptyMap()
        balanceAlertShown = false
    }
}
