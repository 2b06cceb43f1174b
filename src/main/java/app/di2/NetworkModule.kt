/*
 * Builds the OkHttp clients, Retrofit instances and typed API proxies that the app's dependency
 * setup hands out. createUrlManagedClient sends each request through TimeoutInterceptor first,
 * then through RetrofitUrlManager's handling, then through ApiErrorInterceptor. In
 * TimeoutInterceptor a request takes one of two paths: the APIGuard path when its URL matches
 * guardedPaths, or a plain path that sets the Domaincode, Bundleid and isCLD headers.
 * createRetrofit and createGsonRetrofit bind such a client to AppConfig.baseUrl, and the
 * create*Api functions turn a Retrofit into service proxies. The guarded path shares
 * MyHiltApplication.apiGuard, which transforms each guarded request and parses each guarded
 * response.
 */
package app.di2

import android.content.Context

import bbin.mobile.MyHiltApplication
import bbin.mobile.data.api.balance.BalanceApi
import bbin.mobile.data.api.deposit.DepositApi
import bbin.mobile.data.api.domain.DomainApi
import bbin.mobile.data.api.feedback.FeedbackApi
import bbin.mobile.data.api.home.ConfigResponse
import bbin.mobile.data.api.home.HomeApi
import bbin.mobile.data.api.home.config.ConfigDeserializer
import bbin.mobile.data.api.italking.ITalkingApi
import bbin.mobile.data.api.lobby.LobbyApi
import bbin.mobile.data.api.login.LoginApi
import bbin.mobile.data.api.member.maintain.MaintainApi
import bbin.mobile.data.api.member.user.MemberApi
import bbin.mobile.data.api.message.MessageApi
import bbin.mobile.data.api.message.UploadImgApi
import bbin.mobile.data.api.promotion.PromotionApi
import bbin.mobile.data.api.push.PushApi
import bbin.mobile.data.api.register.RegisterApi
import bbin.mobile.data.api.retrofit.WrapperConverterFactory
import bbin.mobile.data.api.ubauth.UBAuthApi
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.ui.view.evtetor.EvteTorImpl

import app.di.AppConfig
import app.evtetor.dialog.EvteTorHost
import app.home.menu.FetchAwardAdvUseCase
import app.home.menu.FetchVipCountdownUseCase

import com.apiguard3.AGRequest
import com.apiguard3.AGResponse
import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.google.gson.GsonBuilder

import java.util.HashMap
import java.util.concurrent.TimeUnit

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

object NetworkModule {

