/*
 * Shows user news entries in a RecyclerView, with each entry's contents rendered as clickable
 * HTML. The ListAdapter diffs each submitted list with NewsDiffCallback. Each row gets the shared
 * MainViewModel when it is bound, so a link tap goes through handleRoute. Any link starting with
 * "http" is routed one way, and every other link is sent with the "m_aio_event" argument.
 */
package app.news.ui

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.getClickableHtml
import app.ui.binding.MessageItemBinding2
import bbin.mobile.data.source.local.message.UserNewsEntity
import bbin.mobile.viewmodel.activity.MainViewModel

class NewsAdapter(private val mainViewModel: MainViewModel) :
    ListAdapter<UserNewsEntity, NewsAdapter.ViewHolder>(NewsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userNewsEntity = getItem(position)
        holder.bind(userNewsEntity, mainViewModel)
    }

    class ViewHolder(var binding: MessageItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        companion object ViewHolderFactory {
            fun create(parent: ViewGroup): ViewHolder {
                // The view is not attached here because RecyclerView adds each row view itself.
                val binding = MessageItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(userNews: UserNewsEntity, mainViewModel: MainViewModel) {
            binding.setUserNewsEntity(userNews)
            binding.tvMessageContent.text = userNews.contents.getClickableHtml { url ->
                when {
                    // startsWith("http") also matches "https" links, so both take this branch.
                    url.startsWith("http") -> mainViewModel.handleRoute(null, url, true, null, null)

                    else -> mainViewModel.handleRoute("m_aio_event", url, null, null, null)
                }
            }
            // Without LinkMovementMethod the clickable spans would be drawn but would not react to
            // taps.
            binding.tvMessageContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
