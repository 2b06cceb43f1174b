/*
 * Binds one left-column game row. It puts the game and category mode into the layout's
 * data-binding variables, then sets the new-game icon, title tint, name text, divider highlight
 * and click forwarding directly on the views.
 */
package app.blockchain.lobby

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewClickListener
import app.ui.binding.BlockChainGameItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.lobby.BlockChainResponse

internal class GameLeftViewHolder(
    private val binding: BlockChainGameItemBinding,
    val clickListener: ViewClickListener?,
    context: Context
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holders are reused, so every bind resets each of these fields. isSelect drives the
     * isSelected state of both dividers, and the adapter passes true only for the first row of the
     * selected gameType.
     */
    fun bind(entity: BlockChainResponse.Game, isSelect: Boolean, categoryTagType: CategoryTagType) {
        binding.apply {
            game = entity
            model = categoryTagType
            rightIcon.visibility = if (entity.isNew == "Y") View.VISIBLE else View.GONE
            itemName = entity.iconPath
            // Nicknames beginning with "BB" get one tint and all others get the second.
            titleText.backgroundTintList = if (entity.nickName.startsWith("BB")) {
                ColorStateList.valueOf(Color.parseColor("#FF0057"))
            } else {
                ColorStateList.valueOf(Color.parseColor("#C100CF"))
            }
            dotText.text = entity.gameName
            topDivider.isSelected = isSelect
            bottomDivider.isSelected = isSelect
            // A click passes the divider view itself to the listener given at creation.
            bottomDivider.setSafeOnClickListener { clickListener?.onClick(it) }
        }
    }

    companion object {
        /**
         * Inflates without attaching, because RecyclerView attaches rows itself.
         */
        fun create(parent: ViewGroup, clickListener: ViewClickListener?, context: Context) =
            GameLeftViewHolder(
                BlockChainGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                clickListener,
                context
            )
    }
}
