package app.analytics

/** The member-centre pages whose opening is reported to analytics, by event label. */
enum class TrackingPage(val label: String) {
    TaldaTor("bet_record"),
    Announcement("game_news"),
    LimitAmount("limit"),
    UserMsg("user_msg"),
    News("news"),
    ValidBet("valid_bet"),
    BasicInfo("basic_info"),
    ProcessingDeposit("processing_deposit"),
    TransRecord("cash_record"),
    PushNotify("push_notify"),
}
