/*
 * Drives the splash screen's domain setup. A default list of API domains is fetched, the domains
 * in it are queried in turn for a domain list, the result is tried with backup URLs added at the
 * end, and the first working set is saved globally. A failure drops the head of the current list
 * and recurses, so each step uses up one entry until a call succeeds or the list is empty. The
 * outcome lands in _loadState or _sslError, and _navigationResult combines it with _dataLoaded so
 * navigation waits for both. fetchDomains is the entry point, and each subscription is handed to
 * addDisposable.
 */
package bbin.mobile.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.di.AppConfig
import app.register.check.DomainReachabilityChecker
import app.login2.DefaultDomainFetcher
import app.login2.DomainFetcher
import app.login2.DomainSaveUseCase
import app.bridge.LoadState
import app.common.Event
import bbin.mobile.data.api.domain.DomainResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.net.ssl.SSLHandshakeException

@SuppressLint("StaticFieldLeak")
class SplashViewModel(
    context: Context,
    private val getDomainListUseCase: DefaultDomainFetcher,
    private val fetchDomainUseCase: DomainFetcher,
    private val setGlobalDomainUseCase: DomainSaveUseCase,
    esbPlusUseCase: DomainReachabilityChecker
) : BaseViewModel() {

    private val _dataLoaded = MutableLiveData<Boolean>(false)
    private val _loadState = MutableLiveData<LoadState>(LoadState.WaitResult)
    private val _sslError = MutableLiveData<Boolean>(false)
    /**
     * A change to either source re-runs publishResult, so it doesn't matter whether the page data
     * or the domain result arrives first.
     */
    private val _navigationResult = MediatorLiveData<Event<Boolean>>().apply {
        this.addSource(_loadState) { publishResult() }
        this.addSource(_dataLoaded) { publishResult() }
    }
    private val _progress = MutableLiveData(0)
    private val _resultEvent = MutableLiveData<Event<Boolean>>()
    private val _domainListResult = MutableLiveData<Event<List<String>>>()

    val loadState = _loadState
    val sslError = _sslError
    val dataLoaded = _dataLoaded
    val navigationResult = _navigationResult
    val resultEvent: LiveData<Event<Boolean>> = _resultEvent
    val progressData: LiveData<Int> = _progress
    val domainListResultData: LiveData<Event<List<String>>> = _domainListResult

    // Navigates only once the data is loaded and the domain lookup has finished
    private fun publishResult() {
        // While dataLoaded is false or loadState is still WaitResult, neither branch matches and
        // nothing is emitted; for example, dataLoaded true with Fail emits Event(false).
        when {
            dataLoaded.value == true && loadState.value == LoadState.Success -> {
                navigationResult.value = Event(true)
            }
            dataLoaded.value == true && loadState.value == LoadState.Fail -> {
                navigationResult.value = Event(false)
            }
        }
    }

    fun updateProgress(progress: Int) {
        _progress.value = progress
    }

    fun fetchDomains() {
        val disposable = getDomainListUseCase.fetchDomains()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A successful default fetch passes its apiDomainList to handleFetchFailure, which
                // starts the walk through the domains; an error in the default fetch ends directly
                // in Fail.
                handleFetchFailure(it.apiDomainList)
            },
                {
                    _loadState.postValue(LoadState.Fail)
                })
        addDisposable(disposable)
    }

    // Tries the first domain of the list and falls back to the remaining ones on error
    private fun retryDomainFetch(domainList: List<String>) {

        // An empty list means every candidate has failed, so the chain stops here with Fail.
        if (domainList.isNullOrEmpty()) {
            _loadState.postValue(LoadState.Fail)
            return
        }

        // On error this recurses with the head dropped: [a, b, c] retries with [b, c], then [c],
        // then [], which posts Fail; on success the list is saved together with the response's
        // h5DomainList.
        val disposable = fetchDomainUseCase.fetchDomains(domainList)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    saveGlobalDomain(DomainResponse.Domains(domainList, response.h5DomainList))
                },
                { e ->
                    retryDomainFetch(domainList.subList(1, domainList.size))
                }
            )
        addDisposable(disposable)
    }

    /**
     * Walks the default list like retryDomainFetch, but when the list runs out, an
     * SSLHandshakeException from the last attempt is reported through _sslError instead of Fail;
     * the first call carries no error, so an empty default list posts Fail.
     */
    private fun handleFetchFailure(domainList: List<String>, e: Throwable? = null) {
        if (domainList.isNullOrEmpty()) {
            if (e != null && e is SSLHandshakeException) {
                _sslError.postValue(true)
            } else {
                _loadState.postValue(LoadState.Fail)
            }
            return
        }

        val disposable = fetchDomainUseCase.fetchDomains(domainList)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (it.apiDomainList as MutableList<String>).addAll(AppConfig.backupUrls())
                // Backup URLs sit at the end of the list, so they are tried only after every
                // fetched domain has failed.
                retryDomainFetch(it.apiDomainList)
            }, {
                // Passing the error along lets the final empty-list call tell an SSL failure apart
                // from other errors.
                handleFetchFailure(domainList.subList(1, domainList.size), it)
            })

        addDisposable(disposable)
    }

    private fun saveGlobalDomain(domains: DomainResponse.Domains) {
        val disposable = setGlobalDomainUseCase.saveDomains(domains)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success combined with dataLoaded true makes publishResult emit Event(true).
                loadState.postValue(LoadState.Success)
            }, {
                // If saving fails, the chain resumes with the same apiDomainList minus its first
                // entry.
                retryDomainFetch(domains.apiDomainList.subList(1, domains.apiDomainList.size))
            })
        addDisposable(disposable)
    }
}
