/*
 * Promotion screen on a generated base that picks its toolbar from the main-tab key passed at
 * creation. newInstance puts the tab key and selected tab into arguments. onCreate reads only the
 * tab key back into mainTabKey, and bindPage then compares it with the promotion-main and offer
 * paths. setupDialog supplies the VIP level dialog.
 */
package com.obverio.aio6.v6.ui.fragment.promotion

import android.app.Activity
import android.os.Bundle
import app.common.AppExtraKey
import app.common.NavigationPage
import app.dialog2.VipLevelDialogBase
import app.ui.base.promotion.Hilt_PromotionFragment
import app.ui.dialog.VipLevelDialog
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import com.game6.`in`.r1.R

class PromotionFragment : Hilt_PromotionFragment() {
    /**
     * This is null until onCreate copies it from arguments, and it stays null when there are no
     * arguments or no key.
     */
    private var mainTabKey: String? = null
    override val bindingVariableId: Int get() = screenId

    companion object {
        fun newInstance(tabKey:String?, selectedTab: String): PromotionFragment {
            val fragment = PromotionFragment()
            val args = Bundle()
            args.putString(AppExtraKey.MainTabKey.name,tabKey)
            args.putString(AppExtraKey.SelectedTab.name, selectedTab)
            fragment.arguments = args
            return fragment
        }
    }

    override fun bindPage() {
        // Either path gives a title-only toolbar with the default style; anything else, including
        // null, gets a back button with the member style.
        if (mainTabKey==NavigationPage.PromotionMain.path || mainTabKey==NavigationPage.Offer.path){
            setToolbarConfig(
                ToolBarConfig(
                    title = getString(R.string.promotion_main),
                    type = ToolBarType.ONLY_TITLE,
               )
            )
        }else{
            setToolbarConfig(
                ToolBarConfig(
                    title = getString(R.string.promotion_main),
                    type = ToolBarType.ONLY_BACK,
                    style = ToolBarStyle.MEMBER
                )
            )
        }
    }

    override fun setupDialog(activity: Activity): VipLevelDialogBase {
        return VipLevelDialog(activity)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mainTabKey = it.getString(AppExtraKey.MainTabKey.name)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
