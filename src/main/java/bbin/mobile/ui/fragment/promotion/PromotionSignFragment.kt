/*
 * Shows the user's sign-in promotion activities in a list and opens a sign dialog for whichever
 * row is tapped, passing the row's activity id and the CDN domain taken from the fragment
 * arguments. The view model's LiveData drives the screen: sign activities fill the adapter and the
 * toolbar count, the loading flag goes to the shared main view model, and message events become
 * centred custom toasts. The list reloads on every resume. While resumed, it also reloads when a
 * child fragment posts a SIGN-type result under the reload key.
 */
package bbin.mobile.ui.fragment.promotion

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PromotionListBinding2
import app.common.AppExtraKey
import app.common.Event
import app.common.EventObserver
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import app.promotion.sign.reward.SignPromotionFragment
import bbin.mobile.viewmodel.promotion.PromotionViewModel
import com.game6.`in`.r1.R
import app.promotion.HiltPromotionSignFragment
import app.promotion.PromotionTaskType
import app.promotion.SignAdapter
import app.ui.ids.ViewIds

class PromotionSignFragment : HiltPromotionSignFragment<PromotionListBinding2, PromotionViewModel>() {
    companion object {
        /**
         * Results reach the reload listener only when set on this fragment's childFragmentManager
         * under this key; the same key registers and clears the listener.
         */
        private const val RELOAD_SIGN_LIST_KEY = "RELOAD_SIGN_LIST_KEY"
    }

    override val layoutId: Int
        get() = R.layout.fragment_promotion_sign

    override val bindingVariableId: Int
        get() = 102

    override val viewModelClass: Class<PromotionViewModel>
        get() = PromotionViewModel::class.java

    /**
     * Stays empty until onViewCreated runs; orEmpty keeps it an empty string, not null, when the
     * argument is absent, and every dialog opened from the list gets this value.
     */
    private var cdnDomain = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was created without an arguments bundle.
        cdnDomain = requireArguments().getString(AppExtraKey.PromotionCdnDomain.name).orEmpty()
        viewDataBinding.setMainViewModel(mainViewModel)
        setupViews()
    }

    private fun setupViews() {
        // The click lambda gets the tapped item, whose originalActivityId is turned into a string
        // for the dialog.
        val signAdapter = SignAdapter(viewModel) {
            val dialogFragment = SignPromotionFragment.newInstance(
                it.originalActivityId.toString(),
                cdnDomain = cdnDomain
            )
            dialogFragment.show(childFragmentManager, "SignPromotionDialog")
        }
        val layoutManager = FixedLinearLayoutManager(context)
        viewDataBinding.recyclerView.adapter = signAdapter
        viewDataBinding.recyclerView.layoutManager = layoutManager

        // Each emission replaces the whole adapter list and recounts the title, so a list of 3
        // activities gives a title ending in "(3)".
        viewModel.signActivities.observe(viewLifecycleOwner) { signList ->
            signAdapter.submitList(signList)
            refreshToolbarTitle(signList.size)
        }
        // Each loading change is wrapped in a new Event before it is pushed to the main view
        // model's loading state.
        viewModel.loading.observe(viewLifecycleOwner) {
            mainViewModel.loadingState.value = Event(it)
        }
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            val toast = Toast.makeText(requireContext(), it, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            // Passing the root view only supplies layout params; attachToRoot is false, so the
            // toast view is not added to the fragment's hierarchy.
            val customView = layoutInflater.inflate(
                R.layout.view_promotion_toast,
                view?.findViewById(ViewIds.toast_root),
                false
            )
            val toastMessage: AppCompatTextView = customView.findViewById(ViewIds.text_view)
            toastMessage.text = it
            toast.view = customView
            toast.show()
        })
    }

    /**
     * The listener is cleared before super.onPause, so results are not handled while paused;
     * onResume registers it again.
     */
    override fun onPause() {
        unregisterReloadListener()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerReloadListener()
        // Runs on every resume, so the list is fetched again when the user returns to this screen.
        viewModel.loadSignList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun registerReloadListener() {
        childFragmentManager.setFragmentResultListener(
            RELOAD_SIGN_LIST_KEY,
            viewLifecycleOwner,
            { _, bundle ->
                val taskType =
                    bundle.getSerializable(AppExtraKey.AutoPromotionType.name) as PromotionTaskType
                // Only SIGN results trigger a reload; every other task type is received and
                // ignored.
                when (taskType) {
                    PromotionTaskType.SIGN -> {
                        viewModel.loadSignList()
                    }
                    else -> {
                    }
                }
            }
        )
    }

    private fun unregisterReloadListener() {
        childFragmentManager.clearFragmentResultListener(RELOAD_SIGN_LIST_KEY)
    }

    private fun refreshToolbarTitle(size: Int) {
        // The count is appended in parentheses after the localized label, for example 5 items
        // gives the label followed by "(5)".
        val title = getString(R.string.promotion_sign_gift) + "($size)"
        val toolBarType = ToolBarType.ONLY_BACK
        setToolbarConfig(ToolBarConfig(title, toolBarType))
    }
}
