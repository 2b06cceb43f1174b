package app.common

/**
 * Declaration order sets each ordinal, so add new categories at the end.
 */
enum class GameCategory {
    PROMOTE,  //優惠
    FISHING,  //捕魚
    CASINO,   //娛樂城
    VIDEO,
    SPORT,    //體育
    LOTTERY,
    CHESS     //棋牌
}
