package platformUsecase

/** Where a table stands for the player: not loaded, loading, or ready to show. */
enum class UseCaseState {
    Idle, Loading, Ready
}
