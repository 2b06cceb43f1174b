/*
 * Holds the message inbox's list, selection and edit state. The shown list is derived from the
 * select-all flag: each change re-maps the stored messages, sets every entity's selected flag,
 * fills or clears the selection and updates the total count. Single picks add to or remove from an
 * internal list, and each change publishes the new count. Deleting copies the selection, leaves
 * edit mode, resets select-all, runs the delete off the main thread and then fetches message ids
 * again.
 */
package bbin.mobile.viewmodel.member.message

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.common.Event
import app.message2.MessageDelete
import app.message2.MessageIdList
import app.message2.UserMessageList
import app.viewmodel.BaseViewModel
import bbin.mobile.data.source.local.message.UserMsgEntity

class MessageViewModel(
    private val getUserMsgUseCase: UserMessageList,
    private val fetchUserMsgUseCase: MessageIdList,
    private val deleteUserMsgUseCase: MessageDelete
) : BaseViewModel() {
    private val _allSelected = MutableLiveData<Boolean>(false)
    val allSelectedState: LiveData<Boolean> = _allSelected

    private val _editMode = MutableLiveData<Boolean>(false)
    val editModeState: LiveData<Boolean> = _editMode

    private val _selectedCount = MutableLiveData<Int>(0)
    val selectedCountState: LiveData<Int> = _selectedCount

    /**
     * The stored list is subscribed to again on every select-all change, and the entities are
     * changed in place. For example, with 5 messages and select-all true, all 5 are flagged and
     * both selectedCount and totalCount become 5.
     */
    private val _messages: LiveData<List<UserMsgEntity>> = allSelectedState.switchMap { allSelected ->
        getUserMsgUseCase.getUserMessages().map { list ->
            val messages = list as MutableList<UserMsgEntity>
            messages.forEach {
                it.isSelected = allSelected
            }
            if (allSelected) {
                selectAllMsgs(messages)
            }
            else {
                selectedMsgs.clear()
                _selectedCount.value = 0
            }
            totalCount.value = messages.size
            return@map messages as List<UserMsgEntity>
        }
    }
    val messagesState: LiveData<List<UserMsgEntity>> = _messages

    /**
     * Stays at -1 until the list mapping first runs, then holds the list size, which is 0 for an
     * empty list.
     */
    val totalCount = MutableLiveData<Int>(-1)

    /**
     * Duplicates are not checked, so selecting the same entity twice gives a count of 2, and a
     * later deselect removes only one occurrence.
     */
    private val selectedMsgs = arrayListOf<UserMsgEntity>()

    /** Deletion state */
    private val _deleteState = MutableLiveData<Event<Boolean>>(Event(false))
    val deleteStateLiveData: LiveData<Event<Boolean>> = _deleteState

    fun loadUserMsgs() {
        // Both handlers are empty, so the result here is unused and errors are dropped.
        fetchUserMsgUseCase.getMessageIds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
            .also { addDisposable(it) }
    }

    fun showLoading() {
        // Nothing else in this class writes this event after its initial false.
        _deleteState.value = Event(true)
    }

    fun enableSelectAll() {
        _allSelected.value = true
    }

    fun deleteSelected() {
        // With nothing selected this is a no-op, so the loading state is never raised.
        if (selectedMsgs.isEmpty()) {
            return
        }
        loadingState.value = Event(true)
        _editMode.value = false
        // Turning select-all off before the call makes the list mapping reset every entity's flag
        // and clear the selection (at once while the list is observed), so the selection is copied
        // first.
        val toDelete = selectedMsgs.toList()
        _allSelected.value = false
        deleteUserMsgUseCase.deleteMessages(toDelete)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // refresh list
                loadingState.value = Event(false)
                // On success loading ends before the ids are fetched again.
                loadUserMsgs()
            }, {
                loadingState.value = Event(false)
                throw it
            })
            .also { addDisposable(it) }

    }

    fun selectMsg(msgEntity: UserMsgEntity) {
        selectedMsgs.add(msgEntity)
        _selectedCount.value = selectedMsgs.size
    }

    fun setEditMode(isEdit: Boolean) {
        _editMode.value = isEdit
        // Resetting select-all re-maps the list while it is observed, and the explicit clear keeps
        // the count at 0 even when it is not.
        if (!isEdit) {
            _allSelected.value = false
            selectedMsgs.clear()
            _selectedCount.value = selectedMsgs.size
        }
    }

    fun selectAllMsgs(msgEntities: List<UserMsgEntity>) {
        // Replaces the selection instead of appending to it.
        selectedMsgs.clear()
        selectedMsgs.addAll(msgEntities)
        _selectedCount.value = selectedMsgs.size
    }

    fun deselectMsg(msgEntity: UserMsgEntity) {
        selectedMsgs.remove(msgEntity)
        _selectedCount.value = selectedMsgs.size
    }
}
