/*
 * Uploads an image file and emits its stored path. The session's user ID loads site common info
 * holding the upload URL. The file is posted there as a multipart part, and the response text is
 * parsed for the path.
 */
package app.message2

import app.login.LoginRepository
import app.member.MemberInteractor
import app.message.ImageUploadRepository
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import java.io.File
import java.util.Locale
import java.util.regex.Pattern

class ImageUploader (
        private val userRepo: LoginRepository,
        private val memberInteractor: MemberInteractor,
        private val uploadImgInteractor: ImageUploadRepository
) {

    fun uploadImage(img: File): Single<String> {

        return userRepo.getSessionInfo().flatMap { sessionInfo ->
            memberInteractor.getCommonInfoSingle(sessionInfo.userID)
        }.flatMap { commonInfoEntity ->//取得站台資料
            val upLoadImgApiUrl = commonInfoEntity.dataCommonInfo.upLoadImgApiUrl
            val mediaType = when (getFileExtension(img)) {
                "" -> "image/*".toMediaType()
                ".png" -> "image/png".toMediaType()
                else -> "image/jpeg".toMediaType()
            }
            val reqBody = img.asRequestBody(mediaType)
            val part = MultipartBody.Part.createFormData("snapshot", img.name, reqBody)//檔案名字
            uploadImgInteractor.uploadImage(upLoadImgApiUrl, part)//上傳圖片的網址取得
        }.map { response: ResponseBody ->
            var path: String = ""
            // The path is the second quoted value of the last three-string array match, so
            // ["a","b","c"] gives "b"; no match leaves an empty string.
            val pattern = Pattern.compile("\\[\"(.*?)\",\"(.*?)\",\"(.*?)\"\\]")
            val matcher = pattern.matcher(response.string())
            while (matcher.find()) {
                path = matcher.group(2)
            }
            path
        }
    }

    private fun getFileExtension(file: File): String {
        val fileName = file.name
        var extension = ""
        // The extension includes the dot and is lowercased, so "Shot.PNG" gives ".png", while
        // "photo.gif" or "noext" give "".
        val dot = fileName.lastIndexOf(".")
        if (dot > -1) {
            extension = fileName.substring(dot, fileName.length).lowercase(Locale.US)
            when (extension) {
                ".png", ".jpg", ".jpeg" -> {
                    return extension
                }
            }
        }
        return ""
    }

}
