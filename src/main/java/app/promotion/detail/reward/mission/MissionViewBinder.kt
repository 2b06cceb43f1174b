package app.promotion.detail.reward.mission

/** Binds a reward mission's row; Progress is how far the mission has come. */
class MissionViewBinder {
    enum class Progress {
        REACHED,
        LAST_MISSION_REACHED,
        IN_PROGRESS
    }
}
