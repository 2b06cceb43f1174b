package app.hall

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewPagerController

/** One site (hall group) of the table screen: a vertical pager of its tables. */
class SiteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var controller: ViewPagerController? = null
}
