/*
 * Builds and fills a card that shows two games side by side. create inflates
 * CardSmallTwoItemBinding and wraps it in the holder. bindData reads the first two entries of
 * defaultData and picks a cover image and a label badge for each. It pushes these into the
 * binding, then attaches FirstCardClickListener and SecondCardClickListener to the two containers,
 * so each half opens its own game.
 */
package app.ui.home.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.binding.CardSmallTwoItemBinding
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.gameLabelInfo.ActivityLabelEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.home.HomeCategoryViewModel
import com.game6.`in`.r1.R

/**
 * 卡片種類：小型兩個遊戲 Holder
 */
class SmallTwoItemCardHolder(
    binding: ViewDataBinding
) : CardHolder(binding) {

    companion object {
        fun create(parent: ViewGroup): SmallTwoItemCardHolder {
            // Passing parent supplies layout params, and false keeps the view out of parent for
            // now; the caller adds it later.
            val binding = CardSmallTwoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SmallTwoItemCardHolder(binding)
        }
    }

    /**
     * 綁定資料到 LayoutCardSmallTwoItem
     */
    override fun bindData(
        defaultData: List<DefaultDataEntity>,
        homeCategoryViewModel: HomeCategoryViewModel,
        mainViewModel: MainViewModel,
        labelList: List<ActivityLabelEntity>,
        defaultDataImg: List<DefaultDataImgEntity>
    ) {
        // The cast throws if the holder was built around any other binding type, so create is the
        // expected way to build one.
        val binding = binding as CardSmallTwoItemBinding
        binding.setMainViewModel(mainViewModel)

        // 取得圖片資料
        val firstImg = defaultDataImg.find { 
            it.gameKind == defaultData[0].gameKind && it.imgIndex == 0 
        } ?: defaultData[0].img?.getOrNull(0)?.let { 
            // This is the fallback when no entry with imgIndex 0 matches: img[0] is wrapped with
            // the id "<gameKind>_0" and -1, so gameKind 12 gives "12_0". A null or empty img list
            // yields null.
            DefaultDataImgEntity("${defaultData[0].gameKind}_0", defaultData[0].gameKind, -1, it) 
        }
        
        // This is the same lookup for the second game. Both sides need defaultData to hold at
        // least two entries, or indexing throws.
        val secondImg = defaultDataImg.find { 
            it.gameKind == defaultData[1].gameKind && it.imgIndex == 0 
        } ?: defaultData[1].img?.getOrNull(0)?.let { 
            DefaultDataImgEntity("${defaultData[1].gameKind}_0", defaultData[1].gameKind, -1, it) 
        }

        // 設定遊戲資訊
        binding.setFirstEntity(defaultData[0])
        binding.setSecondEntity(defaultData[1])
        // Either image entity may be null when neither source has an image, and the binding
        // receives that null unchanged.
        binding.setFirstImgEntity(firstImg)
        binding.setSecondImgEntity(secondImg)

        // 設定標籤圖示
        val firstLabel = labelList.find { it.gameKind == defaultData[0].gameKind }
        // find returns the first label whose gameKind matches, so later labels for the same game
        // are ignored.
        val secondLabel = labelList.find { it.gameKind == defaultData[1].gameKind }
        
        if (firstLabel != null) {
            // Only hot, new and event map to a drawable. For any other type nothing is set, and
            // the icon is shown with whatever image it already holds.
            when (firstLabel.type) {
                "hot" -> binding.ivLeftIconLabel.setImageResource(R.drawable.hot)
                "new" -> binding.ivLeftIconLabel.setImageResource(R.drawable.news)
                "event" -> binding.ivLeftIconLabel.setImageResource(R.drawable.event)
            }
            binding.ivLeftIconLabel.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a game without a label leaves no empty badge space.
            binding.ivLeftIconLabel.visibility = View.GONE
        }

        if (secondLabel != null) {
            when (secondLabel.type) {
                "hot" -> binding.ivRightIconLabel.setImageResource(R.drawable.hot)
                "new" -> binding.ivRightIconLabel.setImageResource(R.drawable.news)
                "event" -> binding.ivRightIconLabel.setImageResource(R.drawable.event)
            }
            binding.ivRightIconLabel.visibility = View.VISIBLE
        } else {
            binding.ivRightIconLabel.visibility = View.GONE
        }

        // 設定點擊監聽器（左右小卡各自獨立）
        binding.firstContainer.setOnClickListener(
            FirstCardClickListener(defaultData, mainViewModel)
        )
        // Each listener gets the whole list and picks its own index when tapped.
        binding.secondContainer.setOnClickListener(
            SecondCardClickListener(defaultData, mainViewModel)
        )
    }
}
