package app.activity.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A shared base, so one adapter can return both banner and game holders. Subclasses cast the
 * binding back to their own type.
 */
abstract class BaseActivityViewHolder(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)
