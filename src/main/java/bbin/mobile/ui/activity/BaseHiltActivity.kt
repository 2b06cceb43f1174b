/*
 * Inflates the shared activity_main layout through data binding in onCreate and binds the
 * activity-scoped MainViewModel to it. Toolbar and bottom drawer view models are created lazily on
 * first access and, like the main one, are retained by ViewModelProvider across configuration
 * changes.
 */
package bbin.mobile.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import bbin.mobile.viewmodel.activity.BottomDrawerViewModel
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.activity.ToolbarViewModel
import com.game6.`in`.r1.R

abstract class BaseHiltActivity<T: ViewDataBinding> : AppCompatActivity() {

    // Data binding variable that receives the main view model
    val variableId: Int = 136
    val layoutId: Int = R.layout.activity_main
    val mainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    val toolbarViewModel by lazy { ViewModelProvider(this)[ToolbarViewModel::class.java] }
    val bottomDrawerViewModel by lazy { ViewModelProvider(this)[BottomDrawerViewModel::class.java] }
    lateinit var viewDataBinding: T

    /**
     * Called when the activity is first created.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, layoutId)
        // Unchecked cast under type erasure: a wrong T surfaces only where the concrete binding
        // type is used.
        viewDataBinding = binding as T
        viewDataBinding.setVariable(variableId, mainViewModel)
        // Lets LiveData in binding expressions update with this activity's lifecycle;
        // executePendingBindings then applies the values immediately.
        viewDataBinding.lifecycleOwner = this
        viewDataBinding.executePendingBindings()
    }
}
