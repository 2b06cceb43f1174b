/*
 * Sets out the home screen's data access in three shapes. LiveData getters are observed by screens
 * and follow stored changes. Rx Observable and Single calls run fetches and syncs when subscribed.
 * Plain functions return their result straight away on the caller's thread. The use cases in
 * app.home.menu each wrap a single member: fetchAwardAdv, fetchCustomMenu, fetchVipCountdown,
 * loadBanners or syncEasyLink.
 */
package app.home.repository

import io.reactivex.Observable
import io.reactivex.Single
import androidx.lifecycle.LiveData
import bbin.mobile.data.api.home.AwardAdvResponse
import bbin.mobile.data.api.home.NoticeResponse
import bbin.mobile.data.api.home.VipCountdownResponse
import bbin.mobile.data.api.home.config.CustomMenuResponse
import bbin.mobile.data.api.login.password.IgnorePwdChgRequest
import bbin.mobile.data.api.login.password.IgnorePwdChgResponse
import bbin.mobile.data.source.local.banner.BannerEntity
import bbin.mobile.data.source.local.config.ConfigEntity
import bbin.mobile.data.source.local.config.FooterMenuEntity
import bbin.mobile.data.source.local.config.MiddleMenuEntity
import bbin.mobile.data.source.local.config.SideMenuEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.gameLabelInfo.ActivityLabelEntity
import bbin.mobile.data.source.local.link.LinkEntity
import bbin.mobile.data.source.local.news.NewsEntity

/**
 * Home screen data: config, menus, banners, news, links and labels. HomeRepositoryImpl is the implementation.
 */
interface HomeInteractor {
    fun getConfig(domainCode: String): LiveData<ConfigEntity>
    fun getDefaultDataImgList(): LiveData<List<DefaultDataImgEntity>>
    /**
     * Unlike getDefaultDataImgList, this returns the list itself rather than a holder to observe.
     * The caller gets the contents once and sees no later change.
     */
    fun getDefaultDataImgListDirectly(): List<DefaultDataImgEntity>
    fun getEasyLink(domainCode: String): LiveData<LinkEntity>
    fun getActivityLabels(): LiveData<List<ActivityLabelEntity>>
    fun loadBanners(): Observable<List<Long>>
    fun syncEasyLink(): Observable<Long>
    fun getMiddleMenus(): List<MiddleMenuEntity>
    fun loadActivityLabels(): Observable<List<Long>>
    fun getBanners(): LiveData<List<BannerEntity>>
    fun syncNews(userID: String, sid: String): Single<List<Long>>
    /**
     * syncConfig takes only the session id, while syncNews also needs the user id. Both must be
     * given the current member's values by the caller.
     */
    fun syncConfig(sid: String): Observable<Long>
    fun fetchVipCountdown(): Single<VipCountdownResponse>
    fun getNews(): LiveData<List<NewsEntity>>
    fun getSideMenus(): List<SideMenuEntity>
    fun getFooterMenus(): List<FooterMenuEntity>
    fun fetchAwardAdv(): Observable<AwardAdvResponse>
    fun fetchCustomMenu(): Observable<CustomMenuResponse>
    fun getConfigSingle(domainCode: String): Single<ConfigEntity>
    /**
     * Nullable, so the caller must handle having no config. getConfig and getConfigSingle are the
     * domain-keyed forms.
     */
    fun getDirectConfig(): ConfigEntity?
    fun changeIgnorePassword(ignorePwdChgRequest: IgnorePwdChgRequest): Observable<IgnorePwdChgResponse>
    fun fetchNotice(): Single<NoticeResponse>
}
