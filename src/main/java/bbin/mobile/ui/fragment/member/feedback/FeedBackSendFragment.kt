/*
 * Lets the user compose a feedback entry with a topic, subtitle, content and optional images, and
 * sends it through FeedBackSendViewModel. onViewCreated sets up the UploadPicker in llChooseImg
 * first, then the LiveData observers, then the click, spinner and text listeners. The confirm
 * button is enabled only while two local flags are both true: a real topic is chosen and the
 * content is not blank. With images selected, the request is sent from the imagePaths observer,
 * which uploads one file per emission until every file has a path. A successful send clears the
 * picker and switches the parent FeedBackViewModel's tab.
 */
package bbin.mobile.ui.fragment.member.feedback

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.ui.binding.SpinnerFormBinding
import app.feedback.adapter.FeedBackSendFragmentBase
import app.permission.Permission
import app.util.getDimen
import app.util.setSafeOnClickListener
import app.core.common.text.TextWatcherAdapter
import bbin.mobile.data.api.feedback.SendFeedBackRequest
import app.upload.picker.UploadPicker
import bbin.mobile.viewmodel.member.feedback.FeedBackSendViewModel
import bbin.mobile.viewmodel.member.feedback.FeedBackViewModel
import com.blankj.utilcode.util.ToastUtils
import com.game6.`in`.r1.R
import java.io.File

class FeedBackSendFragment : FeedBackSendFragmentBase<SpinnerFormBinding, FeedBackSendViewModel>() {
    /**
     * This is the same object as viewDataBinding. It is assigned at the start of onViewCreated,
     * and reading it before then throws.
     */
    private lateinit var binding: SpinnerFormBinding
    /**
     * Scoped to the parent fragment, so tab changes posted here are seen by anything else reading
     * that parent's FeedBackViewModel.
     */
    private val feedBackViewModel: FeedBackViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private lateinit var chooseImageUtil: UploadPicker

    /**
     * Both flags start false, so the confirm button is disabled until the spinner and content
     * field report valid input. They are written with postValue, so the button state updates on a
     * later main-thread pass.
     */
    private val topicSelected = MutableLiveData(false)
    private val contentFilled = MutableLiveData(false)

    private fun initChooseImage() {
        val parentContainer = viewDataBinding.llChooseImg
        // The picker starts activities through this fragment's startActivityForResult, so its
        // results arrive in onActivityResult. The trailing lambda asks for storage permission, and
        // the picker is opened only once that permission is granted.
        chooseImageUtil =
            UploadPicker(parentContainer, requireActivity(), ::startActivityForResult) {
                requestAlbumPermission()
            }
    }

    private fun observeData() {
        // Each emitted feedInfo replaces the topic spinner adapter with labels built from its
        // topicType values.
        viewModel.feedInfo.observe(viewLifecycleOwner) {
            bindTopicSpinner(it.topicType)
        }
        // After a successful send the picker selection is cleared and 1 is posted to the parent's
        // selectedTab, which opens the list of the user's own feedback.
        viewModel.sendSuccess.observe(viewLifecycleOwner) {
            chooseImageUtil.clearSelection()
            feedBackViewModel.selectedTab.postValue(1)
        }


        // Each emission lists the server paths uploaded so far, and its size is the index of the
        // next local file to upload. For example, with three selected images, an emission holding
        // one path uploads selectedPaths[1], and an emission holding three paths sends the
        // request. When nothing is selected, the emission is ignored.
        viewModel.imagePaths.observe(viewLifecycleOwner) { uploadedPaths ->
            val localFilePaths = chooseImageUtil.getSelectedPaths()
            val totalImages = localFilePaths.size

            if (totalImages == 0) return@observe

            if (uploadedPaths.size < totalImages) {
                // Continue uploading
                val nextImage = localFilePaths[uploadedPaths.size]
                viewModel.uploadImage(File(nextImage))
                return@observe
            }

            // Empty strings in the uploaded list are dropped, so the request can carry fewer paths
            // than the number of images selected.
            val nonEmptyUploadedPaths =
                uploadedPaths.filter { pathAbsolute -> pathAbsolute.isNotEmpty() }

            // All images uploaded
            viewModel.sendFeedBack(
                SendFeedBackRequest(
                    binding.spTopicType.selectedItem.toString(),
                    binding.etSubTitle.text.toString(),
                    binding.etContent.text.toString(),
                    nonEmptyUploadedPaths,
                ),
            )
        }

        // Together, these two observers set the button to topicSelected AND contentFilled. A null
        // value on the other flag counts as false.
        topicSelected.observe(viewLifecycleOwner) { valid ->
            binding.btnConfirm.isEnabled = valid && contentFilled.value == true
        }

        contentFilled.observe(viewLifecycleOwner) { filled ->
            binding.btnConfirm.isEnabled = filled && topicSelected.value == true
        }
    }

