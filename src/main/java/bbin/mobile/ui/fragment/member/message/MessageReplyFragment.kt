/*
 * Runs a message reply screen: it shows the original subject, takes reply text and optional
 * images, and sends the reply through MessageReplyViewModel. When images are selected, confirming
 * clears the view model's image list, and the imageList observer then uploads one selected path
 * per change until the list is as long as the selection, and only then sends the reply. A
 * successful send clears the picker, posts a delete event on mainViewModel and returns to an
 * earlier screen. onViewCreated must build the picker before initViews and observeViewModel,
 * because both use it.
 */
package bbin.mobile.ui.fragment.member.message

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.message.MessageReplyViewModel

import com.blankj.utilcode.util.ToastUtils
import com.game6.`in`.r1.R

import app.util.getDimen
import app.util.setSafeOnClickListener
import app.permission.Permission
import app.core.common.text.TextWatcherAdapter
import app.common.AppExtraKey
import app.common.Event
import app.common.EventObserver
import app.upload.picker.UploadAttacher
import app.upload.picker.UploadPicker
import app.message.adapter.Hilt_MessageReplyFragment

import app.ui.binding.MessageReplyBinding

import java.io.File

class MessageReplyFragment : Hilt_MessageReplyFragment<MessageReplyBinding, MessageReplyViewModel>() {
    override val bindingVariableId: Int = 75
    private lateinit var chooseImageUtil: UploadPicker

    lateinit var feedBack: UploadAttacher
    private var replyTitle = ""
    private var replyId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or either key are missing, title and id fall back to empty strings, so
        // the subject reads just "RE：".
        replyTitle = arguments?.getString(AppExtraKey.MyReplyTitle.name) ?: ""
        replyId = arguments?.getString(AppExtraKey.MyReplyId.name) ?: ""
    }

    override val layoutId: Int = R.layout.fragment_message_reply

    override val viewModelClass: Class<MessageReplyViewModel> =
        MessageReplyViewModel::class.java

    fun initChooseImageUtil() {
        // The picker starts activities through this fragment so that results come back to
        // onActivityResult, and it calls requestStoragePermission when it needs album access.
        chooseImageUtil = UploadPicker(viewDataBinding.llChooseImg, requireActivity(), { intent, requestCode ->
            startActivityForResult(intent, requestCode)
        }, {
            requestStoragePermission()
        })
    }

    fun setupToolbar() {
        setToolbarConfig(
            ToolBarConfig(
                "",
                ToolBarType.GONE,
                ToolBarStyle.MEMBER,
            )
        )
    }

    fun initViews() {
        val title = "RE：$replyTitle"
        viewDataBinding.tvSubject.text = title
        viewDataBinding.btnToolbarBack.setSafeOnClickListener {
            navController?.popBackStack()
        }
        viewDataBinding.btnCancel.setSafeOnClickListener {
            navController?.popBackStack()
        }
        viewDataBinding.btnConfirm.setSafeOnClickListener {
            // Blank input is ignored here as well as by the watcher that disables the button,
            // since the button may still be enabled before any text change.
            if (viewDataBinding.etContent.text.isBlank()) return@setSafeOnClickListener
            mainViewModel.setLoading(true)
            // With images, nothing is sent here; the imageList observer uploads the images and
            // sends the reply afterwards.
            if (chooseImageUtil.getSelectedPaths().isNotEmpty()) {
                viewModel.clearImageList()
            } else {
                viewModel.sendReply(replyId, viewDataBinding.etContent.text.toString(), emptyList())
            }
        }
        viewDataBinding.etContent.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                viewDataBinding.btnConfirm.isEnabled =
                    s.toString().isNotBlank()
            }
        })
    }

    fun observeViewModel() {
        viewModel.loadingState
            .observe(viewLifecycleOwner, EventObserver {
                mainViewModel.setLoading(it)
            })
        viewModel.sendResult.observe(viewLifecycleOwner, EventObserver {
            chooseImageUtil.clearSelection()
            val delete = mainViewModel.deleteState
            delete.postValue(Event(true))
            // popBackStack returns false when the destination is not on the back stack, so the
            // main tab is used as the fallback target.
            if (navController?.popBackStack(R.id.messageMainFragment, false) != true) {
                navController?.popBackStack(R.id.mainTabFragment, false)
            }
        })
        // Uploads the selected images one at a time; once every image has a result, the reply is sent.
        viewModel.imageList.observe(viewLifecycleOwner, Observer<List<String>> {
            val selectedImagePaths = chooseImageUtil.getSelectedPaths()

            // With no selection there is nothing to upload, because the confirm button already
            // sent the reply directly.
            if (selectedImagePaths.isEmpty()) return@Observer
            // The list size is the index of the next path to upload: with 3 selected paths and 1
            // result, path 1 is uploaded; once the list holds 3 results, the reply is sent.
            if (it.size < selectedImagePaths.size) {
                viewModel.uploadImage(File(selectedImagePaths[it.size]))
            } else {
                // Empty results are dropped, so the reply carries only the non-empty entries.
                viewModel.sendReply(replyId, viewDataBinding.etContent.text.toString(), it.filter { it.isNotEmpty() })
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer<String> {
            ToastUtils.showShort(it)
        })
    }

    private fun requestStoragePermission() {
        val message = getString(R.string.permission_album_msg)
        // Granting opens the picker. Denying cancels any toast on screen and then shows a dark,
        // bottom-placed toast with the denial text.
        requestPermissionWithBuilder(Permission.READ_EXTERNAL_STORAGE, message) {
            setOnGrantedListener {
                chooseImageUtil.launchPicker()
            }
            setOnDeniedListener {
                ToastUtils.cancel()
                ToastUtils.setBgColor(ContextCompat.getColor(requireContext(), R.color.em_black_87))
                ToastUtils.setMsgColor(ContextCompat.getColor(requireContext(), R.color.white))
                ToastUtils.setGravity(Gravity.BOTTOM, 0, requireContext().getDimen(R.dimen.dp_15))
                ToastUtils.showShort(getString(R.string.permission_album_deny))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded so the picker can handle the activity it launched.
        chooseImageUtil.handleActivityResult(requestCode, resultCode, data)
    }


    override fun onResume() {
        super.onResume()
        setupToolbar()
        // The attacher is attached again on every resume, and its action opens the feedback
        // screen.
        feedBack.attach(viewLifecycleOwner, viewDataBinding.rootLayout) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initChooseImageUtil()
        initViews()
        observeViewModel()
    }
}
