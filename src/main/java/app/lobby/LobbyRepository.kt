/*
 * Declares the lobby data contract for products, recommendations, activities, casino orders and
 * categories, maintenance info and game links. Most calls take a user id and a session id. Results
 * come back in several shapes: LiveData for observed lists, RxJava Single, Observable or Flowable
 * for one-off or streamed work, and plain return values for the synchronous lookups. Pairs such as
 * getCasinoCategories and getCasinoCategoriesLive give the same kind of list either as a one-shot
 * Single or as observable LiveData.
 */
package app.lobby

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import androidx.lifecycle.LiveData

import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.api.lobby.BlockChainResponse
import bbin.mobile.data.api.lobby.CasinoOrderRequest
import bbin.mobile.data.api.lobby.CasinoOrderResponse
import bbin.mobile.data.api.lobby.ESSportResponse
import bbin.mobile.data.api.lobby.GameBusinessSidResponse
import bbin.mobile.data.api.lobby.GameImgResponse
import bbin.mobile.data.api.lobby.GameLinkRequest
import bbin.mobile.data.api.lobby.MaintainResponse
import bbin.mobile.data.api.lobby.NewBBResponese
import bbin.mobile.data.api.lobby.OneTimeSessionRequest
import bbin.mobile.data.api.lobby.PreActivityRemindResponse
import bbin.mobile.data.api.lobby.ProductListRequest
import bbin.mobile.data.api.lobby.SpSportRequest
import bbin.mobile.data.api.lobby.VRLotteryResponse
import bbin.mobile.data.source.local.activity.BBActivityEntity
import bbin.mobile.data.source.local.activity.PreActivityEntity
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity
import bbin.mobile.data.source.local.independent.IndependentEntity
import bbin.mobile.data.source.local.lobby.ProductListEntity
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedEntity
import bbin.mobile.data.source.local.recommend.RecommendEntity

interface LobbyRepository {
    fun getProductList(userId: String, sid: String): LiveData<List<ProductListEntity>>
    /**
     * Keyed by domain code and game type rather than by user and session, and streamed as a
     * Flowable, unlike the LiveData form above.
     */
    fun getProductListByFlowable(domainCode: String, gameType: String): Flowable<List<ProductListEntity>>
    fun getBlockChain(userId: String,sid: String):Single<BlockChainResponse>
    fun getRecommendList(userId: String, sid: String): Observable<List<RecommendEntity>>
    fun getRecommendLive(userId: String, sid: String): LiveData<List<RecommendEntity>>
    fun getESSport(userId: String, sid: String): Observable<ESSportResponse>
    fun getVRLottery(userId: String, sid: String): Observable<VRLotteryResponse>
    fun getRecentlyPlayed(userId:String): Single<List<RecentlyPlayedEntity>>
    /**
     * Returns directly and may give null, so the caller waits on its own thread and must handle a
     * missing entry.
     */
    fun getOrderByProductList(userId:String,sid: String): ProductListEntity?
    fun insertProductList(userId: String, sid: String, productListRequest: ProductListRequest): Single<List<Long>>
    fun insertPreActivities(userId: String, sid: String): Single<List<Long>>
    /**
     * Emits the single row id of the stored independent domain.
     */
    fun insertIndependent(userId: String, sid: String, gameKind: String): Single<Long>
    fun insertCasinoCarouselList(userId: String, sid: String): Single<Long>
    /**
     * Unlike the other insert calls, this emits its Longs as an Observable, so a subscriber may
     * see more than one value.
     */
    fun insertBBActivities(userId: String, sid: String): Observable<Long>
    fun getActivityList(userId: String): Observable<List<ActivityListResponse.ActivityEntity>>
    /**
     * Takes no user id, in contrast with getActivityList, so its arguments do not narrow the
     * result to one user.
     */
    fun getActivityListAll():Observable<List<ActivityListResponse.ActivityEntity>>
    fun getBBActivities():Observable<BBActivityEntity>
    fun getMaintainInfo(userId: String, sid: String, status:Int): Observable<MaintainResponse>
    fun getSpSportUrl(userId: String, sid: String, spSportRequest: SpSportRequest): Observable<String>
    fun getCasinoOrders(userId: String, sid: String): Single<List<CasinoOrderResponse.CasinoOrderEntity>>
    /**
     * Synchronous counterpart of getCasinoOrder. When no order matches orderId, the order is an
     * empty one (games [[]]).
     */
    fun getCasinoOrderDirectly(userId: String, sid: String, orderId:String): CasinoOrderResponse.CasinoOrderEntity
    fun getGameLink(userId: String, sid: String, gameLinkRequest: GameLinkRequest): Single<String>
    fun insertCasinoOrders(userId: String, sid: String,casinoOrderRequest: CasinoOrderRequest): Single<List<Long>>
    fun getPreActivities():Observable<List<PreActivityEntity>>
    fun getPreActivityRemind(userId:String,sid:String,placard:Int):Observable<PreActivityRemindResponse>
    fun getCasinoOrder(userId: String, sid: String, orderId:String): Single<CasinoOrderResponse.CasinoOrderEntity>
    fun getIndependent(userId:String): Single<IndependentEntity>
    /**
     * Synchronous, nullable counterpart of getIndependent, which wraps a non-null entity in a
     * Single.
     */
    fun getDirectIndependent(userId:String): IndependentEntity?
    fun getNewBBInfo(userId:String,sid:String):Observable<NewBBResponese>
    fun getOneTimeSession(userId:String,sid:String,oneTimeSessionRequest: OneTimeSessionRequest): Single<String>
    fun getGameBusinessSid(userId:String,sid:String,gameKind:String,type:String?):Single<GameBusinessSidResponse>
    fun getGameImages(userId:String,sid:String,gameCodes:List<String>):Single<GameImgResponse>
    /**
     * Takes several URLs and emits a single String for the whole list rather than one per URL.
     */
    fun getBatchUrl(urls:List<String>):Single<String>
    //現場行業類型
    fun getCasinoCategories(userId:String):Single<List<CasinoCategoryEntity>>
    /**
     * LiveData form of getCasinoCategories, for observers that need updates rather than one
     * emission.
     */
    fun getCasinoCategoriesLive(userId:String):LiveData<List<CasinoCategoryEntity>>
    //清DB
    fun clearAllCache()
    fun insertRecommendList(userId: String, sid: String): Single<List<Long>>
    fun insertCasinoCategories(userId: String, sid: String): Single<List<Long>>
    /**
     * Takes a list of game codes as well as the user and session ids.
     */
    fun insertActivityList(userId: String, sid: String, gameCodes: List<String>): Single<List<Long>>
    /**
     * Takes a ready entity and no session id, unlike the other insert calls.
     */
    fun insertRecentlyPlayed(recentlyPlayedEntity:RecentlyPlayedEntity):Observable<Long>
}
