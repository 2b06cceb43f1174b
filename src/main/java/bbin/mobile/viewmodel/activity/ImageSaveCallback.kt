/*
 * OkHttp callback that decodes a downloaded image body into a Bitmap and saves it through
 * ImageUtils under the entity's mainKey. Once the save returns, it records the image on the UI
 * thread through MainViewModel.insertDefaultDataImg. A failed request is ignored, and errors while
 * decoding or saving are only logged.
 */
package bbin.mobile.viewmodel.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.common.ImageUtils
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import com.blankj.utilcode.util.Utils
import java.io.IOException
import timber.log.Timber
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Holds the entity whose image is being fetched and the view model that supplies the Context and
 * stores the record.
 */
class ImageSaveCallback(
    private val entity: DefaultDataImgEntity,
    private val model: MainViewModel
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // no-op
    }

    override fun onResponse(call: Call, response: Response) {
        // With a null body, nothing further runs.
        val inputStream = response.body?.byteStream()
        inputStream?.let {
            try {
                val bitmap: Bitmap = BitmapFactory.decodeStream(it)
                // The image is saved before the record is inserted, so a save that throws skips
                // the insert and goes to the catch.
                ImageUtils().saveLobbyImage(bitmap, model.context, entity.mainKey)
                Utils.runOnUiThread {
                    // The insert runs on the UI thread and uses a new entity built from the same
                    // four fields.
                    model.insertDefaultDataImg(DefaultDataImgEntity(entity.mainKey, entity.gameKind, entity.imgIndex, entity.img_URL))
                }
            } catch (e: Exception) {
                Timber.d("Image: ${entity.mainKey} saved error.: $e")
            } finally {
                // The finally block closes the response whether decoding and saving succeeded or
                // threw.
                response.close()
            }
        }
    }
}
