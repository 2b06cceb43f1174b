package app.hall

/** The table list is open over the screen: the site's tables can't be swiped meanwhile. */
class LobbyOpenConsumer(private val holder: SiteViewHolder) : (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        holder.controller?.getPager()?.isUserInputEnabled = !open
    }
}

/** The circle chip menu is open: swiping stops until it closes. */
class BonusOpenConsumer(private val holder: SiteViewHolder) : (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        holder.controller?.getPager()?.isUserInputEnabled = !open
    }
}

/** The last round is being fetched (the table is busy): swiping waits for it. */
class SoundEffectsConsumer(private val holder: SiteViewHolder) : (Boolean) -> Unit {
    override fun invoke(busy: Boolean) {
        holder.controller?.getPager()?.isUserInputEnabled = !busy
    }
}

/** A finger is on the bet area (hints off): the pager must not take the gesture. */
class HintsOnConsumer(private val holder: SiteViewHolder) : (Boolean) -> Unit {
    override fun invoke(hintsOn: Boolean) {
        holder.controller?.getPager()?.isUserInputEnabled = hintsOn
    }
}
