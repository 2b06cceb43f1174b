/*
 * Declares how a tab's screen fragment is built from its id and an optional Boolean.
 */
package app.password.editor

import app.ui.base2.ScreenFragment

interface FragmentFactory {
    fun createFragment(
        tabId: Int,
        mutableLiveData: Boolean?
    ): ScreenFragment<*, *>
}
