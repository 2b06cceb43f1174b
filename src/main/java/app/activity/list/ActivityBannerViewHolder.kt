/*
 * Shows one promotional activity as a banner carousel and handles taps on it. bind picks the
 * activity's info block by its time code, then the image for the app language. It hands the
 * resulting list of zero or one image to the banner, together with a Glide loader and a click
 * listener. On a tap, the listener first runs openActivity, which may route to an event screen and
 * always records an analytics event. It then asks MainViewModel to check login: a logged-in user
 * gets a web view of the activity link, and anyone else is sent to the login screen.
 */
package app.activity.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.analytics.AwardAdvRoute
import app.analytics.LinkHelper
import app.analytics.RecommendSource
import app.banner.GlideBannerLoader
import app.common.HomeTab
import app.ui.binding.BannerItemBinding
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R
import com.youth.banner.listener.OnBannerListener

/**
 * The context is kept so openActivity can start event navigation from the holder itself.
 */
class ActivityBannerViewHolder(private val context: Context, binding: BannerItemBinding) : BaseActivityViewHolder(binding) {

    override fun bind(item: ActivityOrGame, mainViewModel: MainViewModel, recommendTabType: HomeTab) {
        // The base class stores the binding as ViewDataBinding, and create always inflates a
        // BannerItemBinding, so this cast holds for holders made there.
        val binding = this.binding as BannerItemBinding
        val allImages: ArrayList<String?>
        allImages = ArrayList()
        val lang: String = AppCtrlUtils.appCtrlGetLanguage()
        // Callers must pass an ActivityOrGame with activity set, or this throws.
        val activity = item.activity!!
        // Time code "0" reads the will entry, "1" start and "2" done; any other code leaves tab
        // null and the banner gets no image.
        val tab: ActivityListResponse.ActivityEntity.ActivityInfo? = when (activity.time) {
            "0" -> activity.will
            "1" -> activity.start
            "2" -> activity.done
            else -> null
        }
        // Stays null when tab is null, when the language is none of the three handled, or when all
        // three images are null; for lang "en" with en null and cn set, the cn image is used.
        var bannerImage: String? = null
        tab?.let {
            val twImage = it.image.tw
            val cnImage = it.image.cn
            val enImage = it.image.en
            // pick the image for the app language, falling back to the other languages
            bannerImage = when (lang) {
                "zh-tw" -> twImage ?: cnImage ?: enImage
                "zh-cn" -> cnImage ?: twImage ?: enImage
                "en" -> enImage ?: cnImage ?: twImage
                else -> null
            }
        }

        // Only a non-null image is added, so allImages has at most one entry and may be empty.
        bannerImage?.let {
            allImages.add(it)
        }

        // A new listener is made on every bind, so a recycled holder opens the item it was last
        // bound to.
        val bannerListener = BannerClickListener(item, binding, mainViewModel)
        binding.banner.setImages(allImages)
            ?.setImageLoader(GlideBannerLoader())
            ?.setOnBannerListener(bannerListener)
            ?.start()
        // Applies pending data-binding changes now instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * item.activity is read again at click time; model supplies the login check, navigation and
     * web view.
     */
    private inner class BannerClickListener(private val item: ActivityOrGame, binding: BannerItemBinding?, private val model: MainViewModel) : OnBannerListener {
        override fun OnBannerClick(position: Int) {
            val activityItem = item.activity!!
            openActivity(activityItem)
            // The login check runs after openActivity, so tracking and any event route happen even
            // for a user who ends on the login screen.
            model.checkLogin(
                loginEvent = {
                    val activityLink = item.activity!!.link
                    if (activityLink != null && activityLink.isNotEmpty()) {
                        // The link is built with the RECOMMEND source, and a missing activity name
                        // becomes an empty title.
                        val url =
                            LinkHelper.build(
                                activityLink,
                                RecommendSource.RECOMMEND
                            )
                        model.openWebView(url, item.activity?.name.orEmpty())
                    }
                },
                notLoginEvent = {
                    model.navigate(R.id.action_RecommendFragment_to_loginFragment)
                }
            )
        }
    }

    /**
     * True only when eventKey has text and status is 3 or 4; status 3 with an empty key gives
     * false.
     */
    fun isEventActive(activity: ActivityListResponse.ActivityEntity): Boolean {
        return !activity.eventKey.isNullOrEmpty() && ((activity.status == 3) || (activity.status == 4))
    }

    private fun openActivity(activity: ActivityListResponse.ActivityEntity) {
        if (isEventActive(activity)) {
            val routeType: AwardAdvRoute
            // Status 3 routes by EventIdRoute and status 4 by EventKeyRoute, both with the same
            // eventKey that isEventActive has just checked.
            if (activity.status == 3) {
                routeType = AwardAdvRoute.EventIdRoute(eventKey = activity.eventKey!!)
            } else {
                routeType = AwardAdvRoute.EventKeyRoute(eventKey = activity.eventKey!!)
            }
            AwardAdvRoute.navigate(context = context, routeType)
        }
        // Tracking runs whether or not a route was taken, and its creative name is the start
        // entry's cn image whatever the time code.
        AnalyticsTracker.trackEventSelect(title = activity.name, creativeName = activity.start.image.cn)
    }

    companion object {
        /**
         * Inflates without attaching to parent, since RecyclerView adds the item view itself.
         */
        fun create(parent: ViewGroup): ActivityBannerViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val inflate = BannerItemBinding.inflate(layoutInflater, parent, false)
            return ActivityBannerViewHolder(
                parent.context, inflate
            )
        }
    }
}
