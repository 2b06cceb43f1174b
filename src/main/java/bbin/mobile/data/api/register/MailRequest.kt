package bbin.mobile.data.api.register

/** Sends the registration mail again, signed with the verify code tokens (SR, SS, TS). */
data class MailRequest(
    val encryptString: String,
    val mailRequest: String,
    val mailSign: String,
    val timeStamp: String,
    val userName: String,
    val mailAddress: String,
    val returnMessage: String,
    val cid: String,
)
