/*
 * Builds and binds one banner row. For each activity entry, the entity's time code picks its will,
 * start or done info. The app language then picks an image URL from that info, falling back to the
 * other languages. The collected URLs go to the banner widget with a Glide loader and a click
 * listener. Holders come from the companion create(), which inflates the layout without attaching
 * it to the parent.
 */
package app.activity.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import app.banner.GlideBannerLoader
import app.ui.binding.BannerItemBinding
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.casino.CasinoViewModel

class ActivityBannerHolder(binding: BannerItemBinding) :
    GameViewHolderBase<ActivityOrGame>(binding) {
    companion object ActivityBannerFactory {
        fun create(parent: ViewGroup): ActivityBannerHolder {
            val binding = BannerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ActivityBannerHolder(binding)
        }
    }

    override fun bind(
        activityOrGame: ActivityOrGame,
        mainViewModel: MainViewModel,
        casinoViewModel: CasinoViewModel
    ) {
        // create() always builds this holder with an BannerItemBinding.
        val binding = binding as BannerItemBinding
        val images = arrayListOf<String>()
        // An entry with an unmatched time code or language adds no image, so images can hold fewer
        // URLs than the activity list has entries.
        activityOrGame.activity?.forEach {
            val activity = when (it.entity.time) {
                "0" -> it.entity.will
                "1" -> it.entity.start
                "2" -> it.entity.done
                else -> null
            }
            val image = activity?.let { info ->
                val tw = info.image.tw
                val cn = info.image.cn
                val en = info.image.en
                // Each language tries its own image first, then the others in the listed order.
                // For example, "zh-tw" with tw null and cn set uses cn.
                when (AppCtrlUtils.appCtrlGetLanguage()) {
                    "zh-tw" -> tw ?: cn ?: en
                    "zh-cn" -> cn ?: tw ?: en
                    "en" -> en ?: cn ?: tw
                    else -> null
                }
            }
            if (image != null) images.add(image)
        }
        // The safe calls stop the chain at the first builder call that returns null.
        binding.banner.setImages(images)?.setImageLoader(GlideBannerLoader())
            ?.setOnBannerListener(BannerClickListener(activityOrGame, binding, mainViewModel, casinoViewModel))
            ?.start()
        // Applies pending binding changes now instead of on the next frame.
        binding.executePendingBindings()
    }

}
