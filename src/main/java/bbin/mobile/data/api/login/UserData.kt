package bbin.mobile.data.api.login

/**
 * The member who logs in: what the login form gives (account, password, remember) and what the
 * login answer adds (ids, session, wallet, push socket).
 */
data class UserData(
    var account: String,
    var password: String,
    var remember: Boolean,
) {
    var strLastDomainCode: String = ""
    var userID: String = ""
    var sid: String = ""
    var hallID: String = ""
    var loginResult: String = ""
    var wsURL: String = ""
    var ralleToToken: String = ""
    var deviceID: String = ""
    var currency: String = ""
    var payWay: String = ""
    var isTestAcc: Boolean = false
    var state: String = ""
    /** The authenticator (RalleTo) is on for the member, and the member has bound it already. */
    var ralleToSwitch: Boolean = false
    var ralleToAlreadyBind: Boolean = false
}
