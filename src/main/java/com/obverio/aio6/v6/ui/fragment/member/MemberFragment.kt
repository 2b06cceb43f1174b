/*
 * Drives the member-center screen on a generated base: it wires push-notification and member
 * observers, sets up views and the toolbar, and turns menu button ids into routes. Hall-group
 * state from viewModel.isHallGroup() runs through most of it, hiding deposit and bulletin views,
 * blanking VIP info, hiding the share button and, in navigateToTab, logging analytics before
 * routing. refreshData picks the toolbar by comparing tabKey with the member-center path.
 */
package com.obverio.aio6.v6.ui.fragment.member

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.analytics.TrackingPage
import app.common.AppExtraKey
import app.common.EventObserver
import app.common.NavTarget
import app.common.NavigationPage
import app.common.ShortcutRoute
import app.dialog2.VipLevelDialogBase
import app.ui.base.member.Hilt_MemberFragment
import app.ui.binding.MemberBinding
import app.ui.dialog.VipLevelDialog
import bbin.mobile.data.api.member.user.CommonInfoResponse
import bbin.mobile.data.api.member.user.MemberResponse
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.data.source.local.basic.MemberEntity
import com.obverio.aio6.v6.ui.fragment.main.MainTabFragment
import com.game6.`in`.r1.R

class MemberFragment : Hilt_MemberFragment() {

    /**
     * This is a getter, so every read builds a new EventObserver. The share button shows only for
     * a true event outside the hall group, so a true event for a hall-group user still hides it.
     */
    override val pushNotificationState: EventObserver<Boolean>
        get() = EventObserver<Boolean> { binding.shareButton.isVisible = it && !viewModel.isHallGroup() }

    /**
     * Events go to ParentRefreshCallback, which ignores the Boolean payload and only asks the
     * parent tab host to select home.
     */
    override val pushNotificationObserver: EventObserver<Boolean> = EventObserver(ParentRefreshCallback())

    override fun bindSiteConfig(binding: MemberBinding, site: CommonInfoResponse.Site) {
    }

    /**
     * VIP data reaches updateVipButtons through the companion helper; a null entity, basicData or
     * vipData all arrive as null.
     */
    override val memberObserver: Observer<MemberEntity?> = Observer { ent ->
            updateVipInfo(
                this,
                if (viewModel.isHallGroup()) {
                    // Hall-group users always get null, whatever the entity holds.
                    null
                } else {
                    ent?.basicData?.vipData?.vipInfo
                },
            )
        }

    override fun createVipDialog(activity: Activity): VipLevelDialogBase {
        return VipLevelDialog(activity)
    }

    /**
     * The suppression covers the listener below, which returns true for every event and so
     * consumes all touches on the close button without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        // Swallow touches on the header area
        binding.headerBinding.closeButton.setOnTouchListener { _, _ -> true }
        binding.tvAccount.text = mainViewModel.getAccountWithHall()

        // visitor
        if (viewModel.isHallGroup()) {
            // Only visitors are changed here; other users keep whatever visibility the layout
            // gives these views.
            binding.clDepositMenu.isVisible = false
            binding.tvMessageBulletin.isVisible = false
        }

    }

    /**
     * For hall-group users, tracking runs before routing, so an event is logged even for ids that
     * route nowhere. Ids not listed in the when fall through and do nothing.
     */
    override fun navigateToTab(id: Int) {
        // 打開功能時進行上報
        if (viewModel.isHallGroup()) {
            openRecord(id)
        }
        when (id) {
            // Deposit goes through handleRoute with the shortcut key and null for the other three
            // arguments, unlike the buttons that navigate or open a web view directly.
            R.id.btnDeposit -> mainViewModel.handleRoute(ShortcutRoute.Deposit.key, null, null, null)
            R.id.btnWithdrawal -> {
                    mainViewModel.navigate(R.id.withdrawalFragment)
            }
            R.id.btnTrans -> {
                    // The transfer button does not navigate; it only asks the view model to fetch
                    // emergency-maintenance status.
                    viewModel.fetchEmergencyMaintain()
            }
            R.id.btnPersonal -> mainViewModel.navigate(R.id.personalFragment)
            R.id.btnMessage -> mainViewModel.navigate(R.id.messageMainFragment)
            R.id.btnFeedBack -> mainViewModel.navigate(R.id.feedBackFragment)
            R.id.btnNews -> mainViewModel.navigate(R.id.newsFragment)
            R.id.btnGameMessage -> mainViewModel.openMemberWebView(NavTarget.gameNews.name)
            R.id.btnBetList -> mainViewModel.openMemberWebView(NavTarget.taldaTor.name)
            R.id.btnValidBet -> mainViewModel.openMemberWebView(NavTarget.effectiveBetting.name)
            R.id.btnDealingList -> mainViewModel.openMemberWebView(NavTarget.cashRecord.name)
            R.id.btnProcessingOrder -> mainViewModel.openMemberWebView(NavTarget.ProcessingDeposit.name)
            R.id.btnLimit -> mainViewModel.openMemberWebView(NavTarget.betInfo.name)
            R.id.btnGetOffer -> mainViewModel.openMemberWebView(NavTarget.OfferVip.name)
            R.id.btnWelfare -> mainViewModel.navigate(R.id.offerFragment)
            R.id.btnPushNotification -> mainViewModel.navigate(R.id.pushNotificationSettingFragment)

        }

    }

