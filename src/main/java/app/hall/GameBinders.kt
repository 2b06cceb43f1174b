package app.hall

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.rd7.xbb_game.R

/** Puts the table's background on the page. */
class BackgroundBinder(private val holder: GameAdapter.GameViewHolder<*>) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        holder.gameView.background = drawable
    }
}

/** Puts the dimming mask over the page; its alpha stays as the pager sets it. */
class MaskBinder(private val holder: GameAdapter.GameViewHolder<*>) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        holder.itemView.findViewById<ImageView>(R.id.mask).setImageDrawable(drawable)
    }
}

/** Shows the game's icon on the page. */
class IconBinder(private val holder: GameAdapter.GameViewHolder<*>) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        holder.itemView.findViewById<ImageView>(R.id.icon).setImageDrawable(drawable)
    }
}
