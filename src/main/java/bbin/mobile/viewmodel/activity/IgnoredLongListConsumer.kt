package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * The whole list is ignored, empty or not.
 */
object IgnoredLongListConsumer : Consumer<List<Long>> {
    override fun accept(items: List<Long>) {
        // no-op
    }
}
