/*
 * Base screen for a two-button promotion demo page bound to PromotionViewModel. It sets a titled
 * toolbar on every resume. Once its view exists, it wires one button to the recommend-member
 * destination and the other to the sign destination, both navigated through the main view model.
 */
package app.promotion

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.common.AppExtraKey
import app.di.AppConfig
import app.ui.base2.ScreenFragment
import app.ui.binding.TwoButtonBinding
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.promotion.PromotionViewModel
import com.game6.`in`.r1.R

abstract class PromotionDemoBaseFragment : ScreenFragment<TwoButtonBinding, PromotionViewModel>() {

    override fun onResume() {
        super.onResume()
        setupToolBar()
    }

    override val layoutId: Int = R.layout.fragment_promotion_demo

    override val bindingVariableId: Int = 102

    override val viewModelClass: Class<PromotionViewModel> = PromotionViewModel::class.java

    private fun setupToolBar() {
        setToolbarConfig(
            ToolBarConfig(
                "Demo",
                if ("v6" == "v4") ToolBarType.BACK else ToolBarType.ONLY_TITLE
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().apply {
            // Each button asks the main view model to navigate to one destination id, with the
            // promotions' CDN domain both destinations require (as the promotion page hands it).
            val domain = { bundleOf(AppExtraKey.PromotionCdnDomain.name to (viewModel.activity.value?.cdnDomain ?: AppConfig.webUrl())) }
            btnGo.setOnClickListener {
                mainViewModel.navigate(
                    R.id.promotionRecommendMemberFragment, domain()
                )
            }
            btnSign.setOnClickListener {
                mainViewModel.navigate(
                    R.id.promotionSignFragment, domain()
                )
            }
        }
    }

}
