package bbin.mobile.data.api.login.gameNameMapping

/** Game kinds and their short names (GameManage/GameNameMapping). */
class GameNameMappingResponse
