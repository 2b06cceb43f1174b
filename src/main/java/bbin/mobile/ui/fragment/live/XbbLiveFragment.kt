/*
 * Hosts a live-game room as a child fragment created by RoomManager.open and tagged XBBGame.
 * onCreate reads the game config, session id and URL from the arguments, plus a table id when the
 * activity passed a table. onViewCreated then registers this fragment as RoomManager's error
 * listener and loads the room. Each load first tears down any previous room, and the same teardown
 * runs when the view model reports the live game ready or the home button is pressed. onPause and
 * onResume hide and show the activity's home button, and onDestroyView clears the listener.
 */
package bbin.mobile.ui.fragment.live

import android.os.Bundle
import android.view.View
import app.di.AppConfig
import app.common.AppExtraKey
import app.room.BuildEnvironment
import app.room.ErrorListener
import app.room.RoomManager
import app.table.bet.DisplayMode
import app.ui.live.LiveHiltFragment
import app.core.viewmodel.basic.BasicViewModel
import app.ui.binding.SingleLayoutBinding2
import bbin.mobile.data.api.lobby.BlockChainResponse
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.ui.activity.BaseMainActivity
import com.game6.`in`.r1.R
import app.game.GameVendorConfig

class XbbLiveFragment : LiveHiltFragment<SingleLayoutBinding2, BasicViewModel>(), ErrorListener {

    private var tableId: Int? = null

    /**
     * Set in onCreate before onViewCreated reads it; a missing GameSDKSid argument throws at the
     * !! operator.
     */
    private lateinit var sid: String

    private lateinit var url: String

    private lateinit var gameConfig: GameConfig

    override val bindingVariableId: Int = 142

    override val viewModelClass: Class<BasicViewModel> = BasicViewModel::class.java

    override val layoutId: Int = R.layout.fragment_xbb_live

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeGameReady()
        RoomManager.listener = this
        loadGame(sid, url, tableId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A restored state is emptied and the back stack popped before super.onCreate, so a
        // recreated instance asks navigation to leave instead of restoring the room.
        if (savedInstanceState != null) {
            savedInstanceState.clear()
            navController?.popBackStack()
        }
        super.onCreate(savedInstanceState)
        gameConfig = requireArguments().getSerializable(AppExtraKey.GameConfig.name) as GameConfig
        sid = requireArguments().getString(AppExtraKey.GameSDKSid.name)!!
        url = requireArguments().getString(AppExtraKey.GameSDKUrl.name)?: ""
        (activity as BaseMainActivity).run {
            (getDataPassed() as? BlockChainResponse.Table)?.let {
                // toIntOrNull leaves tableId null for a non-numeric id: "12" gives 12, but "A1"
                // gives null, and then no dirPlayById is set.
                tableId = it.id.toIntOrNull()
                setAnnouncementDialog()
            }
        }
    }

    override fun onPause() {
        (activity as BaseMainActivity).hideHomeButton()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        updateToolBar()
        (activity as BaseMainActivity).showHomeButton()
        (activity as BaseMainActivity).setOnHomeClickListener {
            // Tears the room down before navigating home, so RoomManager is destroyed first.
            removeGameFragment()
            mainViewModel.emitNavigateHome()
        }
    }

    override fun onDestroyView() {
        RoomManager.listener = null
        super.onDestroyView()
    }

    private fun updateToolBar() {
        // Falls back to the raw gameKind when the lookup returns an empty name; a null gameKind
        // gives an empty title.
        val gameKind = mainViewModel.getGameKindName(gameConfig.gameKind.orEmpty())
        val title = gameKind.takeIf { it.isNotEmpty() } ?: gameConfig.gameKind.orEmpty()
        setToolbarConfig(
            ToolBarConfig(
                title = title,
                type = ToolBarType.BACK_TITLE_FULLSCREEN,
                style = ToolBarStyle.COMMON,
                isFullScreen = isLoading()
            )
        )
    }

    private fun observeGameReady() {
        mainViewModel.readyLive.observe(viewLifecycleOwner) {
            // getContentIfNotHandled yields each event once, so a redelivered value does not run
            // the teardown again.
            it.getContentIfNotHandled()?.let {
                removeGameFragment()
            }
        }
    }

    override fun onError(message: String) {
        super.onError(message)
        // An error reported by RoomManager closes this screen after the base handling.
        navController?.popBackStack()
    }

    private fun removeGameFragment() {
        // Destroys the manager and removes the tagged child; when no tagged fragment exists, the
        // transaction is never committed.
        RoomManager.destroy()
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.findFragmentByTag("XBBGame")?.let {
            transaction.remove(it).commit()
        }
    }

    private fun loadGame(sid: String, url: String, tableId: Int?) {
        removeGameFragment()

        val transaction = childFragmentManager.beginTransaction()
        // An AppConfig mode below 2 selects QA and any other value selects PROD. The portal is
        // AioCustom only when a custom separator is configured. dirPlayById is set only when
        // tableId is non-null.
        transaction.add(
            R.id.xbbLive,
            RoomManager.open(
                _env = if (AppConfig.instance.mode < 2) BuildEnvironment.QA else BuildEnvironment.PROD,
                sid = sid,
                types = GameVendorConfig(
                    webGameURL = url,
                    portal = if (AppConfig.instance.hasCustomSeparator()) DisplayMode.AioCustom else DisplayMode.Aio
                ).apply { tableId?.let { dirPlayById = it } },
                delegate = this
            ),
            "XBBGame"
        ).commit()
    }
}
