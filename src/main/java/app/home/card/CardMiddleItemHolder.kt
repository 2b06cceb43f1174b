/*
 * Provides the view holder for middle-size cards, built through a create factory.
 */
package app.home.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.binding.CardMiddleItemBinding
import app.ui.home.card.MiddleCardHolder

class CardMiddleItemHolder(binding: ViewDataBinding) : MiddleCardHolder(binding) {
    companion object Factory {
        fun create(parent: ViewGroup): CardMiddleItemHolder {
            // attachToParent is false because the RecyclerView attaches holder views itself;
            // passing the parent still resolves layout params.
            val binding = CardMiddleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CardMiddleItemHolder(binding)
        }
    }


}
