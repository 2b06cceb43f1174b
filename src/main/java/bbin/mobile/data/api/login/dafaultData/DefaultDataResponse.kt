package bbin.mobile.data.api.login.dafaultData

/** The home screen's default game data (GameManage/DefaultData). */
class DefaultDataResponse
