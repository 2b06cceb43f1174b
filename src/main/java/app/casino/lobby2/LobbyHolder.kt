/*
 * Wraps the lobby category layout binding as a CategoryViewHolder; create inflates it against the
 * parent without attaching, leaving attachment to RecyclerView.
 */
package app.casino.lobby2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.lobby.category.CategoryViewHolder
import app.ui.binding.LobbyCategoryBinding

class LobbyHolder(override val binding: LobbyCategoryBinding) :
    CategoryViewHolder(binding) {

    companion object {
        fun create(parent: ViewGroup): LobbyHolder =
            LobbyHolder(LobbyCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
