package bbin.mobile.data.model

/**
 * What a captcha check gives back (Aliyun slide, Tencent puzzle, NetEase validate), sent along with
 * a log in or a registration. The screens fill it field by field.
 */
data class Captcha(
    var userId: String = "",
    var accessKeyId: String = "",
    var accessKeySecret: String = "",
    var sessionId: String = "",
    var token: String = "",
    var sig: String = "",
    var appKey: String = "",
    var scene: String = "",
    var captcha: Boolean = false,
    var ticket: String = "",
    var randStr: String = "",
    var puzzleAppId: String = "",
    var captchaType: String = "",
    var floatPicture: Boolean = false,
    var captchaId: String = "",
    var vId: String = "",
    var validate: String = "",
    var realName: String = "",
    var strBank: String = "",
)
