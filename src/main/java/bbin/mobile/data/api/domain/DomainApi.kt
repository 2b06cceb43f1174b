/*
 * Retrofit endpoints that fetch domain lists as RxJava Observables and send an Ekey header on each
 * request: one calls a URL the caller supplies, the other calls a fixed path.
 */
package bbin.mobile.data.api.domain

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Headers
import retrofit2.http.Url

interface DomainApi {
    @Headers("Ekey:mobile")
    @GET
    fun getDomainList(
        @Url domain: String,
        @Query("domainCode") domainCode: String = "@@@",
        @Query("isCLD") isCld: String = false.toString()
    ): Observable<DomainResponse>

    /**
     * The path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path the base URL has.
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/domainList.info")
    fun getCloudDomain(): Observable<String>

    companion object {
        // getDomainList does not add this path itself, since its URL comes whole from the caller.
        const val domainListApiPath = "/elibomApi/WebService/AIO6/Domain/List"
    }
}
