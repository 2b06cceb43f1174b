/*
 * Shows the game message screen as a tab strip of five fixed-label tabs over a view pager whose
 * pages come from GameTabPagerAdapter. The tabs are built once the view exists, in onViewCreated.
 * The toolbar config with the game_message title and back type is applied again on every onResume,
 * so it is restored whenever the fragment returns to the foreground.
 */
package bbin.mobile.ui.fragment.member.gamemessage

import android.os.Bundle
import android.view.View
import app.game.message.GameTabPagerAdapter
import app.game.message.HiltGameMessageFragment
import app.viewmodel.game.GameMsgViewModel
import app.ui.binding.TabPagerBinding2
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import com.game6.`in`.r1.R

class GameMessageFragment : HiltGameMessageFragment<TabPagerBinding2, GameMsgViewModel>() {
    override val viewModelClass: Class<GameMsgViewModel> get() = GameMsgViewModel::class.java

    override val bindingVariableId: Int get() = 139

    override val layoutId: Int get() = R.layout.fragment_game_message

    private fun setupTabs() {
        val binding = viewDataBinding
        binding.tabLayout.addTab(binding.tabLayout.newTab().also {
            it.text = "BB視訊"
        })
        binding.tabLayout.addTab(binding.tabLayout.newTab().also {
            it.text = "BB體育"
        })
        binding.tabLayout.addTab(binding.tabLayout.newTab().also {
            it.text = "NEW BB體育"
        })
        binding.tabLayout.addTab(binding.tabLayout.newTab().also {
            it.text = "BB電子"
        })
        binding.tabLayout.addTab(binding.tabLayout.newTab().also {
            it.text = "BB彩票"
        })
        binding.viewPager.adapter = GameTabPagerAdapter(childFragmentManager, 1)
        // setupWithViewPager rebuilds the tab list from the pager's adapter, which is why the five
        // labels are written again by position right after it; getTabAt returns null past the
        // adapter's page count, so the safe calls skip tabs that do not exist.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.getTabAt(0)?.text = "BB視訊"
        binding.tabLayout.getTabAt(1)?.text = "BB體育"
        binding.tabLayout.getTabAt(2)?.text = "NEW BB體育"
        binding.tabLayout.getTabAt(3)?.text = "BB電子"
        binding.tabLayout.getTabAt(4)?.text = "BB彩票"
    }

    override fun onResume() {
        super.onResume()
        setupToolBar()
    }

    private fun setupToolBar() {
        setToolbarConfig(ToolBarConfig(title = getString(R.string.game_message), type = ToolBarType.BACK))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }
}