    /**
     * This plain client has no TimeoutInterceptor, so its calls use OkHttp's default timeouts and
     * get neither the fixed headers nor APIGuard handling. The Flipper inspector is added only
     * when AppConfig.environment is below 4, and as a network interceptor, so it sees each request
     * as it goes out on the connection.
     */
    fun createOkHttpClient(context: Context): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(ApiErrorInterceptor(context))
        if (AppConfig.environment < 4) {
            val client = AndroidFlipperClient.getInstance(context)
            builder.addNetworkInterceptor(
                FlipperOkhttpInterceptor(
                    client.getPlugin(NetworkFlipperPlugin.ID) as NetworkFlipperPlugin
                )
            )
        }
        return builder.build()
    }

    // APIGuard 需要攔截的路徑
    private val guardedPaths = listOf(
        "elibomApi/WebService/" + "Mobile/Account/Login",
        "elibomApi/WebService/" + "AIO6/Mobile/Account/Login",
        "elibomApi/WebService/AIO6/UserManage/Register",
        "elibomApi/WebService/UserManage/GetPwdModifiedTime",
        "elibomApi/WebService/AIO6/UserManage/GetPwdModifiedTime",
        "elibomApi/WebService/AIO6/UserManage/LoginVerifyType2",
        "elibomApi/WebService/AIO6/UserManage/LoginVerifyType",
        "elibomApi/WebService/AIO6/DepositManage/PayQuick/DepositPayData",
        "elibomApi/WebService/AIO6/DepositManage/PayQuick/Deposit",
        "elibomApi/WebService/AIO6/DepositManage/PayQuick/PaymentChannel",
        "elibomApi/WebService/AIO6/UserManage/RegisterUserAccount"
    )

    private fun containsGuardedPath(url: String): Boolean {
        return guardedPaths.any { path -> url.contains(path) }
    }

    /**
     * The constructor values are defaults in milliseconds. Any single request can override them
     * with ConnectTimeout, ReadTimeout or WriteTimeout headers.
     */
    internal class TimeoutInterceptor(
        private val connectTimeout: Int,
        private val readTimeout: Int,
        private val writeTimeout: Int
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            var connect = connectTimeout
            var read = readTimeout
            var write = writeTimeout
            // A missing or empty header keeps the default. A value that is not an integer, such as
            // "10s", throws NumberFormatException, which is logged, and the default stays. With
            // the createUrlManagedClient defaults, a header "ReadTimeout: 60000" gives
            // 10000/60000/10000 ms for connect/read/write.
            val connectNew = request.header("ConnectTimeout")
            if (!connectNew.isNullOrEmpty()) {
                try {
                    connect = connectNew.toInt()
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                }
            }
            val readNew = request.header("ReadTimeout")
            if (!readNew.isNullOrEmpty()) {
                try {
                    read = readNew.toInt()
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                }
            }
            val writeNew = request.header("WriteTimeout")
            if (!writeNew.isNullOrEmpty()) {
                try {
                    write = writeNew.toInt()
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                }
            }

            // Each with*Timeout call returns a new chain whose timeouts apply to this call only.
            // Both branches below must proceed on newChain rather than chain, or the per-request
            // values are lost.
            val newChain = chain.withConnectTimeout(connect, TimeUnit.MILLISECONDS)
                .withWriteTimeout(write, TimeUnit.MILLISECONDS)
                .withReadTimeout(read, TimeUnit.MILLISECONDS)

            // APIGuard - 只對特定 API 生效
            if (containsGuardedPath(request.url.toString())) {
                // Guarded URLs return here. The plain path below uses header(), which replaces any
                // header of the same name. interceptRequest instead uses addHeader, which appends.
                return interceptRequest(newChain, request)
            }

            // 非受保護的 API 走原本的邏輯
            return newChain.proceed(
                request.newBuilder()
                    .header("Domaincode", AppConfig.separator)
                    .header("Bundleid", "com.example.app.r1_6.1.81")
                    .header("isCLD", false.toString())
                    .method(request.method, request.body)
                    .build()
            )
        }
    }

    //region APIGuard
    private fun interceptRequest(chain: Interceptor.Chain, request: Request): Response {
        // The AGRequest carries only the URL, and transformRequest is what fills the headers that
        // are read afterwards. If it throws, the error is logged and the request is still sent
        // with whatever headers agRequest holds at that point.
        val agRequest = AGRequest.Builder().url(request.url.toString()).build()
        try {
            MyHiltApplication.apiGuard.transformRequest(agRequest)
        } catch (e: Exception) {
            Timber.tag("APIGuard").e(e)
        }
        // headers(...) replaces the request's whole header set with APIGuard's headers. The three
        // fixed headers are then appended, and the method and body are carried over unchanged.
        val newRequest = request.newBuilder()
            .headers(agRequest.headers.toHeaders())
            .addHeader("Domaincode", AppConfig.separator)
            .addHeader("Bundleid", "com.example.app.r1_6.1.81")
            .addHeader("isCLD", false.toString())
            .method(request.method, request.body)
        // The original headers are added back after APIGuard's headers. A name present in both is
        // therefore sent twice, not overwritten.
        for (keyValue in request.headers) {
            newRequest.addHeader(keyValue.first, keyValue.second)
        }
        val response = chain.proceed(newRequest.build())
        // The map keeps one value per name. OkHttp's get returns the last value of a repeated
        // header, so APIGuard sees only the last of several values with the same name. The !!
        // holds because every name comes from the same header set.
        val headers = HashMap<String, String>()
        for (headerName in response.headers.names()) {
            headers[headerName] = response.headers[headerName]!!
        }
        val agResponse = AGResponse.Builder().headers(headers).build()
        // parseResponse is given headers only. The response, including its body, goes back to the
        // caller untouched.
        MyHiltApplication.apiGuard.parseResponse(agResponse)
        return response
    }
    //endregion

    fun getRetrofitUrlManager(): RetrofitUrlManager {
        // Returns the library's shared singleton, so every caller receives the same instance.
        return RetrofitUrlManager.getInstance()
    }

    /**
     * Application interceptors run in the order they are added. TimeoutInterceptor comes first (10
     * s connect, 30 s read, 10 s write), then whatever retrofitUrlManager.with registers on the
     * builder, then ApiErrorInterceptor. with returns the same builder, which is why the chain can
     * continue from it.
     */
    fun createUrlManagedClient(context: Context, retrofitUrlManager: RetrofitUrlManager): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(TimeoutInterceptor(10 * 1000, 30 * 1000, 10 * 1000))
        return retrofitUrlManager.with(builder)
            .addInterceptor(ApiErrorInterceptor(context))
            .build()
    }

    /**
     * Uses a default Gson, and the RxJava 2 adapter lets API methods return RxJava types.
     * AppConfig.baseUrl is read once, at build time.
     */
    fun createRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .baseUrl(AppConfig.baseUrl)
            .build()
    }

    /**
     * Differs from createRetrofit in two ways: ConfigDeserializer handles ConfigResponse, and the
     * Gson converter is wrapped in WrapperConverterFactory before Retrofit uses it.
     */
    fun createGsonRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val gson = GsonBuilder().registerTypeAdapter(
            ConfigResponse::class.java, ConfigDeserializer()
        ).create()
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(WrapperConverterFactory(GsonConverterFactory.create(gson)))
            .baseUrl(AppConfig.baseUrl)
            .client(okHttpClient)
            .build()
    }

    /**
     * Each create*Api below turns the Retrofit it is given into a proxy for one interface. The
     * caller's choice of Retrofit decides which converter, base URL and client that API uses.
     */
    fun createDomainApi(retrofit: Retrofit): DomainApi {
        return retrofit.create(DomainApi::class.java)
    }

    fun createLoginApi(retrofit: Retrofit): LoginApi {
        return retrofit.create(LoginApi::class.java)
    }

    fun createMemberApi(retrofit: Retrofit): MemberApi {
        return retrofit.create(MemberApi::class.java)
    }

    fun createHomeApi(retrofit: Retrofit): HomeApi {
        return retrofit.create(HomeApi::class.java)
    }

    fun createLobbyApi(retrofit: Retrofit): LobbyApi {
        return retrofit.create(LobbyApi::class.java)
    }

    fun createPromotionApi(retrofit: Retrofit): PromotionApi {
        return retrofit.create(PromotionApi::class.java)
    }

    fun createBalanceApi(retrofit: Retrofit): BalanceApi {
        return retrofit.create(BalanceApi::class.java)
    }

    fun createDepositApi(retrofit: Retrofit): DepositApi {
        return retrofit.create(DepositApi::class.java)
    }

    fun createMaintainApi(retrofit: Retrofit): MaintainApi {
        return retrofit.create(MaintainApi::class.java)
    }

    fun createMessageApi(retrofit: Retrofit): MessageApi {
        return retrofit.create(MessageApi::class.java)
    }

    fun createFeedbackApi(retrofit: Retrofit): FeedbackApi {
        return retrofit.create(FeedbackApi::class.java)
    }

    fun createUploadImgApi(retrofit: Retrofit): UploadImgApi {
        return retrofit.create(UploadImgApi::class.java)
    }

    fun createITalkingApi(retrofit: Retrofit): ITalkingApi {
        return retrofit.create(ITalkingApi::class.java)
    }

    fun createRegisterApi(retrofit: Retrofit): RegisterApi {
        return retrofit.create(RegisterApi::class.java)
    }

    fun createPushApi(retrofit: Retrofit): PushApi {
        return retrofit.create(PushApi::class.java)
    }

    fun createRalleToApi(retrofit: Retrofit): UBAuthApi {
        return retrofit.create(UBAuthApi::class.java)
    }

    /**
     * The only factory here with no network code: it builds EvteTorImpl from the two use cases and
     * the shared-preference source, and exposes it as EvteTorHost.
     */
    fun createEvteTor(
        fetchAwardAdvUseCase: FetchAwardAdvUseCase,
        fetchVipCountdownUseCase: FetchVipCountdownUseCase,
        sharedSource: SharedPreferenceDataSource,
    ): EvteTorHost = EvteTorImpl(fetchAwardAdvUseCase, fetchVipCountdownUseCase, sharedSource)
}
