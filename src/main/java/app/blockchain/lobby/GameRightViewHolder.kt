/*
 * Binds one right-column game row with the same steps as the left holder, but through a second
 * layout binding whose variables are named item and name instead of model and itemName.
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
import app.ui.binding.BlockChainGameItemBinding2
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.lobby.BlockChainResponse

internal class GameRightViewHolder(
    private val binding: BlockChainGameItemBinding2,
    val clickListener: ViewClickListener?,
    context: Context
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Every bind rewrites all fields, since recycled holders keep old state. Both dividers take
     * isSelect, which the adapter sets only for the first row of the selected gameType.
     */
    fun bind(entity: BlockChainResponse.Game, isSelect: Boolean, categoryTagType: CategoryTagType) {
        binding.apply {
            game = entity
            item = categoryTagType
            rightIcon.visibility = if (entity.isNew == "Y") View.VISIBLE else View.GONE
            name = entity.iconPath
            // Nicknames with the "BB" prefix use one tint and all others use the second.
            titleText.backgroundTintList = if (entity.nickName.startsWith("BB")) {
                ColorStateList.valueOf(Color.parseColor("#FF0057"))
            } else {
                ColorStateList.valueOf(Color.parseColor("#C100CF"))
            }
            dotText.text = entity.gameName
            topDivider.isSelected = isSelect
            bottomDivider.isSelected = isSelect
            // Clicks hand the divider view to the listener passed in at creation.
            bottomDivider.setSafeOnClickListener { clickListener?.onClick(it) }
        }
    }

    companion object {
        /**
         * Inflated detached from parent; RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup, clickListener: ViewClickListener?, context: Context) =
            GameRightViewHolder(
                BlockChainGameItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false),
                clickListener,
                context
            )
    }
}
