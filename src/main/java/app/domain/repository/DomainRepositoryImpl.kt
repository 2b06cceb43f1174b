/*
 * Resolves which server hosts the app talks to. fetchDomainResponse probes each candidate host's
 * domain-list endpoint and keeps one reply, and buildDomains fills "@@@@" port placeholders.
 * saveDomains points Retrofit and AppConfig at the first API domain, then replaces the stored
 * rows. Both save paths also set AppConfig.payUrl, so they write shared singleton state as a side
 * effect.
 */
package app.domain.repository

import io.reactivex.Observable
import io.reactivex.Single
import app.common.ProxyDetector
import app.di.AppConfig
import bbin.mobile.data.api.domain.DomainApi
import bbin.mobile.data.api.domain.DomainResponse
import bbin.mobile.data.source.local.domain.DomainDao
import bbin.mobile.data.source.local.domain.DomainEntity
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class DomainRepositoryImpl(
    private val domainApi: DomainApi,
    private val domainDao: DomainDao
) : DomainRepository {
    
    override fun fetchDomainResponse(proxyDomainList: List<String>): Observable<DomainResponse> {
        return Observable.fromIterable(proxyDomainList)
            .flatMap({ domain ->
                val mappedDomain = if (domain.startsWith("https://")) {
                    "https://mobapi." + domain.replace("https://mobapi.", "").replace("https://", "")
                } else {
                    domain
                }
                // The trailing slash is dropped so the endpoint path is not joined with a double
                // slash.
                val url = if (mappedDomain.endsWith("/")) {
                    "${mappedDomain.dropLast(1)}/elibomApi/WebService/AIO6/Domain/List"
                } else {
                    "$mappedDomain/elibomApi/WebService/AIO6/Domain/List"
                }
                domainApi.getDomainList(url)
            }, true)
            .filter { it != null }
            .take(1)
            .map { it }
    }
    
    override fun saveDomainEntities(domains: List<DomainEntity>): Single<List<Long>> {
        applyBaseDomain(domains)
        // Old rows are cleared first, so the saved list replaces the stored one instead of adding
        // to it.
        domainDao.deleteAllByDomainCode()
        return domainDao.insertDomainList(domains)
    }
    
    override fun getSavedDomains(): Single<ArrayList<String>> {
        return domainDao.getDomainListBySingle().map {
            val list = ArrayList<String>()
            it.forEach { domain ->
                list.add(domain.domain)
            }
            // Backup URLs are always appended after the stored domains.
            list.addAll(AppConfig.instance.backupUrls)
            list
        }
    }
    
    override fun buildDomains(
        apiDomainList: List<String>,
        h5DomainList: List<String>
    ): Observable<DomainResponse.Domains> {
        return Observable.fromIterable(apiDomainList)
            .map { url ->
                var result = url
                val urlParts = result.split(":")
                // A "@@@@" port placeholder is replaced by the port looked up for the host
                if (urlParts.size > 2 && urlParts[2] == "@@@@") {
                    val portNumberStr = urlParts[1].replace("//", "")
                    val port = ProxyDetector.detectProxyPort(portNumberStr)
                    // A non-positive port leaves the placeholder, and applyBaseDomain then skips
                    // that entry.
                    if (port > 0) {
                        result = result.replace("@@@@", "$port")
                    }
                }
                result
            }
            .toList()
            .map {
                DomainResponse.Domains(it, h5DomainList)
            }
            .toObservable()
    }
    
    override fun saveDomains(domains: DomainResponse.Domains): Observable<List<Long>> {
        val apiDomainList = domains.apiDomainList
        // An empty apiDomainList makes first() throw here, before any stream is returned.
        applyGlobalDomain(apiDomainList.first(), domains.h5DomainList)
        // Backup URLs are not stored, so getSavedDomains does not list them twice when it appends
        // them.
        return Observable.fromIterable(apiDomainList.filter {
            !AppConfig.instance.backupUrls.contains(it)
        }).map {
            DomainEntity(domain = it)
        }.toList()
            .map { domainList ->
                applyBaseDomain(domainList)
                domainList
            }.flatMapObservable {
                domainDao.deleteAllByDomainCode()
                domainDao.insertDomainList(it).toObservable()
            }
    }
    
    private fun applyBaseDomain(domains: List<DomainEntity>) {
        // Falls back to the first backup URL when every entry still holds the placeholder, or the
        // list is empty.
        val domain = domains.firstOrNull { !it.domain.contains("@@@@") }?.domain
            ?: AppConfig.instance.backupUrls[0]
        // Modes 0 and 1 always use a fixed pay domain
        val payDomain = if (AppConfig.instance.mode <= 1) {
            "https://staging.example/"
        } else if (!domain.endsWith("/")) {
            "$domain/"
        } else {
            domain
        }
        AppConfig.instance.payUrl = payDomain
    }
    
    private fun applyGlobalDomain(domain: String, alias: List<String>) {
        var host = domain.replace("https://", "mobapi.")
        val hostParts = host.split(":")
        if (hostParts.size > 1 && (hostParts[1] == "@@@@" || hostParts[1].length == 5)) {
            val port = ProxyDetector.detectProxyPort(hostParts[0])
            if (port > 0) {
                host = host.replace(hostParts[1], "$port")
            }
        }
        // Modes 0 and 1 fix both the base and web URLs. Other modes use the mobapi host for API
        // calls and the unchanged domain for the web URL.
        val baseDomain = when (AppConfig.instance.mode) {
            0 -> AppConfig.instance.debugUrl
            1 -> "https://staging.example"
            else -> "https://$host"
        }
        var webDomain = domain
        if (AppConfig.instance.mode == 0) {
            webDomain = AppConfig.instance.debugUrl
        } else if (AppConfig.instance.mode == 1) {
            webDomain = "https://staging.example"
        }
        RetrofitUrlManager.getInstance().setGlobalDomain(baseDomain)
        AppConfig.instance.baseUrl = baseDomain
        AppConfig.instance.webUrl = webDomain
    }
}
