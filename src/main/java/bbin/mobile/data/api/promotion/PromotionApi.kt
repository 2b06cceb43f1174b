package bbin.mobile.data.api.promotion

import io.reactivex.Single
import bbin.mobile.data.model.promotion.PromotionActivity
import bbin.mobile.data.model.promotion.PromotionActivityDetail
import bbin.mobile.data.model.promotion.PromotionRecommendMember
import bbin.mobile.extension.utils.AppCtrlUtils
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Promotion相關Api 不特別分類了
 */
interface PromotionApi {

    /**公司優惠*/
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/OfferManage/Copy/List")
    fun getPromotionActivity(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Single<PromotionActivity>

    /**公司優惠詳情*/
    @GET("/elibomApi/WebService/AIO6/OfferManage/Copy/Detail")
    @Headers("Ekey:mobile")
    fun getPromotionActivityDetail(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("id") id: Int,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Single<PromotionActivityDetail>

    /**優惠記錄*/
    @GET("/elibomApi/WebService/AIO6/UserManage/GetCashRecord")
    @Headers("Ekey:mobile")
    fun getPromotionRecord(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Query("sDate") startDate: String,
        @Query("eDate") endDate: String,
        @Query("qPage") page: Int,
        @Query("paywayResult") paywayResult: String = "ALL",
        @Query("sort") sort: String = "desc",
        @Query("payway")payway:String = "OFFER",
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Single<PromotionRecordResponse>

    /**優惠列表*/
    @GET("/elibomApi/WebService/AIO6/OfferManage/Activity/List")
    @Headers("Ekey:mobile")
    fun getPromotionTask(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Single<ActivityListResponse>

    /**優惠detail info*/
    @GET("/elibomApi/WebService/AIO6/OfferManage/Activity/Detail")
    @Headers("Ekey:mobile")
    fun getPromotionTaskDetail(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Query("offerType") offerType: Int,
        @Query("originalActivityId") originalActivityId: Int,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Single<TaskDetailResponse>

    /**任務申请活动*/
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/OfferManage/Activity/Apply")
    fun applyTask(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Query("eventId") eventId: Int
    ):Single<ApplyTaskResponse>


    /**任務提交申请*/
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/OfferManage/Activity/Commit")
    fun commitTask(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Body commitBody: CommitTask
    ):Single<Any>


    /**获取我的奖励*/
    @GET("/elibomApi/WebService/AIO6/OfferManage/Activity/Reward")
    @Headers("Ekey:mobile")
    fun getReward(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ):Single<RewardListResponse>


    /**签到提交*/
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/OfferManage/Sign/Commit")
    fun commitSign(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Body signParam :CommitSignRequest
    ):Single<Any>


    /**任務进度 */
    @GET("/elibomApi/WebService/AIO6/OfferManage/Mission/Progress")
    @Headers("Ekey:mobile")
    fun getMissionProgress(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Query("activityType") activityType: Int,
        @Query("eventId") eventId:Int,
        @Query("sort") sort: Int
    ):Single<MissionProgressResponse>


    /**获取签到列表*/
    @GET("/elibomApi/WebService/AIO6/OfferManage/Sign/List")
    @Headers("Ekey:mobile")
    fun getPromotionSign(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Single<SignListResponse>

    /**签到优惠详情*/
    @GET("/elibomApi/WebService/AIO6/OfferManage/Sign/Detail")
    @Headers("Ekey:mobile")
    fun getPromotionSignDetail(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Query("originalActivityId") originalActivityId: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Single<bbin.mobile.data.api.promotion.SignDetailResponse>

    /**签到优惠领取*/
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/OfferManage/Sign/Apply")
    fun applySign(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Body signParam: ApplySignRequest
    ):Single<ApplySignResponse>


    /**推荐会员@获取列表*/
    @GET("/elibomApi/WebService/AIO6/OfferManage/Recommend/List")
    @Headers("Ekey:mobile")
    fun fetchRecommendMemberList(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Single<PromotionRecommendMember>

    /**推荐会员@获取详情*/
    @GET("/elibomApi/WebService/AIO6/OfferManage/Recommend/Detail")
    @Headers("Ekey:mobile")
    fun fetchRecommendMemberDetail(
        @Header("userid") userId: String,
        @Header("sid") sätid: String,
        @Query("originalActivityId") originalActivityId: Int,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Single<RecommendMemberDetailResponse>

    /**推荐会员 @领取奖励*/
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/OfferManage/Recommend/Apply")
    fun applyRecommendMember(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("eventId") eventId: Int
    ): Single<ApplyRecommendMemberResponse>

    /**推荐会员 @提交参与*/
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/OfferManage/Recommend/Commit")
    fun commitRecommendMember(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body commitReportBody: CommitRecommendMember
    )  :Single<Any>

    /**签到@重新开始*/
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/OfferManage/Sign/Restart")
    fun fetchSignRestart(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body signRestartBody: SignRestartRequest
    ): Single<SignRestartResponse>
}
