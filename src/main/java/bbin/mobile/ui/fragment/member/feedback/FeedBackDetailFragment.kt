/*
 * Shows one feedback thread and lets the member reply with text and optional images. onCreate
 * reads the thread id and title from the arguments. onViewCreated requests the thread, then wires
 * the picker, observers and click handlers against the shared binding. A reply with images is
 * driven by the imageList observer: it uploads one selected file per emission, then sends the
 * request with the uploaded paths. A reply without images is sent at once, and a successful send
 * clears the picker and pops back.
 */
package bbin.mobile.ui.fragment.member.feedback

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.util.getDimen
import app.util.setSafeOnClickListener
import app.permission.Permission
import app.common.AppExtraKey
import app.common.toApiBoolean
import app.core.common.text.TextWatcherAdapter
import app.feedback.adapter.ConversationAdapter
import app.feedback.adapter.FeedBackDetailFragmentBase
import app.upload.picker.UploadPicker
import bbin.mobile.data.api.feedback.MyFeedBackContentResponse
import bbin.mobile.data.api.feedback.SendMyFeedBackRequest
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.viewmodel.member.feedback.FeedBackDetailViewModel
import com.blankj.utilcode.util.ToastUtils
import com.game6.`in`.r1.R
import app.ui.binding.FeedBackDetailBinding
import java.io.File

class FeedBackDetailFragment : FeedBackDetailFragmentBase<FeedBackDetailBinding, FeedBackDetailViewModel>() {
    /**
     * Kept so setupListeners can detach the previous watcher, leaving a single watcher on the
     * input.
     */
    private var textWatcher: TextWatcherAdapter? = null
    private var replyId = ""
    private var replyTitle = ""
    private lateinit var binding: FeedBackDetailBinding
    /**
     * Created in setupChooseImage; observers and listeners use it, so they must be set up after
     * that call.
     */
    private lateinit var chooseImageUtil: UploadPicker

    private fun setupChooseImage() {
        // Activity launches are routed through this fragment, so results come back in
        // onActivityResult; the picker's permission request is routed to checkStoragePermission.
        chooseImageUtil = UploadPicker(viewDataBinding.llChooseImg, requireActivity(), startActivityForResult = { intent, code ->
            startActivityForResult(intent, code)
        }, requestPermission = { checkStoragePermission() })
    }

    private fun observeViewModel() {

        baseViewModel.feedbackContent.observe(viewLifecycleOwner) { data ->

            showConversation(data)

            // Runs after showConversation, which leaves the send area visible for a closed thread,
            // so here a closed thread gets the send area hidden and titleText shown.
            if (data.close.toApiBoolean()) {
                binding.llSendMaker.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
            }
        }

        baseViewModel.imageList.observe(viewLifecycleOwner) { localPath ->

            val selectedPaths = chooseImageUtil.getSelectedPaths()
            val selectedImageCount = selectedPaths.size
            // With nothing selected, an emission triggers neither an upload nor a send.
            if (selectedImageCount == 0) {
                return@observe
            }

            // Upload the selected images one by one; once all are uploaded, send the reply
            if (localPath.count() < selectedImageCount) {
                baseViewModel.uploadImage(
                    File(selectedPaths[localPath.count()])
                )
            } else {
                // Empty entries are dropped. With three files selected and a list of three entries
                // where one is empty, the request carries two paths.
                val filteredPaths = ArrayList<String>()
                for (path in localPath) {
                    if (path.isNotEmpty()) {
                        filteredPaths.add(path)
                    }
                }
                baseViewModel.sendFeedBack(
                    SendMyFeedBackRequest(
                        replyId,
                        binding.etContent.text.toString(),
                        filteredPaths
                    )
                )
            }
        }

        // Clears the selection so images do not carry over, then pops back.
        baseViewModel.sendSuccess.observe(viewLifecycleOwner) {
            chooseImageUtil.clearSelection()
            navController?.popBackStack()
        }
    }


    private fun setupToolbar() {
        val toolBarInfo = ToolBarConfig(
            getString(R.string.vip_user_level_detail_title),
            ToolBarType.ONLY_BACK,
            ToolBarStyle.MEMBER
        )
        setToolbarConfig(toolBarInfo)
    }

    private fun setupListeners() {
        binding.btnConfirm.setSafeOnClickListener {
            // With images selected this only calls clearImageList. The send is left to the
            // imageList observer, which uploads from index 0 when the list is empty.
            if (chooseImageUtil.getSelectedPaths().isNotEmpty()) {
                baseViewModel.clearImageList()
            } else {
                baseViewModel.sendFeedBack(
                    SendMyFeedBackRequest(
                        replyId,
                        binding.etContent.text.toString()
                    )
                )
            }
        }

        binding.ivUploadImg.setSafeOnClickListener {
            viewDataBinding.llChooseImg.isVisible = !viewDataBinding.llChooseImg.isVisible
        }

        // setupListeners runs for each new view, so an earlier watcher is removed before adding
        // one.
        textWatcher?.let {
            binding.etContent.removeTextChangedListener(it)
        }

        textWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                val inputText = s.toString()
                // Whitespace-only input keeps the confirm button disabled.
                binding.btnConfirm.isEnabled = inputText.isNotBlank()
            }
        }

        binding.etContent.addTextChangedListener(textWatcher)
    }

    private fun checkStoragePermission() {
        // A grant opens the picker directly. A denial cancels any showing toast, then shows a
        // styled one, dark with white text, offset dp_15 from the bottom.
        requestPermissionWithBuilder(Permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_album_msg)) {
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
        // Every result is forwarded to the picker, whatever the request code.
        chooseImageUtil.handleActivityResult(requestCode, resultCode, data)
    }

    override val bindingVariableId get() = 35

    override val layoutId get() = R.layout.fragment_feedback_details

    override val viewModelClass get() = FeedBackDetailViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings, which are passed unchanged to the load and
        // send requests.
        replyId = arguments?.getString(AppExtraKey.MyReplyId.name) ?: ""
        replyTitle = arguments?.getString(AppExtraKey.MyReplyTitle.name) ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested before the observers attach. binding is assigned next, because
        // every setup call after it reads it.
        baseViewModel.loadFeedbackContent(replyId)
        binding = viewDataBinding
        binding.tvTitle.text = replyTitle
        setupChooseImage()
        observeViewModel()
        setupListeners()
    }

    private fun showConversation(data: MyFeedBackContentResponse){
        // A new layout manager and adapter are built on every emission, so the list is rebuilt
        // rather than updated.
        val layoutManager = FixedLinearLayoutManager(context)
        binding.rvDetail.layoutManager = layoutManager
        binding.rvDetail.itemAnimator = null
        val adapter = ConversationAdapter(requireActivity(), mainViewModel)
        binding.rvDetail.adapter = adapter
        adapter.submitConversations(data.conversation)

        // An open thread whose last message has identity "M" hides the send area, and any other
        // last sender shows it. last() throws on an empty conversation, so at least one message is
        // required.
        binding.llSendMaker.visibility = if (!data.close.toApiBoolean() && data.conversation.last().identity == "M") {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
