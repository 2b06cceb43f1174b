/*
 * Shows product list entries in a RecyclerView grid with the same cell layout and sizing rule as
 * the category grid. The column count and the list are set from outside. Each created holder gets
 * side padding that splits the parent's spare width evenly. Binding copies the icon path, name,
 * hall and status into the cell. On a click, checkLogin receives two callbacks: one logs the game
 * to analytics and opens it, the other navigates to login.
 */
package app.home.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.ui.binding.CasinoGameBinding
import app.util.getDimen
import bbin.mobile.data.source.local.lobby.ProductListEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R

class GameListAdapter(private val viewModel: MainViewModel) :
    RecyclerView.Adapter<GameListAdapter.GameViewHolder>() {

    private var games: List<ProductListEntity> = emptyList()
    /**
     * Only consulted in onCreateViewHolder, so it must be set before cells are created to take
     * effect.
     */
    private var columnCount = 3

    fun setColumnCount(
        count: Int
    ): GameListAdapter {
        this.columnCount = count
        return this
    }

    fun setGames(
        gameList: List<ProductListEntity>
    ) {
        games = gameList
        // Swaps in the new list wholesale and redraws every row.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return games.size
    }


    class GameViewHolder(
        private val binding: CasinoGameBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            gameEntity: ProductListEntity,
            mainViewModel: MainViewModel
        ) {

            // Set đường dẫn icon
            binding.setButtonText(gameEntity.iconPathUrl)
            // Set các text khác
            binding.setTitleText(gameEntity.appName)
            binding.setSubtitleText(gameEntity.gameHall)
            binding.setAmountText(gameEntity.gameStatus)

            // Xử lý click trên rootLayout
            binding.rootLayout.setOnClickListener(GameClickListener(mainViewModel, gameEntity))
        }

        class GameViewHolderFactory() {
            fun create(
                parent: ViewGroup,
                columnCount: Int
            ): GameViewHolder {

                // Padding per side is (width - iconSize × columnCount) / (columnCount × 2). With
                // width 720, icon 160 and four columns, that is (720 - 640) / 8 = 10 px.
                val width = parent.width
                val context = parent.context
                val iconSize = context.getDimen(R.dimen.home_game_icon_size)

                // Chia đều khoảng trống còn lại cho hai bên mỗi cột
                val visualPadding = (width - iconSize * columnCount) / ( columnCount * 2)

                val binding = CasinoGameBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The bottom gap here comes from a dimension resource, not from converting 10 dp
                // at runtime.
                binding.rootLayout.setPadding(visualPadding,0, visualPadding, context.getDimen(R.dimen.dp_10))
                binding.arrowImage.layoutParams.height = iconSize
                binding.arrowImage.layoutParams.width = iconSize
                binding.nameText.layoutParams.width = iconSize
                return GameViewHolder(binding)
            }

        }

        companion object {
            val creator = GameViewHolderFactory()
        }

        class GameClickListener(
            private val mainViewModel: MainViewModel,
            private val gameEntity: ProductListEntity,
        ) : View.OnClickListener {

            override fun onClick(v: View) {

                // Analytics is recorded only in the logged-in callback and before openGame; a null
                // name or product type is sent as an empty string.
                mainViewModel.checkLogin(loginEvent = {
                    AnalyticsTracker.trackFishingGame(gameId = gameEntity.gameType, gameName = gameEntity.appName.orEmpty(), gameKind = gameEntity.productType.orEmpty())
                    mainViewModel.openGame(entity = gameEntity)
                }, notLoginEvent = {
                    mainViewModel.navigate(R.id.action_mainTabFragment_to_loginFragment)
                })

            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {

        return GameViewHolder.creator.create(parent, columnCount)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        holder.bind(games[position], viewModel)
    }
}
