package bbin.mobile.data.api.message

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface UploadImgApi {

    /** Posts one image part to the site's upload address (from the site settings). */
    @Multipart
    @POST
    fun upload(@Url url: String, @Part part: MultipartBody.Part): Single<ResponseBody>
}
