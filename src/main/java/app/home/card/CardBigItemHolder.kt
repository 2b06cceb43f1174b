/*
 * Provides the view holder for big cards, inflating DefaultCardItemBinding from the parent's
 * context.
 */
package app.home.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.binding.DefaultCardItemBinding
import app.ui.home.card.BigCardHolder

class CardBigItemHolder(binding: ViewDataBinding) : BigCardHolder(binding) {
    companion object Factory {
        fun create(parent: ViewGroup): CardBigItemHolder {
            val binding: DefaultCardItemBinding = DefaultCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CardBigItemHolder(binding)
        }
    }

    /**
     * Returns 0 on every call, so this holder always reports the first image index.
     */
    override fun getImageIndex() = 0
}