    private fun setupListeners() {
        binding.btnConfirm.setSafeOnClickListener {
            // With no images, the request is sent at once using the constructor without paths.
            // Otherwise only submitImages is called here, and the send itself happens in the
            // imagePaths observer once every image has a path.
            if (chooseImageUtil.getSelectedPaths().isEmpty()) {
                viewModel.sendFeedBack(
                    SendFeedBackRequest(
                        binding.spTopicType.selectedItem.toString(),
                        binding.etSubTitle.text.toString(),
                        binding.etContent.text.toString(),
                    ),
                )
                return@setSafeOnClickListener
            }
            // upload images
            viewModel.submitImages()
        }

        binding.spTopicType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Position 0 is the hint that bindTopicSpinner prepends, so selecting it, or
                // having no selection, marks that no topic is chosen.
                val isCorrectSelection = position != 0 // Dummy first item
                topicSelected.postValue(isCorrectSelection)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                topicSelected.postValue(false)
            }
        }

        binding.etContent.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // Content made only of whitespace counts as empty.
                val nonEmpty = s.toString().isNotBlank()
                contentFilled.postValue(nonEmpty)
            }
        })
    }

    private fun requestAlbumPermission() {
        requestPermissionWithBuilder(
            Permission.READ_EXTERNAL_STORAGE,
            getString(R.string.permission_album_msg),
        ) {
            // When permission is granted, the picker's own selection screen is opened.
            setOnGrantedListener {
                chooseImageUtil.launchPicker()
            }

            setOnDeniedListener {
                // Any toast still on screen is cancelled first. The denial message then appears as
                // a dark toast at the bottom, raised by dp_15.
                ToastUtils.cancel()
                ToastUtils.setBgColor(ContextCompat.getColor(requireContext(), R.color.em_black_87))
                ToastUtils.setMsgColor(ContextCompat.getColor(requireContext(), R.color.white))
                ToastUtils.setGravity(
                    Gravity.BOTTOM,
                    0,
                    requireContext().getDimen(R.dimen.dp_15),
                )
                ToastUtils.showShort(getString(R.string.permission_album_deny))
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the picker, which is how the images chosen through
        // launchPicker reach it.
        chooseImageUtil.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        // The drawer closes before super.onPause and reopens after super.onResume, so it shows
        // only while this page is resumed.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bottomDrawerViewModel.showDrawer(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters because binding and chooseImageUtil are lateinit and are read by the
        // observers and listeners registered next.
        binding = viewDataBinding
        initChooseImage()
        observeData()
        setupListeners()
    }

    override val viewModelClass: Class<FeedBackSendViewModel> get() = FeedBackSendViewModel::class.java

    private fun bindTopicSpinner(topics: Map<String, String>) {
        // Only the map values become labels; the keys are discarded, and the request later sends
        // the selected label text. Because the hint is prepended, topic n sits at spinner position
        // n+1.
        val list = topics.values.toMutableList()
        list.add(0, getString(R.string.feedback_spinner_hint))
        val spinnerAdapter = object : ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item,
            list,
        ) {
            // The hint can be displayed as the current selection but cannot be picked from the
            // dropdown, where its row is also drawn disabled.
            override fun isEnabled(position: Int) = position != 0
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup,
            ): View {
                val dropDownView = super.getDropDownView(position, convertView, parent)
                dropDownView.isEnabled = position != 0
                return dropDownView
            }
        }
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        viewDataBinding.spTopicType.adapter = spinnerAdapter
    }

    override val bindingVariableId: Int get() = 36

    override val layoutId: Int get() = R.layout.fragment_feedback_send

    companion object {
        /**
         * The fragment gets an empty Bundle as its arguments, so no values are passed in.
         */
        fun newInstance(): FeedBackSendFragment {
            val bundle = Bundle()
            val fragment = FeedBackSendFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
