/*
 * Shows one feedback conversation, lets the user send a reply with optional images, and leaves the
 * screen once the send is reported. Arguments are read in onCreate. onViewCreated requests the
 * detail and wires the picker, observers and clicks. Each detail emission redraws the list and
 * decides whether the send area shows. With images selected, the send button only calls
 * clearPicList. The reply itself is sent from the picListLiveData observer, once that list has as
 * many entries as there are selected paths. A sending event clears the selection and pops back.
 */
package bbin.mobile.ui.fragment.member.message

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.common.AppExtraKey
import app.common.EventObserver
import app.common.toApiBoolean
import app.feedback.adapter.ConversationAdapter
import app.message.adapter.Hilt_MyReplyDetailFragment
import app.permission.Permission
import app.core.common.text.TextWatcherAdapter
import app.ui.binding.RecyclerListBinding3
import app.upload.picker.UploadAttacher
import app.upload.picker.UploadPicker
import app.util.getDimen
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.feedback.MyFeedBackContentResponse
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.viewmodel.member.message.MyReplyDetailViewModel
import com.blankj.utilcode.util.ToastUtils
import com.game6.`in`.r1.R
import java.io.File

class MyReplyDetailFragment : Hilt_MyReplyDetailFragment<RecyclerListBinding3, MyReplyDetailViewModel>() {
    override val layoutId: Int get() = R.layout.fragment_my_reply_details
    override val bindingVariableId: Int get() = 82
    override val viewModelClass: Class<MyReplyDetailViewModel> get() = MyReplyDetailViewModel::class.java

    /**
     * These three are filled from the fragment arguments in onCreate, and each falls back to empty
     * when its argument is absent.
     */
    private var replyId: String = ""
    private var replyTitle: String = ""
    private var closeMsg: String = ""

    /**
     * Created in onViewCreated, so the send button, the observers and onActivityResult all depend
     * on the view having been created first.
     */
    private lateinit var chooseImageUtil: UploadPicker

    // Assigned from outside this fragment before onResume.
    lateinit var feedBack: UploadAttacher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replyId = arguments?.getString(AppExtraKey.MyReplyId.name) ?: ""
        replyTitle = arguments?.getString(AppExtraKey.MyReplyTitle.name) ?: ""
        closeMsg = arguments?.getString(AppExtraKey.MyReplyCloseMsg.name) ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is re-applied whenever this screen returns to the
        // foreground.
        setupToolBar()
        // The callback handed to attach navigates to feedBackFragment through mainViewModel.
        feedBack.attach(
            viewLifecycleOwner,
            viewDataBinding.clAll
        ) { mainViewModel.navigate(R.id.feedBackFragment) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request can go out before the observers are registered, because LiveData hands its
        // latest value to an observer when that observer becomes active.
        baseViewModel.loadDetail(replyId)

        viewDataBinding.tvTitle.text = replyTitle
        viewDataBinding.tvCloseMsg.text = closeMsg

        // Runs before bindClickListeners, because the send handler reads chooseImageUtil.
        initChooseImageUtil()
        observeViewModel()
        bindClickListeners()
    }

    private fun initChooseImageUtil() {
        // The picker draws into llChooseImg. Its activity launches go through this fragment, so
        // results come back to onActivityResult. Its permission requests go through
        // requestAlbumAccess.
        chooseImageUtil = UploadPicker(
            parent = viewDataBinding.llChooseImg,
            activity = requireActivity(),
            startActivityForResult = { intent, request ->
                startActivityForResult(intent, request)
            },
            requestPermission = { requestAlbumAccess() }
        )
    }

