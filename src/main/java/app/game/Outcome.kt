package app.game

/** A round's winner as the roads write it ("p", "b", "t"); the names are the history's words. */
enum class Outcome(val value: String) {
    player("p"), banker("b"), tie("t")
}
