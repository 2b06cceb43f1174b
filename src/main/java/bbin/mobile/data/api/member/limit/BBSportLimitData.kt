package bbin.mobile.data.api.member.limit

/** A member's sports limits: the ball types to pick from and, per sport, its single bet and game limits. */
data class BBSportLimitData(val data: Data = Data()) {
    data class Data(
        val ballType: List<BallType> = emptyList(),
        val result: List<Result> = emptyList(),
    ) {
        /** The spinner shows a ball type by toString, so it reads as its name. */
        data class BallType(val id: String = "", val name: String = "") {
            override fun toString() = name
        }

        data class Result(val name: String = "", val single_bet: String = "", val single_game: String = "")
    }
}
