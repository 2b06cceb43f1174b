package app.ui.lobby

/** The fragment component is cast to this to set a lobby screen's fields once it is attached. */
interface LobbyFragmentInjector {
    fun inject(fragment: BaseFragment)
}
