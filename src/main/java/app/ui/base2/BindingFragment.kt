/*
 * Gives ordinary fragments a data-binding base. onCreateView inflates the subclass's layout, binds
 * the fragment-scoped view model to the subclass's variable id, sets this fragment as lifecycle
 * owner and flushes pending bindings before returning the root. Three activity-scoped view models
 * are also exposed, shared with the other fragments of the same activity. The binding is cleared
 * in onDestroyView, so getBinding and viewDataBinding throw outside the view's lifetime.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import bbin.mobile.viewmodel.activity.BottomDrawerViewModel
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.activity.ToolbarViewModel
import java.util.HashMap

abstract class BindingFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment() {


    abstract val viewModelClass: Class<V>

    /**
     * Created lazily on first use; onCreateView reads it, so it always exists before the view is
     * shown.
     */
    val baseViewModel: V by lazy { ViewModelProvider(this).get(viewModelClass) }

    val mainViewModel by activityViewModels<MainViewModel>()
    val toolbarViewModel by activityViewModels<ToolbarViewModel>()
    val bottomDrawerViewModel by activityViewModels<BottomDrawerViewModel>()

    private var binding: T? = null
    private var viewCache: HashMap<Any, View?>? = null

    @get:LayoutRes
    protected abstract val layoutId: Int

    protected abstract val bindingVariableId: Int

    protected fun getBinding(): T {
        // Throws if called before onCreateView or after onDestroyView.
        return binding!!
    }

    val viewDataBinding: T get() = getBinding()
    val viewModel: V get() = baseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding!!.setVariable(bindingVariableId, baseViewModel)
        binding!!.lifecycleOwner = this
        // Runs the bindings at once so the returned root already shows the view model's values.
        binding!!.executePendingBindings()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        clearViewCache()
    }

    /**
     * Clears the cached views.
     */
    protected open fun clearViewCache() {
        viewCache?.clear()
    }

}
