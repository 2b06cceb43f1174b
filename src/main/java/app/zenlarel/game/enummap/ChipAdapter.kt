/*
 * Backs a RecyclerView of chips and tracks which chips the user has flipped from their stored
 * selection state. Positions are mapped to names through positionNames, and names are mapped to
 * ChipItem through itemsByName. Names in selectedNames invert item.isSelected when a row is drawn
 * or clicked. The chips "custom1" and "custom2" open CustomChipDialog instead of toggling. Every
 * click emits true on TableStateHolder.chipsOpen.
 */
package app.zenlarel.game.enummap

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.TextUtils2
import app.animation.setViewVisible
import app.roadmap.core.TableStateHolder
import app.common.game.ui.core.format.AmountFormatter
import com.rd7.xbb_game.R

class ChipAdapter : RecyclerView.Adapter<ChipViewHolder> {
    var context: Context
    /**
     * Its size is the item count, so positionNames must map every position from 0 to size-1 to a
     * key present here. Otherwise the item!! in onBindViewHolder throws.
     */
    var itemsByName: Map<String, ChipItem> = LinkedHashMap()
    var positionNames: Map<Int, String> = LinkedHashMap()
    /**
     * Keeps the last holder bound at each position; getHolder reads it.
     */
    var holdersByPosition: MutableMap<Int, ChipViewHolder> = LinkedHashMap()
    /**
     * Contains the names whose displayed selection is the opposite of item.isSelected.
     */
    val selectedNames = ArrayList<String>()

    override fun getItemCount(): Int {
        return itemsByName.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {

        val v = LayoutInflater.from(context)
            .inflate(R.layout.setting_chip_item, parent, false)

        val holder = ChipViewHolder(v)

        holder.chipText = v.findViewById(R.id.chipText)
        holder.chipButton = v.findViewById(R.id.chipBtn)
        holder.okImage = v.findViewById(R.id.okImg)
        holder.addImage = v.findViewById(R.id.addImg)

        return holder
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val item = itemsByName[positionNames[position]]
        holdersByPosition[position] = holder

        // Makes RecyclerView stop reusing this holder, so the entry stored in holdersByPosition
        // keeps showing the same position.
        holder.setIsRecyclable(false)

        val chipBtn = holder.chipButton
        // ChipItem.count is used as the drawable resource id for the chip image.
        chipBtn.setImageResource(item!!.count)

        if(item.name == "custom1" || item.name == "custom2"){

            // Acts as an XOR: if isSelected is false and the name is in selectedNames, the chip is
            // shown selected, at full alpha, with the ok mark.
            val isSelected = if (selectedNames.contains(item.name)) {
                !item.isSelected
            } else {
                item.isSelected
            }

            chipBtn.alpha = if (isSelected) 1f else 0.5f
            setViewVisible(holder.okImage, isSelected)
            setViewVisible(holder.addImage, !isSelected)

            var placehodlerTxt: String? = null
            // A minBet of zero shows a placeholder label. The label is also passed to the dialog,
            // and stays null when an amount exists.
            if (item.minBet != 0L) {
                holder.chipText.text = AmountFormatter.format(item.minBet)
            } else {
                placehodlerTxt = if(item.name == "custom1")
                    context.resources.getString(R.string.setting_good_road_custom1)
                else
                    context.resources.getString(R.string.setting_good_road_custom2)
                placehodlerTxt = TextUtils2.toUpperFirstWord(placehodlerTxt!!)
                holder.chipText.text = placehodlerTxt
            }

            chipBtn.setOnClickListener {

                val customAmountPickerDialog = CustomChipDialog(item.name, item.minBet, placehodlerTxt)

                val fragmentManager: FragmentManager =
                    (context as FragmentActivity).supportFragmentManager

                customAmountPickerDialog.show(fragmentManager, "")
                // Publish event That chips List Visible
                TableStateHolder.getInstance().chipsOpen.onNext(true)
            }
        }else{

            // Determine is item selected
            val isSelected = if (selectedNames.contains(item.name)) {
                !item.isSelected
            } else {
                item.isSelected
            }

            chipBtn.alpha = if (isSelected) 1f else 0.5f
            holder.chipText.text = item.name
            setViewVisible(holder.okImage, isSelected)

            chipBtn.setOnClickListener {

                // Toggles first, so the XOR below yields the new state and the row is updated
                // without rebinding.
                toggleSelection(item.name)
                val sel = if (selectedNames.contains(item.name)) {
                    !item.isSelected
                } else {
                    item.isSelected
                }
                chipBtn.alpha = if (sel) 1f else 0.5f
                setViewVisible(holder.okImage, sel)

                // Publish event That chips List Visible
                TableStateHolder.getInstance().chipsOpen.onNext(true)
            }
        }
    }

    /**
     * Clears All Selected Chips
     */
    fun clearSelection(){
        selectedNames.clear()
    }

    /**
     * Marks a chip as toggled or not toggled
     * @param name, String chip name
     * @param toChange, Boolean true removes the name from the toggled names, false adds it
     */
    fun setSelected(name: String, toChange: Boolean) {
        // Passing true removes the name, and passing false adds it only if it is absent, so the
        // list never holds duplicates.
        if (toChange) {
            selectedNames.remove(name)
        } else {
            if (!selectedNames.contains(name))
                selectedNames.add(name)
        }
    }

    /**
     * Toggles Chip selection
     * @param name, String chip name
     */
    fun toggleSelection(name: String) {
        // Flips membership, which flips the displayed state on the next bind or click.
        if (selectedNames.contains(name)) {
            selectedNames.remove(name)
        } else {
            selectedNames.add(name)
        }
    }

    /**
     * Returns null for a position that has not been bound yet.
     */
    fun getHolder(position: Int): ChipViewHolder? {
        return holdersByPosition[position]
    }

    /**
     * Stores the given context and maps, which then serve getItemCount and onBindViewHolder.
     */
    constructor(
        context: Context,
        data: Map<String, ChipItem>,
        positionMap: Map<Int, String>
    ) : super() {
        this.context = context
        itemsByName = data
        positionNames = positionMap
        context.getSharedPreferences("System", 0) // 0 - for private mode

    }
}
