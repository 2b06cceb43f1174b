/*
 * Callback that receives the category string of the tapped row.
 */
package app.lobby.category

interface CategoryClickListener {
    fun onCategoryClick(category: String)
}
