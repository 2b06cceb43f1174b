/*
 * Keeps the recommend tab's LiveData state: the recommend list, the activity list, pre-activities
 * and a loading flag. Each public load method runs a use case on the IO scheduler, delivers its
 * result on the main thread to a Consumer callback, and registers the subscription through
 * addDisposable. The activity list is built from two separately loaded results, cachedActivities
 * and bbActivityResponse. Either load can finish first, and each completion rebuilds the published
 * list from whatever both hold at that moment. Every error callback rethrows the Throwable it
 * receives.
 */
package bbin.mobile.viewmodel.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.api.lobby.BBActivityResponse
import bbin.mobile.data.api.lobby.PreActivityRemindResponse
import bbin.mobile.data.source.local.activity.PreActivityEntity
import bbin.mobile.data.source.local.recommend.RecommendEntity
import bbin.mobile.extension.utils.AppCtrlUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.di.AppConfig
import app.core.domain.activity.AllActivityListUseCase
import app.lobby2.BBActivityUseCase
import app.lobby2.GetPreActivityListUseCase
import app.lobby2.LobbyGateway
import app.lobby3.RecommendListSorter
import app.viewmodel.BaseViewModel

class RecommendTabViewModel(
    private val getRecommendListUseCase: RecommendListSorter,
    private val getAllActivityListUseCase: AllActivityListUseCase,
    private val getBBActivityUseCase: BBActivityUseCase,
    private val getPreActivityListUseCase: GetPreActivityListUseCase,
    private val fetchPreActivityListUseCase: LobbyGateway
) : BaseViewModel() {

    private var bbActivityResponse: BBActivityResponse? = null
    val recommendList = MutableLiveData<List<RecommendEntity>>()

    private val _activityList = MutableLiveData<List<ActivityListResponse.ActivityEntity>>()
    val activityList: LiveData<List<ActivityListResponse.ActivityEntity>> = _activityList
    private var cachedActivities: List<ActivityListResponse.ActivityEntity> = ArrayList()

    private val _preActivityList = MutableLiveData<List<PreActivityEntity>>()
    val preActivities: LiveData<List<PreActivityEntity>> = _preActivityList

    private val _loading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _loading

    /**
     * Merges the cached activity list with the stored BB activity. When the response has status 4,
     * a synthetic entry is placed at index 0. For example, three cached activities plus a status-4
     * response publish four items, with the BB entry first.
     */
    private fun buildActivityList() {
        var res: List<ActivityListResponse.ActivityEntity> = cachedActivities
        if (bbActivityResponse != null && bbActivityResponse!!.status == 4) {
            val empPath = ActivityListResponse.ActivityEntity.Paths("", "", "")
            val emp = ActivityListResponse.ActivityEntity.ActivityInfo(null, null, empPath, ActivityListResponse.ActivityEntity.Paths())
            // The entry's link joins AppConfig's webUrl, the response's event_url and a query
            // carrying platform=AIO and the current app language. The start, end and other info
            // slots share one ActivityInfo instance, emp.
            val item = ActivityListResponse.ActivityEntity(
                bbActivityResponse!!.name.orEmpty(),
                AppConfig.instance.webUrl + bbActivityResponse!!.event_url + "?platform=AIO&lang=" + AppCtrlUtils.appCtrlGetLanguage(),
                "5",
                bbActivityResponse!!.gameList,
                null, null, null, false,
                emp, emp, emp, null,
                bbActivityResponse!!.status,
                bbActivityResponse!!.event_key
            )
            if (bbActivityResponse!!.status == 4) {
                // These three assignments write to the shared emp instance, so every info slot of
                // this entry sees the response's url as its image in all three languages.
                item.start.image.tw = bbActivityResponse!!.url.orEmpty()
                item.start.image.cn = bbActivityResponse!!.url.orEmpty()
                item.start.image.en = bbActivityResponse!!.url.orEmpty()
                item.time = "1"
            }
            // Copies cachedActivities before inserting, so the cached list is never changed and a
            // later rebuild does not prepend a second BB entry.
            res = ArrayList(cachedActivities).apply { add(0, item) }
        }
        // Without a status-4 response, the cached list is published as it is.
        _activityList.value = res
    }

    // region RxJava callbacks

    private val allActivitiesSuccess = Consumer { activities: List<ActivityListResponse.ActivityEntity> ->
        cachedActivities = activities
        // Rebuilding here keeps an already received BB entry at the front when the activity list
        // arrives second.
        buildActivityList()
    }

    private val allActivitiesError = Consumer { error: Throwable ->
        throw error
    }

    private val bbActivitySuccess = Consumer { response: BBActivityResponse ->
        if (!response.gameList.isNullOrEmpty()) {
            // A response with a null or empty gameList is ignored, so the previous response and
            // the published list stay as they are.
            bbActivityResponse = response
            buildActivityList()
        }
    }

    private val bbActivityError = Consumer { error: Throwable ->
        throw error
    }

    private val preActivitiesSuccess = Consumer { list: List<PreActivityEntity> ->
        _preActivityList.value = list
    }

    private val preActivitiesError = Consumer { error: Throwable ->
        throw error
    }

    private val recommendListSuccess = Consumer { list: List<RecommendEntity> ->
        recommendList.value = list
    }

    private val recommendListError = Consumer { error: Throwable ->
        throw error
    }

    private val remindPreActivitySuccess = Consumer { _: PreActivityRemindResponse ->
        fetchPreActivityList()
    }

    private val remindPreActivityError = Consumer { error: Throwable ->
        throw error
    }

    // endregion

    // region Use-case loaders

    private fun fetchPreActivityList() {
        // The emitted value is discarded. Success sets the loading flag to true, and failure sets
        // it to false before rethrowing.
        val disposable = fetchPreActivityListUseCase.getHallGameKinds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _loading.value = true }, {
                _loading.value = false
                throw it
            })
        addDisposable(disposable)
    }

    fun loadAllActivities() {
        // Takes the response's data and drops null elements, so [a, null, b] becomes [a, b].
        val disposable = getAllActivityListUseCase.getAllActivities()
            .map { response -> response.data }
            .map { activities -> activities.filterNotNull() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(allActivitiesSuccess, allActivitiesError)
        addDisposable(disposable)
    }

    fun loadBbActivity() {
        val disposable = getBBActivityUseCase.getBBActivity()
            .map { response -> response.data }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bbActivitySuccess, bbActivityError)
        addDisposable(disposable)
    }

    fun loadPreActivities() {
        val disposable = getPreActivityListUseCase.getPreActivities()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(preActivitiesSuccess, preActivitiesError)
        addDisposable(disposable)
    }

    fun loadRecommendList() {
        val disposable = getRecommendListUseCase.loadSortedRecommendList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(recommendListSuccess, recommendListError)
        addDisposable(disposable)
    }

    fun remindPreActivity(gameKind: Int) {
        // The loading flag is cleared before the reminder request starts. A successful reminder
        // then triggers fetchPreActivityList.
        _loading.value = false
        val disposable = fetchPreActivityListUseCase.getPreActivityRemind(gameKind)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(remindPreActivitySuccess, remindPreActivityError)
        addDisposable(disposable)
    }

    // endregion
}
