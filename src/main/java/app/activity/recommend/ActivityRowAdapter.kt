/*
 * Supplies the vertical list of rows, each a RecommendRowViewHolder with its own horizontal list.
 * The tab type string picks the data: when it equals HomeTab.Recommend's name rows come from
 * recommendRows, otherwise from activityRows. setTabType does not redraw, so it should come before
 * the row setter, whose notifyDataSetChanged does. All rows share one RecycledViewPool so inner
 * holders can be reused across rows.
 */
package app.activity.recommend

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.HomeTab
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.source.local.recommend.RecommendEntity
import bbin.mobile.viewmodel.activity.MainViewModel

class ActivityRowAdapter(private val viewModel: MainViewModel) :
    RecyclerView.Adapter<RecommendRowViewHolder>() {
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    private var recommendRows: ArrayList<List<RecommendEntity>> = ArrayList()
    private var activityRows: List<ActivityListResponse.ActivityEntity> = ArrayList()
    /**
     * Left empty until set, which selects activity rows.
     */
    private var tabType: String = ""
    fun setTabType(tabType: String) {
        this.tabType = tabType
    }

    override fun getItemCount(): Int {
        if (tabType == HomeTab.Recommend.name) {
            return recommendRows.size
        }
        return activityRows.size
    }

    override fun onBindViewHolder(holder: RecommendRowViewHolder, i: Int) {
        if (tabType == HomeTab.Recommend.name) {
            holder.bind(
                recommendList = recommendRows[i],
                recycledViewPool = recycledViewPool,
                mainViewModel = viewModel,
                type = tabType
            )
        } else {
            // 1-based position of this row among the rows sharing its game kind
            val index = activityRows.mapIndexedNotNull { j, activityEntity ->
                if (activityEntity.gameKind == activityRows[i].gameKind && j <= i) {
                    j
                } else {
                    null
                }
            }.size

            val kindSize =
                activityRows.filter { p -> p.gameKind == activityRows[i].gameKind }.size
            // Only kinds shared by more than one row get a number; for kinds [A, B, A, A] at i =
            // 3, index is 3 and kindSize is 3, while the single B row gets no number.
            if (kindSize > 1) {
                holder.bind(
                    activity = activityRows[i],
                    recycledViewPool = recycledViewPool,
                    mainViewModel = viewModel,
                    recommendIndex = index,
                    type = tabType
                )
            } else {
                holder.bind(
                    activity = activityRows[i],
                    recycledViewPool = recycledViewPool,
                    mainViewModel = viewModel,
                    type = tabType
                )
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): RecommendRowViewHolder {
        return RecommendRowViewHolder.create(viewGroup)
    }

    /**
     * Keeps the given list reference and redraws all rows.
     */
    fun setRecommendRows(dataList: ArrayList<List<RecommendEntity>>) {
        recommendRows = dataList
        notifyDataSetChanged()
    }

    fun setActivityRows(activityWithGamesList: List<ActivityListResponse.ActivityEntity>) {
        activityRows = activityWithGamesList
        notifyDataSetChanged()
    }
}
