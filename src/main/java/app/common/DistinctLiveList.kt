/*
 * A list LiveData that setValue and postValue dispatch only when isChanged accepts the new list,
 * while tracking the last dispatched and last offered lists; forceSetValue always dispatches.
 */
package app.common

import androidx.lifecycle.MutableLiveData

// 只在清單有變動時才通知觀察者的 MutableLiveData
class DistinctLiveList<T> : MutableLiveData<List<T>>() {
    // 記錄上一次實際更新到 UI 的值，用來做 distinctUntilChanged
    var lastValue: List<T> = emptyList()
    // 記錄最後一次被設定進來的值 (無論實際有沒有更動)
    var pendingValue: List<T> = emptyList()

    /**
     * An empty lastValue always counts as changed; an empty list counts only when pendingValue is
     * also empty; otherwise content-based hash codes decide, so [1,2] after [1,2] is skipped.
     */
    fun isChanged(list: List<T>): Boolean {
        return when {
            lastValue.isEmpty() -> true
            list.isEmpty() -> pendingValue.isEmpty()
            else -> lastValue.hashCode() != list.hashCode()
        }
    }

    override fun postValue(value: List<T>) {
        // Checked before pendingValue is overwritten, since isChanged reads the previous pending
        // list.
        val changed = isChanged(value)
        this.pendingValue = value
        if (changed) {
            lastValue = value
            super.postValue(value)
        }
    }

    override fun setValue(value: List<T>) {
        val changed = isChanged(value)
        this.pendingValue = value
        if (changed) {
            lastValue = value
            super.setValue(value)
        }
    }

    // 無論輸入什麼，值都會回傳給 UI
    fun forceSetValue(value: List<T>) {
        this.pendingValue = value
        this.lastValue = value
        super.setValue(value)
    }

    // 清空記錄並設為空清單
    fun reset() {
        this.lastValue = emptyList()
        this.pendingValue = emptyList()
        setValue(emptyList())
    }
}
