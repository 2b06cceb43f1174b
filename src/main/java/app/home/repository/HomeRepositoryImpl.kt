/*
 * Implements HomeInteractor by pairing DAO reads (LiveData, Single or direct queries) for banners,
 * news, links, activity labels, config and menus with load, sync and fetch methods that call
 * HomeApi, map the responses to entities and write them back through the same DAOs. The banner,
 * news, label and menu syncs delete stored rows before inserting the new ones. Config syncs write
 * only when the result differs from the stored row. Each network call reads the user id and sid
 * fresh from LoginRepository. Config and menu rows are keyed by getDomainKey, so guest and
 * logged-in sessions use different keys. When sharedSource reports an API hall group, the news,
 * easy-link and notice syncs skip the network and emit fixed values, and custom menus come from a
 * response built locally.
 */
package app.home.repository

import io.reactivex.Observable
import io.reactivex.Single
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import app.analytics.AnalyticsTracker
import app.common.NavigationPage
import app.common.ShortcutRoute
import app.common.toApiBoolean
import app.di.AppConfig
import app.login.LoginRepository
import bbin.mobile.data.api.home.AwardAdvResponse
import bbin.mobile.data.api.home.HomeApi
import bbin.mobile.data.api.home.NoticeResponse
import bbin.mobile.data.api.home.VipCountdownResponse
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.api.home.config.CustomMenuResponse
import bbin.mobile.data.api.login.password.IgnorePwdChgRequest
import bbin.mobile.data.api.login.password.IgnorePwdChgResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.banner.BannerDao
import bbin.mobile.data.source.local.banner.BannerEntity
import bbin.mobile.data.source.local.config.ConfigDao
import bbin.mobile.data.source.local.config.ConfigEntity
import bbin.mobile.data.source.local.config.FooterMenuEntity
import bbin.mobile.data.source.local.config.MiddleMenuEntity
import bbin.mobile.data.source.local.config.SideMenuEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgDao
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.gameLabelInfo.ActicityLabelDao
import bbin.mobile.data.source.local.gameLabelInfo.ActivityLabelEntity
import bbin.mobile.data.source.local.link.LinkDao
import bbin.mobile.data.source.local.link.LinkEntity
import bbin.mobile.data.source.local.lobbyType.LobbyTypeDao
import bbin.mobile.data.source.local.news.NewsDao
import bbin.mobile.data.source.local.news.NewsEntity
import bbin.mobile.extension.utils.AppCtrlUtils
import com.game6.`in`.r1.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class HomeRepositoryImpl(
        private val context: Context,
        private val homeApi: HomeApi,
        private val userRepository: LoginRepository,
        private val bannerDao: BannerDao,
        private val configDao: ConfigDao,
        private val newsDao: NewsDao,
        private val linkDao: LinkDao,
        lobbyTypeDao: LobbyTypeDao,
        private val activityLabelDao: ActicityLabelDao,
        private val defaultDataImgDao: DefaultDataImgDao,
    private val sharedSource: SharedPreferenceDataSource
) : HomeInteractor {

    /**
     * A session whose sid is exactly "guest" gets the separator plus "_guest"; any other session
     * gets the bare separator. This keeps config and menu rows for guest and non-guest sessions
     * under distinct keys.
     */
    private fun getDomainKey() = if (userRepository.getSessionInfoDirectly().sid == "guest") {
        AppConfig.separator + "_guest"
    } else AppConfig.separator

    override fun getConfig(domainCode: String): LiveData<ConfigEntity> = configDao.getConfig(domainKey = getDomainKey())

    override fun getDefaultDataImgList(): LiveData<List<DefaultDataImgEntity>> = defaultDataImgDao.getDefaultDataImgList()

    override fun getDefaultDataImgListDirectly(): List<DefaultDataImgEntity> = defaultDataImgDao.getDefaultDataImgListDirectly()

    /**
     * EasyLinkMapper stores synced links under AppConfig.separator, so this finds the synced link
     * only when domainCode equals that value.
     */
    override fun getEasyLink(domainCode: String): LiveData<LinkEntity> = linkDao.getLink(domainCode)

    override fun getActivityLabels(): LiveData<List<ActivityLabelEntity>> = activityLabelDao.getGameLabelInfo()

    /**
     * Fetches banners for the current session and logs each rotate entry to Crashlytics. It then
     * stores the password-change flag, replaces the stored banners with the new list and emits the
     * inserted row ids.
     */
    override fun loadBanners(): Observable<List<Long>> {
        val userInfo = userRepository.getSessionInfoDirectly()
        val userID = userInfo.userID
        val sid = userInfo.sid
        val lang = AppCtrlUtils.appCtrlGetLanguage()
        val domainCode = AppConfig.separator
        // Attaches the request context to any later crash report as a custom key.
        FirebaseCrashlytics.getInstance().setCustomKey("getBannerInfo", "userID: $userID, lang: $lang, domainCode: $domainCode")
        return homeApi.getBannerInfo(
                userID = userID,
                sid = sid
        ).flatMap {
                // Uses one key per banner title, so banners that share a title overwrite each
                // other's key.
                for (bannerRotate in it.rotate) {
                    FirebaseCrashlytics.getInstance().setCustomKey(
                            "BannerRotate[${bannerRotate.title}]",
                            "path: ${bannerRotate.path}, subGameId: ${bannerRotate.subGameId}, openLink: {${bannerRotate.openLink}}"
                    )
                }
            val bannerEntities = mutableListOf<BannerEntity>()
            // The list position becomes the banner id as a string, so ids follow the response
            // order; for example, the third entry gets "2". Only the 640x225 image is kept, in its
            // three language variants.
            it.rotate.forEachIndexed { index, bannerRotate ->
                val bannerEntity = BannerEntity(
                    index.toString(),
                    bannerRotate.title,
                    AppConfig.separator,
                    bannerRotate.subGameId,
                    bannerRotate.image.size640X225.zh_tw,
                    bannerRotate.image.size640X225.zh_cn,
                    bannerRotate.image.size640X225.en,
                    bannerRotate.openLink,
                    bannerRotate.path,
                    bannerRotate.openType,
                    bannerRotate.delay
                )
                bannerEntities.add(bannerEntity)
            }
            // The chg_passwd value arrives with the banner response, so loading banners also
            // updates the password-change state in LoginRepository.
            userRepository.setChangePasswordFlag(it.chg_passwd)

            // Old banners are cleared before the insert so that banners missing from the new
            // response do not remain.
            bannerDao.deleteAll()
            return@flatMap bannerDao.insertBanner(bannerEntities).toObservable()
        }
    }

    override fun syncEasyLink(): Observable<Long> {
        // API hall groups get a fixed 0L, with no request and no write.
        return if (sharedSource.isApiHallGroup()) {
            Observable.just(0L)
        } else {
            // The returned string is wrapped by EasyLinkMapper and inserted; the emitted Long is
            // whatever insertLink reports.
            homeApi.getEasyLink().map(EasyLinkMapper)
                .flatMap {
                    return@flatMap linkDao.insertLink(it).toObservable()
                }
        }
    }

    override fun getMiddleMenus(): List<MiddleMenuEntity> = configDao.getMiddleMenuDirectly(getDomainKey())

    /**
     * Requests activity labels for AppConfig.separator, replaces all stored labels and emits the
     * inserted ids.
     */
    override fun loadActivityLabels(): Observable<List<Long>> {
        val requestBody = mapOf(
                "domainCode" to AppConfig.separator
        )
        return homeApi.getLabelInfo(requestBody).flatMap {
            val costLabel = mutableListOf<ActivityLabelEntity>()
            // Ids are the position plus one, so the first label gets id 1; ids restart on every
            // sync because the table is cleared first.
            it.forEachIndexed { index, label ->
                val result = ActivityLabelEntity(
                        index + 1,
                        label.gameKind,
                        title = label.title,
                        type = label.type,
                        currency = label.currency,
                        startDate = label.startDate,
                        endDate = label.endDate,
                        blockHall = label.blockHall
                )
                costLabel.add(result)
            }
            activityLabelDao.deleteAll()
            activityLabelDao.insertGameLabelInfo(costLabel.toList()).toObservable()
        }
    }

    override fun getBanners(): LiveData<List<BannerEntity>> =
        bannerDao.getBanner(AppConfig.separator)

    /**
     * Fetches news for the given user and sid and replaces the stored news for
     * AppConfig.separator, emitting the inserted ids.
     */
    override fun syncNews(userID: String, sid: String): Single<List<Long>> {
        return if (sharedSource.isApiHallGroup()) {
            // API hall groups get a one-element placeholder list, with no request and no write.
            Single.just(listOf(0L))
        } else {
            homeApi.getNews(
                userID = userID,
                sid = sid
            ).flatMap {
                val newsModels = mutableListOf<NewsEntity>()
                // Each id is the separator joined with the message text, so two messages with
                // identical text get the same id. A null messageData leaves the list empty, yet
                // the old news is still deleted below, so the stored news ends up empty.
                it.messageData?.let { messageData ->
                    messageData.forEach { data ->
                        val model =
                            NewsEntity(
                                id = "${AppConfig.separator}${data.contents}",
                                msgDataName = AppConfig.separator,
                                message = data.contents
                            )
                        newsModels.add(model)
                    }
                }
                // Removes only the rows stored under AppConfig.separator before inserting the new
                // batch.
                newsDao.deleteNews(AppConfig.separator)
                return@flatMap newsDao.insertNews(newsModels)
            }
        }
    }

    /**
     * Fetches config for the current mode, language and domain. It writes the config only when it
     * differs from the stored row and emits 0L when nothing was written.
     */
    @SuppressLint("CheckResult")
    override fun syncConfig(sid: String): Observable<Long> {
        // Modes 3 and 4 are swapped before being sent as "type": an AppConfig.mode of 3 sends "4",
        // 4 sends "3", and any other value is sent unchanged.
        val mode = when (AppConfig.mode) {
            3 -> 4
            4 -> 3
            else -> AppConfig.mode
        }

        // The stored config is read once, before the request, and serves as the baseline for both
        // the server value and the change check below.
        val configCurrent = configDao.getDirectConfig(getDomainKey())

        return homeApi.getConfigInfo(
            requestBody = mapOf(
                "type" to "$mode",
                "domainCode" to AppConfig.separator,
                "sid" to sid,
                "lang" to AppCtrlUtils.appCtrlGetLanguage()
            )
        ).flatMap {
            // When a stored config exists, its server value is copied into the new entity, so a
            // change in server alone never makes the comparison differ. For example, if the stored
            // and fetched data differ only in server, the strings match and nothing is written.
            // Without a stored config, the fetched server is used.
            val configDataEntity = ConfigEntity(
                getDomainKey(),
                ConfigData(
                    order = it.order,
                    server = configCurrent?.configData?.server ?: it.server,
                    orderList = it.orderList,
                    marqueeSpeed = it.marqueeSpeed
                )
            )
            // Analytics receives the fetched order on every response, even when nothing is written
            // afterwards.
            AnalyticsTracker.setOrder(configDataEntity.configData.order)
            // ConfigCurrent 以 toString 字串比較
            if (configCurrent?.toString() == configDataEntity.toString()) {
                Observable.just(0L)
            } else {
                // Before writing, server is set to the fetched value, so the stored server is
                // updated whenever any other compared field changes.
                configDataEntity.configData.server = it.server
                configDao.insertConfig(configDataEntity).toObservable()
            }
        }
    }

    /**
     * Passes the current session's user id and sid straight to the API; nothing is stored locally.
     */
    override fun fetchVipCountdown(): Single<VipCountdownResponse> {
        val sessionInfo = userRepository.getSessionInfoDirectly()
        return homeApi.getVipCountdown(sessionInfo.userID, sessionInfo.sid)
    }

    override fun getNews(): LiveData<List<NewsEntity>> =newsDao.getNews(AppConfig.separator)

    override fun getSideMenus(): List<SideMenuEntity> = configDao.getSideMenuDirectly(getDomainKey())

    override fun getFooterMenus(): List<FooterMenuEntity> = configDao.getFooterMenuDirectly(getDomainKey())

    /**
     * Requests the award advertisement for the current session, domain and app language, without
     * storing the result.
     */
    override fun fetchAwardAdv(): Observable<AwardAdvResponse> {
        val sessionInfo = userRepository.getSessionInfoDirectly()
        return homeApi.getAwardAdv(
            userID = sessionInfo.userID,
            sid = sessionInfo.sid,
            bodyMap = mapOf(
                "domainCode" to AppConfig.separator,
                "lang" to AppCtrlUtils.appCtrlGetLanguage()
            )
        )
    }

    /**
     * Gets the custom menus from the API, or for API hall groups from a locally built response. In
     * both cases it then ensures a Home footer item, converts all three lists to entities under
     * the current domain key, replaces the stored menu tables and emits the edited response.
     */
    override fun fetchCustomMenu(): Observable<CustomMenuResponse> {
        val sessionInfo = userRepository.getSessionInfoDirectly()
        val bodyMap = mapOf(
            "domainCode" to AppConfig.separator,
            "lang" to AppCtrlUtils.appCtrlGetLanguage()
        )
        val domainKey = getDomainKey()
        // The local response has no footer or middle items and a single member-center side item.
        return (if (sharedSource.isApiHallGroup()) {
            val footerMenu = mutableListOf<CustomMenuResponse.FooterMenu>()
            val middleMenu = mutableListOf<CustomMenuResponse.MiddleMenu>()
            val sideMenu = mutableListOf(
                CustomMenuResponse.SideMenu(
                    isCustom = "N",
                    item = NavigationPage.Mcenter.path,
                    link = "/infe/mcenter/#/mobile",
                    title = context.getString(R.string.label_member)
                )
            )
            // The local response uses full width mode and "N" as its notice URL.
            val widthMode = CustomMenuResponse.WidthModeEnum.FULL.mode
            val noticeUrl = "N"

            Observable.just(
                CustomMenuResponse(
                    footerMenu = footerMenu,
                    middleMenu = middleMenu,
                    sideMenu = sideMenu,
                    widthMode = widthMode,
                    noticeUrl = noticeUrl
                )
            )
        } else {
            homeApi.fetchCustomMenuInfo(
                userID = sessionInfo.userID,
                sid = sessionInfo.sid,
                bodyMap = bodyMap
            )
        }).flatMap { fetchCustomMenus ->

            fun homeButton(): CustomMenuResponse.FooterMenu {
                // Built fresh on each call, with empty icon URLs and the "default" icon type.
                return CustomMenuResponse.FooterMenu(
                    iconPressUrl = "",
                    iconType = "default",
                    iconUrl = "",
                    isCustom = "N",
                    item = NavigationPage.Home.path,
                    link = "/m/new/",
                    title = context.getString(R.string.label_home)
                )
            }

            val footerMenuEntity: MutableList<FooterMenuEntity> = mutableListOf()
            val middleMenuEntity: MutableList<MiddleMenuEntity> = mutableListOf()
            val sideMenuEntity: MutableList<SideMenuEntity> = mutableListOf()

            // 當footerinfo內沒有首頁選項時，強制由前端加上
            val homeMenu = fetchCustomMenus.footerMenu.firstOrNull {
                it.item == NavigationPage.Home.path
            }

            // For example, a three-item footer without Home becomes four items with Home first,
            // while a footer of five or more keeps its size and loses its first item to Home.
            if (homeMenu == null) {
                if (fetchCustomMenus.footerMenu.size < 5) {
                    // Edits the response's own list, so the emitted response also contains the
                    // Home item.
                    fetchCustomMenus.footerMenu.add(0, homeButton())
                } else {
                    fetchCustomMenus.footerMenu[0] = homeButton()
                }
            }

            // The menu item is passed twice, as in the named SideMenuEntity call below, where it
            // fills both item and regex; every row gets the domain key computed once at the start.
            fetchCustomMenus.footerMenu.forEach { footerMenu ->
                footerMenuEntity.add(
                    FooterMenuEntity(
                        footerMenu.item,
                        domainKey,
                        footerMenu.iconPressUrl,
                        footerMenu.iconType,
                        footerMenu.iconUrl,
                        footerMenu.isCustom,
                        footerMenu.item,
                        footerMenu.link,
                        footerMenu.title
                    )
                )
            }
            fetchCustomMenus.middleMenu.forEach { middleMenu ->
                middleMenuEntity.add(
                    MiddleMenuEntity(
                        middleMenu.item,
                        domainKey,
                        middleMenu.isCustom,
                        middleMenu.item,
                        middleMenu.link,
                        middleMenu.title
                    )
                )
            }
            fetchCustomMenus.sideMenu.forEach { sideMenu ->
                sideMenuEntity.add(
                    SideMenuEntity(
                        sideMenu.item,
                        domainKey,
                        sideMenu.isCustom,
                        sideMenu.item,
                        sideMenu.link,
                        sideMenu.title
                    )
                )
            }

            // CanSwitchHand為true時顯示側邊選單左右手切換功能
            if (fetchCustomMenus.canDalraRix.toApiBoolean()) {
                // Appended after the server's side items, so it is always last in the side menu.
                sideMenuEntity.add(
                    SideMenuEntity(
                        item = ShortcutRoute.DalraRix.key,
                        domainCode = domainKey,
                        isCustom = "N",
                        regex = ShortcutRoute.DalraRix.key,
                        link = "",
                        title = context.getString(R.string.switch_hand)
                    )
                )
            }

            // Each menu table is cleared right before its insert so that items from an earlier
            // response do not linger.
            configDao.deleteAllMiddleMenuInfo()
            configDao.insertMiddleMenu(middleMenuEntity)

            configDao.deleteAllFooterMenuInfo()
            configDao.insertFooterMenu(footerMenuEntity)

            configDao.deleteAllSideMenuInfo()
            configDao.insertSideMenu(sideMenuEntity)

            Observable.just(fetchCustomMenus)
        }
    }

    /**
     * Like getDirectConfig, reads the row stored under getDomainKey.
     */
    override fun getConfigSingle(domainCode: String): Single<ConfigEntity> = configDao.getConfigforSingle(getDomainKey())

    override fun getDirectConfig(): ConfigEntity? = configDao.getDirectConfig(getDomainKey())

    override fun changeIgnorePassword(ignorePwdChgRequest: IgnorePwdChgRequest): Observable<IgnorePwdChgResponse> {
        val sessionInfo = userRepository.getSessionInfoDirectly()
        return homeApi.loginIgnorePwdChg(
            userID = sessionInfo.userID,
            sid = sessionInfo.sid,
            ignorePwdChgRequest = ignorePwdChgRequest
        )
    }

    /**
     * Fetches the first notice page in the app language for the current session.
     */
    override fun fetchNotice(): Single<NoticeResponse> {
        return if (sharedSource.isApiHallGroup()) {
            // API hall groups get a notice with isAlert "N", empty text and title, and null
            // optional fields, with no request.
            Single.just(
                NoticeResponse(
                    isAlert = "N",
                    text = "",
                    title = "",
                    type = null,
                    status = null,
                    openType = null,
                    size = null,
                )
            )
        } else {
            val sessionInfo = userRepository.getSessionInfoDirectly()
            val requestBody = mapOf(
                "page" to "first",
                "lang" to AppCtrlUtils.appCtrlGetLanguage()
            )
            homeApi.getNotice(
                userID = sessionInfo.userID,
                sid = sessionInfo.sid,
                bodyMap = requestBody
            )
        }
    }
}
