/*
 * Adapts the banner library's image loader to Glide: each banner slot loads its path, which may be
 * any model Glide accepts, with a cross-fade into the given view.
 */
package app.banner

import android.content.Context
import android.widget.ImageView
import com.youth.banner.loader.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class GlideBannerLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        val request = Glide.with(context)
            .load(path)
        request.transition(DrawableTransitionOptions.withCrossFade())
        request.into(imageView)
    }
}
