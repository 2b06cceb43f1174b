package bbin.mobile.extension.function

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Loads [url] into the view while [owner] is alive; [onReady] runs once the image is in. */
fun ImageView.loadImage(owner: LifecycleOwner, url: String, onReady: () -> Unit) {
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val glide = Glide.with(context)
    val target = glide.load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            onReady()
            return false
        }
    }).into(this)
    // a load still running when the owner goes is cancelled, so onReady never runs after it
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) glide.clear(target) })
}
