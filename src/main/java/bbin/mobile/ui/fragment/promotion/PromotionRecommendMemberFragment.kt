/*
 * Shows the recommended members of a promotion, with the count in the toolbar, and opens a
 * task-detail dialog when the ViewModel asks for one. PromotionViewModel lives at activity scope
 * and drives everything: the member list, loading state, task-detail events and toast messages.
 * onViewCreated reads the CDN domain argument, binds the view models and wires up the observers.
 * onResume reloads the members and registers a child-fragment result listener, and onPause removes
 * it, so reload requests under "RELOAD_TASK_LIST_KEY" only take effect while the screen is
 * resumed.
 */
package bbin.mobile.ui.fragment.promotion

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.AppExtraKey
import app.common.EventObserver
import bbin.mobile.data.api.promotion.TaskDetail
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import app.ui.base2.ScreenFragment
import app.promotion.reward.AutoPromotionDialog
import app.viewmodel.AgreementState
import bbin.mobile.viewmodel.promotion.PromotionViewModel
import com.game6.`in`.r1.R
import app.promotion.PromotionTaskType
import app.promotion.RecommendMemberAdapter
import app.ui.ids.ViewIds
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PromotionListBinding

class PromotionRecommendMemberFragment: ScreenFragment<PromotionListBinding, AgreementState>() {
    override val viewModelClass: Class<AgreementState>
        get() = AgreementState::class.java

    override val layoutId: Int
        get() = R.layout.fragment_promotion_recommend_member

    override val bindingVariableId: Int
        get() = 32

    /**
     * Uses the activity's ViewModelStore and factory, so the instance outlives this fragment, and
     * any fragment of the same activity that asks for PromotionViewModel this way gets the same
     * one.
     */
    private val viewModelLazy = createViewModelLazy(
        PromotionViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private val promotionViewModel get() = viewModelLazy.value

    /**
     * Stays empty until onViewCreated runs, and stays empty if the argument is missing; every
     * AutoPromotionDialog receives this value.
     */
    private var cdnDomain = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments bundle was set; only a missing key falls back to
        // an empty string.
        cdnDomain = requireArguments().getString(AppExtraKey.PromotionCdnDomain.name) ?: ""
        viewDataBinding.promotionViewModel = promotionViewModel
        viewDataBinding.mainViewModel = mainViewModel
        setupMemberList()
        observeViewModel()
    }

    private fun setupMemberList() {
        val adapter = RecommendMemberAdapter(promotionViewModel)
        val layoutManager = LinearLayoutManager(context)
        viewDataBinding.rvRecommendMember.adapter = adapter
        viewDataBinding.rvRecommendMember.layoutManager = layoutManager

        // Each emission updates the title count before submitting the list, so a list of 5 members
        // gives a title ending in "(5)".
        promotionViewModel.recommendMembers.observe(viewLifecycleOwner) {
            setToolbarTitle(it.size)
            adapter.submitList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        registerResultListener()
        // Reloads on every resume, so the list is refreshed whenever the user comes back to this
        // screen.
        promotionViewModel.loadRecommendMembers()

    }

    override fun onPause() {
        clearResultListener()
        super.onPause()
    }

    private fun registerResultListener() {
        // Registered on childFragmentManager, so it only receives results sent through this
        // fragment's child manager, such as the dialog shown below.
        childFragmentManager.setFragmentResultListener(
            "RELOAD_TASK_LIST_KEY",
            viewLifecycleOwner
        ) { _, result ->
            when (result.getSerializable(AppExtraKey.AutoPromotionType.name) as PromotionTaskType) {
                PromotionTaskType.RECOMMEND_MEMBER -> promotionViewModel.loadRecommendMembers()
                else -> {}
            }
        }
    }

    private fun clearResultListener() {
        childFragmentManager.clearFragmentResultListener("RELOAD_TASK_LIST_KEY")
    }

    private fun setToolbarTitle(count: Int) {
        val isV4 = "v6" == "v4"
        val type = if (isV4) ToolBarType.BACK else ToolBarType.ONLY_BACK
        // The title always shows the current member count in parentheses.
        val config = ToolBarConfig("好友推薦($count)", type)
        setToolbarConfig(config)
    }

    private fun observeViewModel() {
        promotionViewModel.loading.observe(viewLifecycleOwner) {
            // Forwards loading state to the shared mainViewModel.
            mainViewModel.setLoading(it)
        }

        promotionViewModel.taskDetail.observe(viewLifecycleOwner, EventObserver { data ->
            val (item, isReview) = data
            showAutoPromotionDialog(item, isReview)
        })

        promotionViewModel.messageEvent.observe(viewLifecycleOwner, EventObserver { message ->
            val toast = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)

            // attachToRoot is false, so the toast_root lookup only supplies layout params; if the
            // view or that id is missing, the parent is null.
            val view: View = layoutInflater.inflate(
                R.layout.view_promotion_toast,
                this.view?.findViewById(ViewIds.toast_root),
                false
            )
            view.findViewById<AppCompatTextView>(ViewIds.text_view).text = message
            // The custom view replaces the toast's default look, and it shows the same message
            // text.
            toast.view = view
            toast.show()
        })
    }

    private fun showAutoPromotionDialog(data: TaskDetail, isReview: Boolean) {
        // Shown through childFragmentManager with the tag "AutoPromotionDialog", which is why its
        // fragment results reach the listener registered in onResume.
        AutoPromotionDialog
            .newInstance(data, isReview, cdnDomain)
            .show(childFragmentManager,"AutoPromotionDialog")
    }
}
