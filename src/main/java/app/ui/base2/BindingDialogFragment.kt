/*
 * Gives dialog fragments a data-binding base. The subclass supplies a layout, a binding variable
 * id and a view-model class. The base inflates the layout in onCreateView, then in onViewCreated
 * binds the lazily created view model to that variable, with this fragment as lifecycle owner. The
 * binding exists only between onCreateView and onDestroyView. The host activity is kept only while
 * the fragment is attached, and only when it is a BaseActivity.
 */
package app.ui.base2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import bbin.mobile.ui.activity.BaseActivity
import timber.log.Timber
import java.util.HashMap

abstract class BindingDialogFragment<T : ViewDataBinding, V : BaseViewModel> : DialogFragment() {

    // 把activity轉換成BaseActivity
    private var activity: BaseActivity<*>? = null

    abstract fun getViewModelClass(): Class<V>

    /**
     * Scoped to this dialog rather than its activity, so the view model is created on first access
     * and held by this fragment's ViewModelStore.
     */
    protected val viewModel: V by lazy { ViewModelProvider(this).get(getViewModelClass()) }

    var binding: T? = null
    private var viewCache: HashMap<Any, View?>? = null

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun getBindingVariableId(): Int

    fun requireBinding(): T {
        // Throws when called before onCreateView or after onDestroyView, because binding is null
        // outside that window.
        return binding!!
    }

    val viewDataBinding: T get() = requireBinding()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is BaseActivity<*>) {
            // Set only when the host is a BaseActivity; otherwise it stays null and hideLoading
            // does nothing.
            this.activity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Nulling the binding here means the inflated view tree is not held once the view is gone.
        binding = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDetach() {
        activity = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first access to viewModel creates it, so the view model exists by the time the
        // layout's expressions run.
        requireBinding().setVariable(getBindingVariableId(), viewModel)
        requireBinding().lifecycleOwner = this
        requireBinding().executePendingBindings()
        Timber.tag("debug_tag").d("onViewCreated $this")
    }

    /**
     * Asks the host BaseActivity, if attached, to hide the keyboard.
     */
    fun hideLoading() {
        activity?.hideKeyboard()
    }

    /**
     * Clears the cached views.
     */
    protected open fun clearViewCache() {
        viewCache?.clear()
    }
}
