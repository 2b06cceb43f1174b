package bbin.mobile.xbb.application.mvvm

import app.roadmap.core.TableStateHolder

/** Where the live views reach the table screen's shared state. */
object Activities {
    fun getTableStatePresenter() = TableStateHolder.instance
}
