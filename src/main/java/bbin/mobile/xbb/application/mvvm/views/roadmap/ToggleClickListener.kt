/*
 * Each click negates the shared bankOpen flag's current value and emits the result.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.view.View
import app.roadmap.core.TableStateHolder

object ToggleClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        TableStateHolder.instance.bankOpen.onNext(!TableStateHolder.instance.bankOpen.value!!)
    }
}
