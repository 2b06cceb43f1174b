/*
 * Shows casino category entries in a RecyclerView grid, where each cell uses the CasinoGameBinding
 * layout. Callers set the column count and then the list. onCreateViewHolder asks the factory held
 * in the holder's companion to inflate a cell sized from the parent's width and that count.
 * onBindViewHolder then fills the cell from the entity at that position. A click on a cell hands
 * MainViewModel two callbacks through checkLogin: one opens the game, the other navigates to the
 * login screen.
 */
package app.home.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CasinoGameBinding
import app.util.dp2px
import app.util.getDimen
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R

class CasinoCategoryAdapter(private val viewModel: MainViewModel) :
    RecyclerView.Adapter<CasinoCategoryAdapter.CategoryViewHolder>() {

    private var categories: List<CasinoCategoryEntity> = emptyList()
    /**
     * Read only when a holder is created, so changing it after cells exist affects only holders
     * made later; it defaults to three.
     */
    private var columnCount = 3

    /**
     * Returns this adapter so the call can be chained before setCategories.
     */
    fun setColumnCount(
        count: Int
    ): CasinoCategoryAdapter {
        this.columnCount = count
        return this
    }

    fun setCategories(
        gameList: List<CasinoCategoryEntity>
    ) {
        categories = gameList
        // Replaces the whole list reference and redraws every row, with no per-item diffing.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categories.size
    }


    class CategoryViewHolder(
        private val binding: CasinoGameBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            gameEntity: CasinoCategoryEntity,
            mainViewModel: MainViewModel
        ) {
            // Set đường dẫn icon
            binding.setButtonText(gameEntity.iconPathUrl)
            // Set các text khác
            binding.setTitleText(gameEntity.appName)
            binding.setSubtitleText(gameEntity.gameHall)
            binding.setAmountText(gameEntity.gameStatus)

            // Xử lý click trên rootLayout
            binding.rootLayout.setOnClickListener(CategoryClickListener(mainViewModel, gameEntity))
        }

        class CategoryViewHolderFactory() {
            fun create(
                parent: ViewGroup,
                columnCount: Int
            ): CategoryViewHolder {

                // Side padding is (width - iconSize × columnCount) / (columnCount × 2). For
                // example, a 1080 px parent, a 240 px icon and three columns give (1080 - 720) / 6
                // = 60 px per side. columnCount must be above zero because it is a divisor, and
                // the width is the parent's width at creation time.
                val width = parent.width
                val context = parent.context
                val iconSize = context.getDimen(R.dimen.home_game_icon_size)

                // Chia đều khoảng trống còn lại cho hai bên mỗi cột
                val visualPadding = (width - iconSize * columnCount) / ( columnCount * 2)

                val binding = CasinoGameBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.rootLayout.setPadding(visualPadding,0, visualPadding, context.dp2px(10f))
                // The icon and the name text share iconSize, so the name is exactly as wide as the
                // icon.
                binding.arrowImage.layoutParams.height = iconSize
                binding.arrowImage.layoutParams.width = iconSize
                binding.nameText.layoutParams.width = iconSize
                return CategoryViewHolder(binding)
            }

        }

        companion object {
            /**
             * A single factory instance serves every holder; it keeps no state.
             */
            val creator = CategoryViewHolderFactory()
        }

        class CategoryClickListener(
            private val mainViewModel: MainViewModel,
            private val gameEntity: CasinoCategoryEntity,
        ) : View.OnClickListener {

            override fun onClick(v: View) {
                mainViewModel.checkLogin(loginEvent = {
                    mainViewModel.openGame(entity = gameEntity)
                }, notLoginEvent = {
                    mainViewModel.navigate(R.id.action_mainTabFragment_to_loginFragment)
                })
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {

        return CategoryViewHolder.creator.create(parent, columnCount)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position], viewModel)
    }
}
