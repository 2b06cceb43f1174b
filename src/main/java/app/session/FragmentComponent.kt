/*
 * Declares a Retrofit login call that posts a TableUseCaseAdapter body and returns a
 * LoginResponse.
 */
package app.session

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The live platform's login service. */
interface FragmentComponent {
    /**
     * With no leading slash, this path resolves against the Retrofit instance's base URL.
     */
    @POST("PlatformAPI/Cli/Platform/InLive/Login")
    fun sendLogin(@Body body: TableUseCaseAdapter): Call<LoginResponse>
}
