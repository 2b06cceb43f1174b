package bbin.mobile.data.model

import java.io.Serializable

/**
 * 遊戲所有配置統一配在這裡
 */
data class GameConfig(
    /**
     * 遊戲開啟點連結
     */
    val url: String,

    /**
     * 連結cookie
     */
    val cookies: Map<String, String>,

    /**
     * 是否為遊戲
     */
    val isGame: Boolean = true,

    /**
     * 遊戲類型
     */
    val gameKind: String? = "",

    /**
     * 遊戲類型
     */
    val gameType: String? = "",

    /**
     * 遊戲代碼
     */
    val gameCode: String? = "",

    /**
     * 遊戲tag
     */
    val gameTag: String? = null,

    /**
     * 外部ID
     */
    val externalID: String? = "",

    /**
     * 是否為外部瀏覽器
     */
    val isOpenOutSide: Boolean = false,

    /**
     * 工具類型
     */
    var toolBarType: ToolBarType? = ToolBarType.ONLY_BACK,
    /**
     * 是否忽略SSL
     */
    val bIgnoreSsl: Boolean? = false,
    /**
     * 是否使用Activity 顯示
     */
    val isActivity: Boolean = false,
    /**
     * 打開遊戲的名稱
     */
    var titleName: String,

    var webViewKey:String  = "",

    /**
     * 視訊房間參數
     */
    val extra: String? = null,

    /**
     * 是否需要H9端口
     */
    val needH9Port: Boolean = false

) : Serializable
