/*
 * Builds a home grid-list page for one category, storing the category number under the "category"
 * argument key.
 */
package app.home.activitypanel

import android.os.Bundle
import app.home.category.HomeGridListFragment

class CategoryPageFragment : HomeGridListFragment() {

    companion object {
        fun newInstance(category: Int) = CategoryPageFragment().apply {
            arguments = Bundle().apply {
                putInt("category", category)
            }
        }
    }

}
