package app.protocol

/** A table's betting stage, as the server sends it by code. */
enum class BetState(val code: Int) {
    WaitForNewGame(0),
    NewGameBegin(1),
    Playing(2),
    OpenHeadCard(3),
    PlayerInsurance(4),
    BankerInsurance(5),
    Result(6),
    Shuffling(7);

    /** The code, under the name the round presenters compare with GameState. */
    val betState: Int get() = code
    val state: Int get() = code
    val status: Int get() = code

    companion object {
        /** Returns null for a code with no stage. */
        fun fromCode(code: Int): BetState? = values().firstOrNull { it.code == code }
    }
}
