/*
 * Holds the data of a user registration request: account fields, optional profile details, captcha
 * results and client values, several of which are filled in by defaults when the object is built.
 */
package bbin.mobile.data.api.register

import app.di.AppConfig
import bbin.mobile.extension.utils.AppCtrlUtils

/**
 * Defaults are worked out each time an instance is built without those arguments: lang is read
 * from AppCtrlUtils, and ingress is 16 when AppConfig.instance.hasCustomSeparator() returns true,
 * else 15. Only opcode and platform are var, so they can be reassigned after construction, while
 * the other fields change only through copy().
 */
data class UserRegisterRequest(
    val domainCode: String,
    val intr: String?,
    val userName: String,
    val password: String,
    val currency:String,
    val rmNum:String?,
    val realName:String? = null,
    val nickName:String? = null,
    val englishName: String? = null,
    val country: String? = null,
    val birthday: String? = null,
    val idCode: String? = null,
    val idOpt: String? = null,
    val tel: String? = null,
    val email: String? = null,
    val multiPwd: String? = null,
    val qqNum: String? = null,
    val weChat: String? = null,
    val k: String,
    val cid: String?,
    val lang: String = AppCtrlUtils.appCtrlGetLanguage(),
    var opcode: String = "JU6rORinqJ01Z6EhteTy/Q==",
    //captcha
    val csessionid: String? = null,
    val token: String? = null,
    val sig: String? = null,
    val scene: String? = null,
    val appkey: String? = null,
    val ticket: String? = null,
    val randStr: String? = null,
    val appId: String? = null,
    val vId: String? = null,
    val captchaId: String? = null,
    val validate: String? = null,
    val useCG: String? = null,
    val cgEmail: String? = null,
    val cgAuthCode: String? = null,
    var platform: String? = null,
    val host: String = "AIO6com.game6.in.r1",
    val ingress: Int = if (AppConfig.instance.hasCustomSeparator()) 16 else 15
)
