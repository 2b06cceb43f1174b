package app.game

/** A round's winner as the table JSON names it, and the code the roads store for it. */
enum class Outcome(val value: String) {
    banker("0"),
    player("1"),
    tie("2")
}
