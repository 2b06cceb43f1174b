/*
 * Adds progress-dialog, keyboard, snackbar and LiveData event helpers on top of BaseHiltActivity,
 * whose onCreate sets up the binding before initView runs. Progress is shown and hidden through
 * the subclass-supplied controller, so a null controller turns both into no-ops.
 */
package bbin.mobile.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.common.Event
import app.common.EventObserver
import app.dialog2.BaseDialog
import com.google.android.material.snackbar.Snackbar

abstract class BaseActivity<T: ViewDataBinding> : BaseHiltActivity<T>() {

    var loading: Boolean = false

    fun showProgress() {
        controller?.showDialog()
    }

    fun hideKeyboard() {
        findViewById<View>(android.R.id.content)?.let { view ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding needs the token of a window the keyboard is attached to; the content root
            // view supplies it.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun hideProgress() {
        controller?.dismissDialog()
    }

    abstract fun initView()
    abstract fun bindData()

    abstract val controller: BaseDialog?

    /**
     * Called when the activity is first created.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView runs after super.onCreate, so viewDataBinding is already set; bindData is not
        // called here.
        initView()
    }

    fun observeEvent(event: LiveData<Event<Boolean>>) {
        event.observe(this, EventObserver(onEventUnhandledContent = { status ->
            if (status) {
                showProgress()
            } else {
                hideProgress()
            }
        }))
    }

    fun showSnackbar(message: String) {
        // Reads viewDataBinding, so it is only valid after onCreate has run.
        Snackbar.make(viewDataBinding.root, message, Snackbar.LENGTH_SHORT).show()
    }
}
