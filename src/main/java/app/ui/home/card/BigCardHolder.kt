/*
 * Binds a large home card from the first entry of the data list, choosing its image by a
 * subclass-supplied index and its corner badge from the label list. The image comes from the image
 * list when an entry matches both the game kind and the index. Failing that, it is built from the
 * entry's own img list; otherwise no image is set. A click logs the game kind to analytics and
 * then opens that kind's lobby through MainViewModel.
 */
package app.ui.home.card

import android.view.View
import androidx.databinding.ViewDataBinding
import app.analytics.AnalyticsTracker
import app.ui.binding.DefaultCardItemBinding
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.gameLabelInfo.ActivityLabelEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.home.HomeCategoryViewModel
import com.game6.`in`.r1.R

abstract class BigCardHolder(binding: ViewDataBinding):
    CardHolder(binding) {
    /**
     * Supplied by subclasses; findImage uses it both to match imgIndex and to index the entry's
     * img list.
     */
    abstract fun getImageIndex() : Int
    override fun bindData(
        defaultData: List<DefaultDataEntity>,
        homeCategoryViewModel: HomeCategoryViewModel,
        mainViewModel: MainViewModel,
        labelList : List<ActivityLabelEntity>,
        defaultDataImg: List<DefaultDataImgEntity>,
    ) {
        // defaultData must hold at least one entry, and the binding must be a
        // DefaultCardItemBinding, or this cast throws.
        val cardBinding = binding as DefaultCardItemBinding
        cardBinding.setViewModel(mainViewModel)
        cardBinding.setEntity(defaultData[0])
        val imgData = findImage(defaultData, defaultDataImg)
        cardBinding.setEntity(defaultData[0])
        if(imgData !=null) {
            cardBinding.setImage(imgData)
        }

        val label = labelList.firstOrNull { it.gameKind ==  defaultData[0].gameKind}
        if(label !=null) {
            // Label types other than hot, new and event leave the view's previous drawable in
            // place but still make the badge visible.
            when(label.type) {
                "hot" -> {
                   cardBinding.leftImage.setImageResource(R.drawable.hot)
                }
                "new" -> cardBinding.leftImage.setImageResource(R.drawable.news)
                "event" -> cardBinding.leftImage.setImageResource(R.drawable.event)
            }

            cardBinding.leftImage.visibility = View.VISIBLE
        } else {
            cardBinding.leftImage.visibility = View.GONE
        }
        cardBinding.rootLayout.setOnClickListener(
            BigCardClickListener(
                defaultData,
                mainViewModel
            )
        )

    }

    fun findImage(
        dataList: List<DefaultDataEntity>,
        imgList: List<DefaultDataImgEntity>
    ) : DefaultDataImgEntity? {
        val imgEntity = imgList.firstOrNull { it.gameKind == dataList[0].gameKind && it.imgIndex == getImageIndex()}
        if(imgEntity != null) {
            return imgEntity
        } else {
            val imgItems = dataList[0].img
            // An index outside the bounds of img yields no image.
            if(imgItems != null && getImageIndex() in imgItems.indices) {
                // For example, game kind X and index 1 with an img list of three items give id
                // X_1, the same kind, -1 and img[1].
                return DefaultDataImgEntity(
                    dataList[0].gameKind +"_"+getImageIndex(),
                    dataList[0].gameKind,
                    -1,
                    imgItems[getImageIndex()]
                )
            }
        }
        return null

    }


    class BigCardClickListener(
        private val defaultData: List<DefaultDataEntity>,
        private val mainViewModel: MainViewModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsTracker.trackHomeGameClick(gameKind = defaultData[0].gameKind)
            mainViewModel.goLobby(defaultData[0].gameKind)
        }
    }
}
