/*
 * Adds screen-level behaviour on top of permission handling. It keeps the host BaseActivity while
 * attached and routes the view model's warnings to the activity-scoped main view model. On each
 * resume it hides the keyboard and applies the orientation declared by an OrientationLock
 * annotation on the concrete class. Warning observation starts in onCreate with the fragment as
 * owner, so it lasts for the fragment's whole life rather than one view. The activity helpers do
 * nothing when no BaseActivity is attached.
 */
package app.ui.base2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.orientation.Orientation
import app.orientation.OrientationLock
import app.orientation.OrientationSetter
import app.viewmodel.BaseViewModel
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.ui.activity.BaseActivity
import com.game6.`in`.r1.R
import timber.log.Timber
import java.util.HashMap

abstract class ScreenFragment<T : ViewDataBinding, V : BaseViewModel> : PermissionFragment<T, V>() {

    // 把activity轉換成BaseActivity
    private var activity: BaseActivity<*>? = null

    private var viewCache: HashMap<Any, View?>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity<*>) {
            this.activity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //在ScreenFragment 內置一些Event或監聽
        observeMessages()
    }

    override fun onDestroy() {
        hideActivityLoading()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Turns off the activity's loading flag so it is not left showing after this screen's view
        // is torn down.
        activity?.loading = false
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDetach() {
        activity = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        hideActivityLoading()
        applyOrientation()
    }

    protected fun applyOrientation(){
        // Reads the annotation from the runtime subclass, so a fragment without it leaves the
        // activity's orientation untouched.
        val anno = this.javaClass.getAnnotation(OrientationLock::class.java)
        if(null != anno){
            val orientationSet = anno.option.toList()
            Timber.d("${this.javaClass.simpleName} has: $orientationSet")
            val target = OrientationSetter()
            // Each listed option is applied to one OrientationSetter in array order. The resulting
            // value is set on the activity once, after the loop.
            orientationSet.forEach {
                when(it){
                    Orientation.PORTRAIT -> target.portrait()
                    Orientation.LANDSCAPE -> target.landscape()
                    Orientation.V4_PORTRAIT -> target.v4Portrait()
                    Orientation.V4_LANDSCAPE -> target.v4Landscape()
                    else -> {
                    }
                }
            }
            requireActivity().requestedOrientation = target.requestedOrientation()
        }
    }

    /**
     * 設置ToolbarConfig
     */
    protected fun setToolbarConfig(config: ToolBarConfig) {
        toolbarViewModel.setToolBarConfig(config)
    }

    /**
     * Asks the host BaseActivity, if attached, to hide the keyboard.
     */
    protected fun hideActivityLoading() {
        activity?.let {
            it.hideKeyboard()
        }
    }

    /**
     * Null while the fragment is not added, so callers must handle a missing controller.
     */
    val navController: NavController?
        get() = if (isAdded) findNavController() else null

    /**
     * Forwards the view model's warnings to the main view model, falling back to the
     * system message title when none is given.
     */
    private fun observeMessages() {
        baseViewModel.run {
            // Observed with the fragment as owner, not its view, because this runs in onCreate
            // before any view exists.
            warningLiveData.observe(this@ScreenFragment, Observer {
                // content is required and a missing entry throws. title falls back to the
                // SystemMsg string when null or blank, and cbConfirm is passed on as is.
                val content = it["content"]!!
                val title = if (it["title"].isNullOrBlank()) getString(R.string.SystemMsg) else it["title"]
                mainViewModel.showWarningEvent(content, title!!, it["cbConfirm"])
            })
        }
    }

    protected fun getBaseActivity(): BaseActivity<*>? {
        return activity
    }

    protected fun isLoading(): Boolean {
        // Reports false when no BaseActivity is attached.
        return activity?.let { it.loading } ?: false
    }

    protected fun setLoadingVisible(show: Boolean) {
        activity?.loading = show
    }

    protected fun showMessage(msg: String) {
        activity?.showSnackbar(msg)
    }

    /**
     * Clears the cached views.
     */
    override fun clearViewCache() {
        viewCache?.clear()
    }
}
