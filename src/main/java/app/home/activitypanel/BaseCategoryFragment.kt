package app.home.activitypanel

import app.home.category.HomeCardListFragment

/**
 * A home category page of game cards: the list is set up when the view is made, the category's
 * games are observed once the adapter stands, and the subclass may set the list up again later.
 */
abstract class BaseCategoryFragment : HomeCardListFragment() {

    abstract fun setupRecycler()

    abstract fun observeCategoryData()

    open fun observeAppInfo() {}

    override fun initViews() = setupRecycler()

    override fun initAdapter() {
        observeCategoryData()
        observeAppInfo()
    }
}
