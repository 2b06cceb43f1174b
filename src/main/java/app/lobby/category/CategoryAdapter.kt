/*
 * Single-selection list of category strings that highlights one row at a time. selectedPosition
 * starts at -1, is set by the first bound row that equals gameKind, and then follows taps. A tap
 * refreshes the old and new rows and passes the category to the listener, so setItemClickListener
 * must be called before any tap.
 */
package app.lobby.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.casino.CasinoViewModel

abstract class CategoryAdapter(
    private val casinoList: List<String>,
    private val mainViewModel: MainViewModel,
    private val viewModel: CasinoViewModel,
    private val gameKind: String
) : RecyclerView.Adapter<CategoryViewHolder>() {

    private var selectedPosition = -1

    private lateinit var listener: CategoryClickListener

    override fun getItemCount(): Int = casinoList.size

    fun setItemClickListener(itemClickListener: CategoryClickListener) {
        listener = itemClickListener
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.binding.rootLayout.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                //刷新之前选中的项
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition)
                }
                // This is stored before notifyItemChanged so that the rebind sees this row as
                // selected.
                selectedPosition = holder.layoutPosition
                notifyItemChanged(holder.layoutPosition)
                listener.onCategoryClick(casinoList[position])
            }
        })
        var isInitSelect = false
        if (selectedPosition == -1) {
            // Once a match sets selectedPosition, later binds take the else branch; for example,
            // if gameKind is at index 2, row 2 is selected when it is bound.
            if (casinoList[position] == gameKind) {
                isInitSelect = true
                selectedPosition = position
            }
            holder.bind(isInitSelect, casinoList[position], mainViewModel, viewModel)
        }else{
            isInitSelect = position == selectedPosition
            holder.bind(isInitSelect, casinoList[position], mainViewModel, viewModel)
        }
    }

}
