/*
 * Shows a task's promotion details in a dialog with three pages (progress, reward and explanation)
 * that change only through buttons. newInstance packs the task, an explanation-first flag and the
 * CDN domain into arguments, and onCreate reads them back. onViewCreated puts the task into the
 * view model before it builds the pager. It then adds observers that pass on loading, dismiss on
 * navigation, show toasts and post a task-list reload result. Each resume re-attaches the button
 * listeners, but the starting tab is picked only once.
 */
package app.promotion.reward

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.common.AppExtraKey
import app.common.EventObserver
import app.promotion.keys.MissionSection
import app.ui.binding.AutoPromotionPagerBinding
import app.ui.ids.ViewIds
import bbin.mobile.data.api.promotion.OfferType
import bbin.mobile.data.api.promotion.TaskDetail
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel
import com.game6.`in`.r1.R

class AutoPromotionDialog : BaseBindingHiltActivity<AutoPromotionPagerBinding, AutoPromotionViewModel>() {

    private lateinit var taskDetail: TaskDetail
    /**
     * Asks for the explanation page first. It is honoured only when the task's description has
     * non-empty content.
     */
    private var isFirstTabExplanation = false
    private var cdnDomain = ""
    /**
     * Guards the one-time starting-tab choice in setupButtons.
     */
    private var initialTabSelected = false

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val promotionViewModel get() = viewModel as AutoPromotionViewModel
    private val dialogBinding get() = binding as AutoPromotionPagerBinding

    override fun getViewModelClass(): Class<AutoPromotionViewModel> = AutoPromotionViewModel::class.java

    override fun getLayoutId(): Int = R.layout.dialog_promotion_auto_promotion

    override fun getBindingVariableId(): Int = 7

    companion object {
        fun newInstance(
            taskDetail: TaskDetail,
            isFirstTabExplanation: Boolean,
            cdnDomain: String
        ): AutoPromotionDialog {
            return AutoPromotionDialog().apply {
                arguments = Bundle().apply {
                    // The cast throws ClassCastException if the TaskDetail instance is not
                    // Serializable. onCreate reads the value back under the same key.
                    putSerializable("taskDetail", taskDetail as java.io.Serializable)
                    putBoolean("isFirstTabExplanation", isFirstTabExplanation)
                    putString(AppExtraKey.PromotionCdnDomain.name, cdnDomain)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the dialog was built without arguments. A missing CDN domain
        // falls back to an empty string.
        taskDetail = requireArguments().getSerializable("taskDetail") as TaskDetail
        isFirstTabExplanation = requireArguments().getBoolean("isFirstTabExplanation", false)
        cdnDomain = requireArguments().getString(AppExtraKey.PromotionCdnDomain.name) ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so the pager and observers exist by the time the buttons can
        // move it.
        setupButtons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before setupPager, so pages that read taskDetail when they are created find it
        // filled.
        promotionViewModel.taskDetail.value = taskDetail
        bindTaskTitle()
        setupPager()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Mirrors this dialog's loading state onto the activity-wide MainViewModel.
        promotionViewModel.loadingFlag.observe(viewLifecycleOwner) { loading ->
            mainViewModel.setLoading(loading)
        }

        // Any navigate event closes the dialog, and its payload is ignored.
        promotionViewModel.navigateEvent.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })

        promotionViewModel.toastMessage.observe(viewLifecycleOwner, EventObserver {
            val toast = Toast.makeText(requireContext(), it, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            // Inflates the custom toast body without attaching it. The looked-up parent only
            // supplies layout params and may be null.
            val layout = layoutInflater.inflate(
                R.layout.view_promotion_toast,
                view?.findViewById<LinearLayout>(ViewIds.toast_root),
                false
            )
            layout.findViewById<AppCompatTextView>(ViewIds.text_view).text = it
            toast.view = layout
            toast.show()
        })

        promotionViewModel.detailLoadedEvent.observe(viewLifecycleOwner, EventObserver {
            // Posts a fragment result under RELOAD_TASK_LIST_KEY with detailType under the
            // AutoPromotionType name, for whatever listener registered that key.
            setFragmentResult(
                "RELOAD_TASK_LIST_KEY",
                bundleOf(
                    AppExtraKey.AutoPromotionType.name to promotionViewModel.detailType
                )
            )
        })
    }

    private fun setupButtons() {
        // Right button maps to progress (page 0), middle to reward (1) and left to explanation
        // (2). Each click sets refreshRequested and selectedPage before it moves the pager.
        dialogBinding.rightButton.setOnClickListener {
            promotionViewModel.refreshRequested = true
            promotionViewModel.selectedPage.value = MissionSection.MISSION_PROGRESS
            dialogBinding.pager.setCurrentItem(0)
        }
        dialogBinding.middleButton.setOnClickListener {
            promotionViewModel.refreshRequested = true
            promotionViewModel.selectedPage.value = MissionSection.GET_REWARD
            dialogBinding.pager.setCurrentItem(1)
        }
        dialogBinding.leftButton.setOnClickListener {
            promotionViewModel.refreshRequested = true
            promotionViewModel.selectedPage.value = MissionSection.EXPLANATION
            dialogBinding.pager.setCurrentItem(2)
        }

        // Initial select, on the first resume only: a later resume keeps the tab the user chose
        if (initialTabSelected) return
        initialTabSelected = true
        // performClick runs the same listener as a tap, so the view model is updated too. Example:
        // with the flag true but empty content, an upload offer opens reward. Any other offer
        // opens reward when rewardList is null or empty and progress when it has items.
        if (isFirstTabExplanation && taskDetail.description?.content.isNullOrEmpty().not()) {
            dialogBinding.leftButton.performClick()
        } else {
            if (promotionViewModel.offerType == OfferType.OFFER_UPLOAD) {
                dialogBinding.middleButton.performClick()
            } else {
                if (taskDetail.rewardList.isNullOrEmpty())
                    dialogBinding.middleButton.performClick()
                else
                    dialogBinding.rightButton.performClick()
            }
        }
    }

    private fun bindTaskTitle() {
        dialogBinding.closeButton.setOnClickListener { dismiss() }
        // The title comes from the task's activityInfo and is set once, when the view is created.
        dialogBinding.titleText.text = taskDetail.activityInfo.title
    }

    private fun setupPager() {
        val pagerAdapter = AutoPromotionPagerAdapter(this, cdnDomain)
        // Swiping is off, so the page changes only through the buttons, which also update
        // selectedPage. A limit of 2 with three pages keeps every created page alive.
        dialogBinding.pager.isUserInputEnabled = false
        dialogBinding.pager.offscreenPageLimit = 2
        dialogBinding.pager.adapter = pagerAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
