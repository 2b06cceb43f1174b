/*
 * Declares one call posting a multipart image part to a given URL.
 */
package app.message

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

interface ImageUploadRepository {
    fun uploadImage(url: String, part: MultipartBody.Part): Single<ResponseBody>
}
