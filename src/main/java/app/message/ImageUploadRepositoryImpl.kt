/*
 * Forwards image uploads straight to UploadImgApi, passing the URL and multipart part unchanged
 * and returning its Single as is.
 */
package app.message

import io.reactivex.Single

import bbin.mobile.data.api.message.UploadImgApi

import okhttp3.MultipartBody
import okhttp3.ResponseBody

class ImageUploadRepositoryImpl(private val uploadImgApi: UploadImgApi): ImageUploadRepository {
    override fun uploadImage(url: String, part: MultipartBody.Part): Single<ResponseBody> {
        return uploadImgApi.upload(url, part)
    }
}