    /**
     * Maps a button id to a tracking label and logs it with isRegister = true. Ids without a
     * branch, such as btnDeposit, btnWithdrawal, btnTrans, btnFeedBack, btnGetOffer and
     * btnWelfare, yield an empty key, which the check below skips.
     */
    fun openRecord(id: Int) {
        val key = when (id) {
            R.id.btnBetList -> {
                // 打開投注記錄
                TrackingPage.TaldaTor.label
            }
            R.id.btnGameMessage -> {
                // 打開遊戲公告
                TrackingPage.Announcement.label
            }
            R.id.btnLimit -> {
                // 打開限紅
                TrackingPage.LimitAmount.label
            }
            R.id.btnMessage -> {
                // 打開消息中心
                TrackingPage.UserMsg.label
            }
            R.id.btnNews -> {
                // 打開新聞資訊
                TrackingPage.News.label
            }
            R.id.btnValidBet -> {
                // 打開有效投注
                TrackingPage.ValidBet.label
            }
            R.id.btnPersonal -> {
                // 打開基本資料
                TrackingPage.BasicInfo.label
            }
            R.id.btnProcessingOrder -> {
                // 打開處理中訂單
                TrackingPage.ProcessingDeposit.label
            }
            R.id.btnDealingList -> {
                // 打開交易記錄
                TrackingPage.TransRecord.label
            }
            R.id.btnPushNotification -> {
                // 打開推播通知
                TrackingPage.PushNotify.label
            }
            else -> ""
        }

        if (key.isNotEmpty()) {
            app.analytics.AnalyticsTracker.logEvent(key, isRegister = true)
        }
    }
    /**
     * Logs the profile shortcut key on every resume, not only the first, whatever the hall-group
     * state.
     */
    override fun onResume() {
        super.onResume()
        app.analytics.AnalyticsTracker.logEvent(ShortcutRoute.Profile.key)
    }

    /**
     * Sets a GONE toolbar first and then always replaces it with one of two configs that share
     * title and style and differ only in type.
     */
    override fun refreshData() {
        setToolbarConfig(ToolBarConfig(type = ToolBarType.GONE))

        // Only the member-center path gets MEMBER_CENTER; any other key, including null, gets the
        // back-home-balance type.
        if (tabKey==NavigationPage.Mcenter.path){
            setToolbarConfig(
                ToolBarConfig(
                    title = getString(R.string.member_center_tilte),
                    type = ToolBarType.MEMBER_CENTER,
                    style = ToolBarStyle.MEMBER
                )
            )

        }else{
            setToolbarConfig(
                ToolBarConfig(
                    title = getString(R.string.member_center_tilte),
                    type = ToolBarType.MEMBER_BACK_HOME_BALANCE,
                    style = ToolBarStyle.MEMBER
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Declared inner so it can reach parentFragment; the as? cast makes it do nothing when the
     * parent is not a MainTabFragment.
     */
    private inner class ParentRefreshCallback : (Boolean) -> Unit {
        override fun invoke(hasMessage: Boolean) {
            (parentFragment as? MainTabFragment)?.selectHomeTab()
        }
    }
    companion object {
        fun newInstance(tabKey:String?): MemberFragment {
            val fragment = MemberFragment()
            val args = Bundle()
            args.putString(AppExtraKey.MainTabKey.name,tabKey)
            fragment.arguments = args
            return fragment
        }

        private fun updateVipInfo(fragment: MemberFragment, vipInfo: List<MemberResponse.VipInfo>?) {
            fragment.updateVipButtons(vipInfo)
        }
    }
}
