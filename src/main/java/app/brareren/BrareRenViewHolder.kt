/*
 * Caches the four child views of a road-pattern row; each field stays null until BrareRenAdapter's
 * onCreateViewHolder assigns it.
 */
package app.brareren

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bbin.mobile.xbb.application.mvvm.views.brareren.ArrowView

class BrareRenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var roadSettingImage: ImageView? = null
    var settingCheckBox: CheckBox? = null
    var roadTypeText: TextView? = null
    var arrowView: ArrowView? = null
}
