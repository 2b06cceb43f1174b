/*
 * Holds toolbar state for observers: a config, a visibility flag, a click handler, and
 * Event-wrapped values for a boolean pair and a fire signal. Each method writes one private
 * MutableLiveData through value, and observers see only the read-only LiveData views. No method
 * reads another's state, so calls can come in any order.
 */
package bbin.mobile.viewmodel.activity

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.viewmodel.BaseViewModel
import bbin.mobile.data.model.ToolBarConfig

/**
 * 子頁標頭Viewmodel
 *
 * 用來管理並且同步toolbar的狀態與顯示
 */
class ToolbarViewModel constructor(context: Context) : BaseViewModel() {
    private val toolBarConfigData = MutableLiveData<ToolBarConfig>()
    val toolBarConfig: LiveData<ToolBarConfig>
        get() = toolBarConfigData

    private val onClickData = MutableLiveData<((View) -> Unit)?>()
    val onClick: LiveData<((View) -> Unit)?>
        get() = onClickData

    private val visibleData = MutableLiveData<Boolean>()
    val visible: LiveData<Boolean>
        get() = visibleData

    private val pairStateData = MutableLiveData<Event<Pair<Boolean, Boolean>>>()
    val pairState: LiveData<Event<Pair<Boolean, Boolean>>>
        get() = pairStateData

    private val eventData = MutableLiveData<Event<Boolean>>()
    val event: LiveData<Event<Boolean>>
        get() = eventData

    fun setToolBarConfig(config: ToolBarConfig) {
        toolBarConfigData.value = config
    }

    fun setVisible(isVisible: Boolean) {
        visibleData.value = isVisible
    }

    fun fireEvent() {
        eventData.value = Event(true)
    }

    fun setOnClick(onClickListener: (View) -> Unit) {
        onClickData.value = onClickListener
    }

    /**
     * Posts null, so observers of onClick must handle a missing handler.
     */
    fun clearOnClick() {
        onClickData.value = null
    }

    /**
     * The second flag defaults to false, so postPairState(true) sends Event(Pair(true, false)).
     */
    fun postPairState(first: Boolean, second: Boolean = false) {
        pairStateData.value = Event(Pair(first, second))
    }
}
