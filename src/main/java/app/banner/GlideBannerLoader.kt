package app.banner

import android.content.Context
import android.widget.ImageView
import com.youth.banner.loader.ImageLoader
import t.d.a.b
import t.d.a.m.p.f.c

/**
 * Gives the banner an image loader for each page it displays.
 */
class GlideBannerLoader : ImageLoader() {
    /**
     * Path arrives typed as Any and is passed to the request unchanged, with no type check here.
     */
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        val request = b.d(context)
            .a(path)
        request.a(c.f())
        request.a(imageView)
    }
}