    private fun bindClickListeners() {
        viewDataBinding.btnSend.setSafeOnClickListener {
            // Text made only of whitespace is ignored, and no loading indicator is started.
            if (viewDataBinding.etAsk.text.isBlank()) return@setSafeOnClickListener
            mainViewModel.setLoading(true)
            // No images means the reply is sent at once with an empty path list. Otherwise the
            // upload loop in the picListLiveData observer sends it.
            if(chooseImageUtil.getSelectedPaths().isNotEmpty()) {
                baseViewModel.clearPicList()
            }else{
                baseViewModel.sendReply(replyId, viewDataBinding.etAsk.text.toString(), listOf())
            }
        }
        // Toggles the image picker panel between shown and hidden.
        viewDataBinding.ivUploadImg.setSafeOnClickListener {
            val isVisible = viewDataBinding.llChooseImg.isVisible
            viewDataBinding.llChooseImg.isVisible = !isVisible
        }
        viewDataBinding.etAsk.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // Keeps the send button enabled only while the text is not blank. The click
                // handler checks again for the state before any typing.
                viewDataBinding.btnSend.isEnabled = !s.toString().isBlank()
            }
        })
    }

    private fun observeViewModel() {
        baseViewModel.loadingState.observe(viewLifecycleOwner, EventObserver{
            mainViewModel.setLoading(it)
        })
        baseViewModel.replyDetailState.observe(viewLifecycleOwner, Observer {
            showConversation(it)
        })
        baseViewModel.sendingStateLiveData.observe(viewLifecycleOwner, EventObserver{
            // The selection is cleared before leaving, so sent images are not kept selected.
            chooseImageUtil.clearSelection()
            navController?.popBackStack()
        })
        // Uploads the selected images one at a time, then sends the reply with the uploaded paths.
        baseViewModel.picListLiveData.observe(viewLifecycleOwner, Observer {
            // With 3 selected paths, an empty list uploads selectedPaths[0], a list of size 1
            // uploads [1], and size 2 uploads [2]. At size 3 the empty entries are dropped and the
            // reply is sent.
            val selectedPaths = chooseImageUtil.getSelectedPaths()
            val pathCounts = selectedPaths.size
            // Without any selection this observer does nothing, so text-only replies rely on the
            // direct send branch.
            if (pathCounts == 0) return@Observer
            if (it.size < pathCounts) {
                // The list size is the index of the next file, which assumes the list grows by one
                // entry per upload.
                baseViewModel.uploadPic(File(selectedPaths[it.size]))
            } else {
                val filterList = mutableListOf<String>()
                it.forEach { item ->
                    if (item.isNotEmpty()) filterList.add(item)
                }
                baseViewModel.sendReply(replyId, viewDataBinding.etAsk.text.toString(), filterList)
            }
        })
        // The observer does nothing; it only keeps commonInfo observed for the lifetime of the
        // view.
        baseViewModel.commonInfo.observe(viewLifecycleOwner, Observer { })
    }

    private fun showConversation(response: MyFeedBackContentResponse) {
        // Each detail emission builds a new layout manager and adapter, so the list is rebuilt
        // rather than diffed.
        val layoutManager = FixedLinearLayoutManager(context)
        viewDataBinding.rvDetail.layoutManager = layoutManager
        viewDataBinding.rvDetail.itemAnimator = null
        val adapter = ConversationAdapter(requireActivity(), mainViewModel)
        viewDataBinding.rvDetail.adapter = adapter
        adapter.submitConversations(response.conversation)
        updateSendArea(response)
    }

    private fun updateSendArea(response: MyFeedBackContentResponse){
        // A closed conversation hides the input and its divider, shows the close message, and
        // makes the llSendMaker background transparent.
        if(response.close.toApiBoolean()){
            viewDataBinding.llInput.isVisible = false
            viewDataBinding.vLine.isVisible = false
            viewDataBinding.tvCloseMsg.isVisible = true
            viewDataBinding.rvDetail.requestLayout()
            viewDataBinding.llSendMaker.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        }else{
            // In an open conversation, llSendMaker shows only when the last message has identity
            // "A".
            when(response.conversation.last().identity){
                "A" -> viewDataBinding.llSendMaker.isVisible = true
                else -> viewDataBinding.llSendMaker.isVisible = false
            }
        }
    }

    private fun requestAlbumAccess() {
        // If granted, the picker opens. If denied, a styled toast explains the refusal.
        requestPermissionWithBuilder(
            permission = Permission.READ_EXTERNAL_STORAGE,
            rationale = getString(R.string.permission_album_msg),
            callback = {
                setOnGrantedListener {
                    chooseImageUtil.launchPicker()
                }

                setOnDeniedListener {
                    // Any toast already showing is cancelled first. The denial message is then
                    // shown at the bottom, offset by the dp_15 dimension.
                    ToastUtils.cancel()
                    ToastUtils.setBgColor(ContextCompat.getColor(requireContext(), R.color.em_black_87))
                    ToastUtils.setMsgColor(ContextCompat.getColor(requireContext(), R.color.white))
                    ToastUtils.setGravity(Gravity.BOTTOM, 0, requireContext().getDimen(R.dimen.dp_15))
                    ToastUtils.showShort(getString(R.string.permission_album_deny))
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the picker, whose handleActivityResult receives the request
        // code.
        chooseImageUtil.handleActivityResult(requestCode, resultCode, data)
    }

    private fun setupToolBar() {
        setToolbarConfig(
            config = ToolBarConfig(
                title = getString(R.string.vip_user_level_detail_title),
                type = ToolBarType.ONLY_BACK,
                style = ToolBarStyle.MEMBER,
            )
        )
    }

}
