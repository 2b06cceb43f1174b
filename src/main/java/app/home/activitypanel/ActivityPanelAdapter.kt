/*
 * Shows the home activity panels in a RecyclerView as three row kinds: a title header, a single
 * middle card and a pair of small cards. `panels` sets the row count and each row's view type,
 * while `labels` and `images` are lookup lists searched by gameKind only when a row binds, so they
 * can arrive before or after `panels`. Each holder's bind fills its data-binding variables and
 * picks a card image. It then attaches click listeners that send the user to a lobby through
 * `viewModel.goLobby` and, for game cards, report the click to `AnalyticsTracker`.
 */
package app.home.activitypanel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.gameLabelInfo.ActivityLabelEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import app.analytics.AnalyticsTracker
import app.common.HomeTab
import app.game.layout.HomePanelType
import app.game.layout.LayoutHomePanel
import app.ui.binding.PanelMiddleItemBinding
import app.ui.binding.PanelSmallTwoItemBinding
import app.ui.binding.PanelTitleItemBinding
import com.game6.`in`.r1.R

/**
 * The `viewModel` is handed to every middle and small-two holder at bind time so their click
 * listeners can start navigation.
 */
class ActivityPanelAdapter(val viewModel: MainViewModel): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A full refresh is used because a new list can change both the row count and the view type at
     * each position.
     */
    var panels = listOf<LayoutHomePanel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Only small-two rows read labels, but every row is rebound so the count stays `itemCount`;
     * with no panels the range is empty and nothing rebinds.
     */
    var labels = listOf<ActivityLabelEntity>()
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Middle and small-two rows read images; rebinding existing rows lets a late-arriving list
     * replace the fallback images.
     */
    var images = listOf<DefaultDataImgEntity>()
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    /**
     * `viewType` is the raw `panels[position].type`, which is matched against `HomePanelType`
     * ordinals; any value that matches none of the three still builds a middle holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            HomePanelType.TITLE.ordinal -> TitleItemViewHolder.from(parent)
            HomePanelType.MIDDLE.ordinal -> MiddleItemViewHolder.from(parent)
            HomePanelType.SMALL_TWO.ordinal -> SmallTwoItemViewHolder.from(parent)
            else -> MiddleItemViewHolder.from(parent)
        }
    }

    /**
     * Dispatches on the holder class created in `onCreateViewHolder`, giving each kind only the
     * lists it uses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is TitleItemViewHolder -> {
                holder.bind(panels[position])
            }
            is MiddleItemViewHolder -> {
                holder.bind(panels[position], viewModel, images)
            }
            is SmallTwoItemViewHolder -> {
                holder.bind(panels[position], viewModel, labels, images)
            }
        }
    }

    /**
     * The panel's stored type must hold a `HomePanelType` ordinal for `onCreateViewHolder` to
     * choose the matching layout.
     */
    override fun getItemViewType(position: Int): Int {
        return panels[position].type
    }

    override fun getItemCount(): Int {
        return panels.size
    }

    class TitleItemViewHolder(val binding: PanelTitleItemBinding): RecyclerView.ViewHolder(binding.root){
        companion object{
            /**
             * Inflates without attaching to the parent because RecyclerView adds the row view
             * itself.
             */
            fun from(parent: ViewGroup): TitleItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = PanelTitleItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return TitleItemViewHolder(
                    binding
                )
            }
        }

        fun bind(data: LayoutHomePanel){
            // The name says resources, but this is the view's Context, which is enough for
            // `getString`.
            val resources = binding.root.context
            // "CHESS" maps to the card tab label; any category outside the five known ones gives
            // an empty title and subtitle.
            binding.titleText = when(data.category){
                "SPORT" -> resources.getString(R.string.home_nav_tab_sport)
                "LOTTERY" -> resources.getString(R.string.home_nav_tab_lottery)
                "CHESS" -> resources.getString(R.string.home_nav_tab_card)
                "CASINO" -> resources.getString(R.string.home_nav_tab_casino)
                "VIDEO" -> resources.getString(R.string.home_nav_tab_live)
                else -> ""
            }

            binding.subtitleText = when(data.category){
                "SPORT" -> resources.getString(R.string.home_sport_subtitle)
                "LOTTERY" -> resources.getString(R.string.home_lottery_subtitle)
                "CHESS" -> resources.getString(R.string.home_chess_subtitle)
                "CASINO" -> resources.getString(R.string.home_casino_subtitle)
                "VIDEO" -> resources.getString(R.string.home_video_subtitle)
                else -> ""
            }
        }
    }

    class MiddleItemViewHolder(val binding: PanelMiddleItemBinding): RecyclerView.ViewHolder(binding.root){

        companion object{
            fun from(parent: ViewGroup): MiddleItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = PanelMiddleItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return MiddleItemViewHolder(
                    binding
                )
            }
        }

        /**
         * Requires `lobbys` to be non-empty with its first element a `DefaultDataEntity`,
         * otherwise the cast or index throws.
         */
        fun bind(data: LayoutHomePanel, viewModel: MainViewModel, images: List<DefaultDataImgEntity>){
            binding.defaultEntity = data.lobbys[0] as DefaultDataEntity

            // Event cards ("AdvertisingEvent" or "EventPreview") show the recommend icon and text
            // in place of the category; both branches set all three views so a recycled row keeps
            // no visibility from its last use.
            if( (data.lobbys[0] as DefaultDataEntity).gameKind == "AdvertisingEvent" || (data.lobbys[0] as DefaultDataEntity).gameKind == "EventPreview"){
                binding.ivRecommend.visibility = View.VISIBLE
                binding.tvRecommend.visibility = View.VISIBLE
                binding.tvCategory.visibility = View.GONE
            }
            else{
                binding.ivRecommend.visibility = View.GONE
                binding.tvRecommend.visibility = View.GONE
                binding.tvCategory.visibility = View.VISIBLE
            }

            val gameKind = (data.lobbys[0] as DefaultDataEntity).gameKind

            // default img info: (imgCode, gameKind, imgIndex:-1, imgUrl)
            // if no related image data, use default data
            val relatedImgEntity = images.firstOrNull { gameKind == it.gameKind && it.imgIndex == 0 }

            // Example: for gameKind "K" with no image at imgIndex 0 and img holding "a" then "b",
            // the result is `DefaultDataImgEntity("K_0", "K", -1, "a")`; with a null or empty img
            // it is null.
            val defaultDataImgEntity =
                if(relatedImgEntity != null)
                    relatedImgEntity
                else{
                    val imgUrl = (data.lobbys[0] as DefaultDataEntity).img
                    if (imgUrl == null || imgUrl.isEmpty())
                        null
                    else
                        DefaultDataImgEntity(gameKind + "_0", gameKind, -1, imgUrl[0])
                }

            // May be null when neither the images list nor the entity's own img supplies a
            // picture.
            binding.defaultImgEntity = defaultDataImgEntity
            // A new listener is set on every bind so a recycled row's click uses the panel now
            // shown rather than its earlier one.
            binding.panelLayout.setOnClickListener(MiddleItemClickListener(data, viewModel))
        }

        /**
         * click specific game
         */
        class MiddleItemClickListener(private val data: LayoutHomePanel, private val viewModel: MainViewModel): View.OnClickListener{
            /**
             * Reads gameKind at click time from the same first lobby entry the card displays.
             */
            override fun onClick(view: View) {
                val gameKind = (data.lobbys[0] as DefaultDataEntity).gameKind

                // Both event kinds open the "recommend" lobby and differ only in the tab:
                // AllActivity for advertising, PreActivity for previews; neither is reported to
                // analytics.
                if( gameKind == "AdvertisingEvent"){
                    viewModel.goLobby("recommend", HomeTab.AllActivity.ordinal)
                }
                else if( gameKind == "EventPreview"){
                    viewModel.goLobby("recommend", HomeTab.PreActivity.ordinal)
                }
                else{
                    // A plain game opens its own lobby on the AllActivity tab and is the only
                    // middle-card case that records a promote-game click.
                    viewModel.goLobby(gameKind, HomeTab.AllActivity.ordinal)
                    AnalyticsTracker.trackPromoteGameClick(gameKind)
                }
            }
        }
    }

    class SmallTwoItemViewHolder(val binding: PanelSmallTwoItemBinding): RecyclerView.ViewHolder(binding.root){
        companion object{
            fun from(parent: ViewGroup): SmallTwoItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = PanelSmallTwoItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return SmallTwoItemViewHolder(
                    binding
                )
            }
        }

        /**
         * Requires at least two `lobbys`, both `DefaultDataEntity`; the first fills the left card
         * and the second the right card.
         */
        fun bind(data: LayoutHomePanel, viewModel: MainViewModel, labels: List<ActivityLabelEntity>, images: List<DefaultDataImgEntity>){
            binding.setFirstEntity(data.lobbys[0] as DefaultDataEntity)
            binding.setSecondEntity(data.lobbys[1] as DefaultDataEntity)

            val gameKind0 = (data.lobbys[0] as DefaultDataEntity).gameKind

            // default img info: (imgCode, gameKind, imgIndex:-1, imgUrl)
            // if no related image data, use default data
            val relatedImgEntity0 = images.firstOrNull { gameKind0 == it.gameKind && it.imgIndex == 0 }

            // Same choice as in the middle card: prefer the images entry for this gameKind at
            // imgIndex 0, else build one from the first img entry with imgIndex -1, else null.
            val defaultDataImgEntity0 =
                if(relatedImgEntity0 != null)
                    relatedImgEntity0
                else{
                    val imgUrl = (data.lobbys[0] as DefaultDataEntity).img
                    if (imgUrl == null || imgUrl.isEmpty())
                        null
                    else
                        DefaultDataImgEntity(gameKind0 + "_0", gameKind0, -1, imgUrl[0])
                }


            val gameKind1 = (data.lobbys[1] as DefaultDataEntity).gameKind

            // default img info: (imgCode, gameKind, imgIndex:-1, imgUrl)
            // if no related image data, use default data
            val relatedImgEntity1 = images.firstOrNull { gameKind1 == it.gameKind && it.imgIndex == 0 }

            // Same image choice for the right card, keyed by its own gameKind.
            val defaultDataImgEntity1 =
                if(relatedImgEntity1 != null)
                    relatedImgEntity1
                else{
                    val imgUrl = (data.lobbys[1] as DefaultDataEntity).img
                    if (imgUrl == null || imgUrl.isEmpty())
                        null
                    else
                        DefaultDataImgEntity(gameKind1 + "_0", gameKind1, -1, imgUrl[0])
                }

            // Only the first label whose gameKind matches is used, so duplicate labels for one
            // game are ignored.
            val label0 = labels.firstOrNull { it.gameKind == gameKind0 }
            val label1 = labels.firstOrNull { it.gameKind == gameKind1 }

            if (label0 != null) {
                // "hot", "new" and "event" each choose a drawable; the icon is made visible
                // whenever a matching label exists, and hidden otherwise so recycled rows drop
                // stale icons.
                when(label0.type){
                    "hot" -> binding.ivLeftIconLabel.setImageResource(R.drawable.hot)
                    "new" -> binding.ivLeftIconLabel.setImageResource(R.drawable.news)
                    "event" -> binding.ivLeftIconLabel.setImageResource(R.drawable.event)
                }
                binding.ivLeftIconLabel.visibility = View.VISIBLE
            }
            else
                binding.ivLeftIconLabel.visibility = View.GONE

            // Right-card label handling mirrors the left card but uses the right icon view.
            if (label1 != null) {
                when(label1.type){
                    "hot" -> binding.ivRightIconLabel.setImageResource(R.drawable.hot)
                    "new" -> binding.ivRightIconLabel.setImageResource(R.drawable.news)
                    "event" -> binding.ivRightIconLabel.setImageResource(R.drawable.event)
                }
                binding.ivRightIconLabel.visibility = View.VISIBLE
            }
            else
                binding.ivRightIconLabel.visibility = View.GONE

            // Image entities are set after the label icons; either may be null when no image
            // source exists.
            binding.setFirstImgEntity(defaultDataImgEntity0)
            binding.setSecondImgEntity(defaultDataImgEntity1)

            // Each container gets its own listener bound to lobby index 0 or 1, replaced on every
            // bind.
            binding.firstContainer.setOnClickListener( SmallTwoLeftClickListener(data,viewModel) )
            binding.secondContainer.setOnClickListener( SmallTwoRightClickListener(data,viewModel) )
        }

        /**
         * click specific game
         */
        class SmallTwoLeftClickListener(private val data: LayoutHomePanel, private val viewModel: MainViewModel): View.OnClickListener{
            override fun onClick(view: View) {
                // Unlike the middle card, small cards always report the click before calling
                // `goLobby` with only the gameKind.
                AnalyticsTracker.trackPromoteGameClick((data.lobbys[0] as DefaultDataEntity).gameKind)
                viewModel.goLobby((data.lobbys[0] as DefaultDataEntity).gameKind)
            }
        }

        /**
         * click specific game
         */
        class SmallTwoRightClickListener(private val data: LayoutHomePanel, private val viewModel: MainViewModel): View.OnClickListener{
            override fun onClick(view: View) {
                // Same as the left listener but reads the second lobby entry.
                AnalyticsTracker.trackPromoteGameClick((data.lobbys[1] as DefaultDataEntity).gameKind)
                viewModel.goLobby((data.lobbys[1] as DefaultDataEntity).gameKind)
            }
        }
    }
}
