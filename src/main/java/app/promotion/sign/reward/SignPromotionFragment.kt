/*
 * Shows a dismissible sign-promotion screen with three tabs backed by a ViewPager2 whose pages
 * only change through the tab buttons. Arguments are read in onCreate. onViewCreated then wires
 * the close and tab clicks, builds the pager, subscribes to the view model and finally requests
 * the sign detail for signDetailId. When the detail arrives, selectInitialTab clicks one of the
 * buttons, so signTabData and the pager page are set together. Other view-model events toggle the
 * activity-wide loading state, close the screen, tell the parent through a fragment result to
 * reload the sign list, or show a centered custom toast.
 */
package app.promotion.sign.reward

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import app.common.AppExtraKey
import app.common.EventObserver
import app.promotion.PromotionTaskType
import app.promotion.keys.SignInSection
import app.ui.binding.SignPromotionBinding
import app.ui.ids.ViewIds
import bbin.mobile.data.api.promotion.SignDetailResponse
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel
import com.game6.`in`.r1.R

class SignPromotionFragment :
    HiltSignPromotionFragment<SignPromotionBinding, SignPromotionViewModel>() {
    private val mainViewModel: MainViewModel by activityViewModels()

    private lateinit var signDetailId: String
    private var isFirstTabExplanation = false
    private var cdnDomain = ""

    override fun getLayoutId(): Int = R.layout.dialog_promotion_sign_promotion

    override fun getBindingVariableId(): Int = 119

    override fun getViewModelClass(): Class<SignPromotionViewModel> {
        return SignPromotionViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always stores signDetailId; a fragment built without it throws here.
        signDetailId = requireArguments().getString("signDetailId")!!
        isFirstTabExplanation = requireArguments().getBoolean("isFirstTabExplanation", false)
        cdnDomain = requireArguments().getString(AppExtraKey.PromotionCdnDomain.name) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindCloseClick()
        bindTabClicks()
        setupViewPager()
        bindObservers()

        viewModel.signId = signDetailId
        viewModel.loadSignDetail(signDetailId)
    }

    private fun bindObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver { isShow ->
            mainViewModel.setLoading(isShow)
        })
        viewModel.completionSignal.observe(
            viewLifecycleOwner,
            EventObserver {
                dismiss()
            }
        )
        viewModel.dialogSignal.observe(viewLifecycleOwner, EventObserver {
            // A listener registered for "RELOAD_SIGN_LIST_KEY" receives AutoPromotionType set to
            // SIGN.
            setFragmentResult(
                "RELOAD_SIGN_LIST_KEY",
                bundleOf(AppExtraKey.AutoPromotionType.name to PromotionTaskType.SIGN)
            )
        })
        viewModel.messageData.observe(viewLifecycleOwner, EventObserver { message ->
            // 创建 Toast
            val toast = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)

            // 设置对齐方式
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)

            // 应用自定义布局
            val inflater = layoutInflater
            // root may be null; with attachToRoot false, it only supplies layout params for the
            // inflated view.
            val root = view?.findViewById<LinearLayout>(ViewIds.toast_root)
            val layout = inflater.inflate(
                R.layout.view_promotion_toast,
                root,
                false
            )
            val text = layout.findViewById<AppCompatTextView>(ViewIds.text_view)
            text.text = message
            toast.view = layout

            // 显示 Toast
            toast.show()
        })
        // Runs on every signDetail emission, so each update selects the tab again.
        viewModel.signDetail.observe(viewLifecycleOwner, Observer { signDetail ->
            selectInitialTab(signDetail)
        })
    }

    private fun selectInitialTab(signDetail: SignDetailResponse) {
        // The explanation tab opens first only when it was asked for and the description has
        // content. Otherwise, an empty reward list opens GET_REWARD on page 1, and a non-empty one
        // opens SIGN_DAILY on page 0.
        if (isFirstTabExplanation && !signDetail.description?.content.isNullOrEmpty()) {
            viewDataBinding.firstButton.performClick()
            return
        }
        if (signDetail.rewardList.isNullOrEmpty()) {
            viewDataBinding.secondButton.performClick()
        } else {
            viewDataBinding.thirdButton.performClick()
        }
    }

    private fun bindTabClicks() {
        // Button names run opposite to page order: the third button is page 0, the second is page
        // 1 and the first is page 2.
        viewDataBinding.thirdButton.setOnClickListener {
            viewModel.signTabData.value = SignInSection.SIGN_DAILY
            viewDataBinding.viewPager.currentItem = 0
        }
        viewDataBinding.secondButton.setOnClickListener {
            viewModel.signTabData.value = SignInSection.GET_REWARD
            viewDataBinding.viewPager.currentItem = 1
        }
        viewDataBinding.firstButton.setOnClickListener {
            viewModel.signTabData.value = SignInSection.EXPLANATION
            viewDataBinding.viewPager.currentItem = 2
        }
    }

    private fun bindCloseClick() {
        viewDataBinding.backButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setupViewPager() {
        val viewPagerAdapter = SignPagerAdapter(this, cdnDomain)
        viewDataBinding.viewPager.apply {
            // Swiping is off, so signTabData and the page can only change together through the
            // buttons. offscreenPageLimit 2 keeps the pages at indexes 0 to 2 alive while
            // switching between them.
            isUserInputEnabled = false
            offscreenPageLimit = 2
            adapter = viewPagerAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(signDetailId: String, isFirstTabExplanation: Boolean = false, cdnDomain: String) =
            SignPromotionFragment().apply {
                // cdnDomain is stored under the same key that onCreate reads, where a missing
                // value falls back to an empty string.
                arguments = Bundle().apply {
                    putString("signDetailId", signDetailId)
                    putBoolean("isFirstTabExplanation", isFirstTabExplanation)
                    putString(AppExtraKey.PromotionCdnDomain.name, cdnDomain)
                }
            }
    }
}
