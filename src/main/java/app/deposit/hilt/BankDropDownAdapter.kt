/*
 * Backs a bank spinner: the closed view and the drop-down rows inflate the same layout, keep its
 * label and icon in an ItemRowHolder stored as the view tag, show the bank name and load the bank
 * image with Glide. Entry 0 works as a header: its icon is never shown, and it is hidden and
 * disabled in the drop-down. Each bind clears the row's previous Glide target before a new load,
 * so a reused row does not get an image meant for an earlier bank.
 */
package app.deposit.hilt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import bbin.mobile.data.api.deposit.PayFastDepositResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.game6.`in`.r1.R

internal class BankDropDownAdapter(
    private val context: Context, dataList: List<PayFastDepositResponse.Bank>
) : BaseAdapter() {
    /**
     * Held as given; nothing replaces it, so getCount and every bind read this same list.
     */
    private var banks: List<PayFastDepositResponse.Bank> = dataList
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return banks.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: ItemRowHolder
        // A null convertView means there is no row to reuse, so one is inflated and gets its
        // holder as the tag; otherwise the tag already holds the holder made when that view was
        // inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.view_bank_drop_down_menu, parent, false)
            holder = ItemRowHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ItemRowHolder
        }
        holder.label.text = banks[position].name
        // The first entry is hidden from the drop-down list
        if (position == 0) {
            holder.label.setTextColor(Color.GRAY)
            holder.label.visibility = View.GONE
            holder.icon.visibility = View.GONE
        } else {
            // Rows are recycled, so a view last used for entry 0 comes back with label and icon
            // GONE; this branch makes them visible again.
            holder.label.setTextColor(Color.BLACK)
            holder.label.visibility = View.VISIBLE
            holder.icon.visibility = View.VISIBLE
        }
        // Cancels a load still pending on this reused row; a row moving from bank 3 to bank 5
        // would otherwise get bank 3's bitmap when that load finished.
        Glide.with(context).clear(holder.target)
        // A bank with an empty img_url shows the bundled default drawable, and no new Glide
        // request is started for it.
        if (banks[position].img_url.isEmpty()) {
            holder.icon.setImageResource(R.drawable.bank_default)
        } else {
            holder.target = Glide.with(context).asBitmap().load(banks[position].img_url)
                .placeholder(R.color.gray).into(DropDownImageTarget(holder))
        }
        return view
    }

    /**
     * Entry 0 cannot be picked from the drop-down.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: ItemRowHolder
        if (view == null) {
            view = inflater.inflate(R.layout.view_bank_drop_down_menu, parent, false)
            holder = ItemRowHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ItemRowHolder
        }
        holder.label.text = banks[position].name
        if (position == 0) {
            holder.icon.visibility = View.GONE
        } else {
            holder.icon.visibility = View.VISIBLE
        }
        Glide.with(context).clear(holder.target)
        if (banks[position].img_url.isEmpty()) {
            holder.icon.setImageResource(R.drawable.bank_default)
        } else {
            holder.target = Glide.with(context).asBitmap().load(banks[position].img_url)
                .placeholder(R.color.gray).into(ItemImageTarget(holder))
        }
        return view
    }

    /**
     * Finds the two views once per inflated row so later binds skip the lookup; target keeps the
     * current Glide request so the next bind can clear it.
     */
    private class ItemRowHolder(row: View?) {
        val label: TextView = row?.findViewById<TextView>(R.id.txtDropDownLabel) as TextView
        val icon: ImageView = row?.findViewById<ImageView>(R.id.imgDropDownMenuIcon) as ImageView
        var target: CustomTarget<Bitmap>? = null
    }

    private class ItemImageTarget(private val holder: ItemRowHolder) :
        CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            this.holder.icon.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    private class DropDownImageTarget(private val holder: ItemRowHolder) :
        CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            this.holder.icon.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
}
