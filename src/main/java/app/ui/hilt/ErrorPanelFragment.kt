/*
 * Configures the error panel with no path color and pattern_lock_fail for warnings.
 */
package app.ui.hilt

import com.game6.`in`.r1.R

class ErrorPanelFragment : HiltErrorPanelFragment() {

    companion object Factory {

        fun create(): ErrorPanelFragment {
            return ErrorPanelFragment()
        }
    }

    /**
     * Null means no path color resource is supplied.
     */
    override fun getPathColorResId(): Int? = null

    override fun getWarningColorResId() = R.color.pattern_lock_fail

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
