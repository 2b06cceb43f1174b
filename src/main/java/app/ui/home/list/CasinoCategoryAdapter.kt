/*
 * Shows casino categories in a RecyclerView, and each row's click goes to a CasinoClickListener
 * that carries the view model, tab index and tab title. setMainViewModel and setTab only store
 * their values, and rows pick them up the next time they are bound. They should therefore be
 * called before setCategories triggers the redraw.
 */
package app.ui.home.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CasinoGameBinding
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity
import bbin.mobile.viewmodel.activity.MainViewModel

class CasinoCategoryAdapter : RecyclerView.Adapter<CasinoCategoryAdapter.CasinoCategoryViewHolder>() {

    private var categories: List<CasinoCategoryEntity> = emptyList()
    private var mainViewModel: MainViewModel? = null

    private var tabIndex: Int = 0
    private var tabTitle: String = ""

    override fun onBindViewHolder(holder: CasinoCategoryViewHolder, position: Int) {
        holder.bind(categories[position], mainViewModel, tabIndex, tabTitle)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * A null or empty list is ignored and the current rows stay; any other list replaces them and
     * redraws every row.
     */
    fun setCategories(categories: List<CasinoCategoryEntity>?) {
        if (!categories.isNullOrEmpty()) {
            this.categories = categories
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CasinoCategoryViewHolder {
        return CasinoCategoryViewHolder.create(parent)
    }

    fun setMainViewModel(mainViewModel: MainViewModel) {
        this.mainViewModel = mainViewModel
    }

    fun setTab(tabIndex: Int, tabTitle: String) {
        this.tabIndex = tabIndex
        this.tabTitle = tabTitle
    }

    class CasinoCategoryViewHolder(
        private val binding: CasinoGameBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object Factory {
            fun create(parent: ViewGroup): CasinoCategoryViewHolder {
                val binding = CasinoGameBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return CasinoCategoryViewHolder(binding)
            }
        }

        /**
         * Each bind installs a new listener, so a recycled row never keeps the previous entity. If
         * no view model was set, model is null and clicking the row does nothing.
         */
        fun bind(gameEntity: CasinoCategoryEntity, model: MainViewModel?, tabIndex: Int, tabTitle: String) {
            binding.buttonText = gameEntity.iconPathUrl
            binding.titleText = gameEntity.appName
            binding.subtitleText = gameEntity.gameHall

            binding.rootLayout.setOnClickListener(
                CasinoClickListener(model, gameEntity, tabIndex, tabTitle)
            )
        }
    }
}
