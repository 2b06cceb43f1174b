/*
 * Binding adapters for blockchain lobby game items. One shows a game's map name label, hidden when
 * the name is null or empty and tinted by whether the nickname contains "BB". The other maps a
 * game kind code to a category label, shown only under CategoryTagType.ALL.
 */
@file:JvmName("GameBindingAdapters")

package app.switchmap

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.blockchain.lobby.CategoryTagType
import bbin.mobile.data.api.lobby.BlockChainResponse
import com.game6.`in`.r1.R

@BindingAdapter("blockChainGame")
fun bindGameMapName(tvMapName: TextView, game: BlockChainResponse.Game) {
    val gameMapName = game.gameMapName.orEmpty()
    tvMapName.text = gameMapName
    tvMapName.visibility = if (gameMapName.isEmpty()) View.GONE else View.VISIBLE

    // contains is case-sensitive, so only an upper-case "BB" picks the first colour.
    tvMapName.backgroundTintList = ColorStateList.valueOf(
        Color.parseColor(if (game.nickName.contains("BB")) "#FF0057" else "#C100CF")
    )
}

@BindingAdapter(value = ["gameKind", "categoryTagType"], requireAll = true)
fun bindCategoryTag(tvCategory: TextView, gameKind: String, categoryTagType: CategoryTagType) {
    // Codes "3" and "75" share the live label, and "12" and "73" share the lottery label. Any
    // other code yields "", which hides the tag.
    val categoryStr: String = when (gameKind) {
        "3" -> tvCategory.context.getString(R.string.v1_nav_tab_live)
        "12" -> tvCategory.context.getString(R.string.v1_nav_tab_lottery)
        "66" -> tvCategory.context.getString(R.string.v1_nav_tab_card)
        "73" -> tvCategory.context.getString(R.string.v1_nav_tab_lottery)
        "75" -> tvCategory.context.getString(R.string.v1_nav_tab_live)
        else -> ""
    }
    tvCategory.text = categoryStr
    tvCategory.visibility = if ((categoryStr.isEmpty()) || (categoryTagType != CategoryTagType.ALL)) View.GONE else View.VISIBLE
}
