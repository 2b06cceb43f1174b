/*
 * Loads the user data off the main thread, then on the main thread sets up the Pomelo connection
 * with the session's socket URL, token, IDs and a message, registers the answer listener and
 * connects. An answer calls onAuth with a token or calls onReject, then cancels the connection; a
 * failed user data load is dropped, so neither callback runs.
 */
package app.ralleto

import android.annotation.SuppressLint
import app.di.AppConfig
import app.login.LoginRepository
import bbin.mobile.data.api.login.UserData
import bbin.mobile.extension.pomelo.PomeloInteractorImp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PomeloLogin(private val userRepository: LoginRepository) {

    /**
     * The returned Disposable is discarded, so the caller cannot cancel the load.
     */
    @SuppressLint("CheckResult")
    fun connect(msgTitle: String,
                msgContent: String,
                onAuth: (token: String) -> Unit,
                onReject: () -> Unit) {
        userRepository.getUserDataSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PomeloConnectCallback(msgTitle, msgContent, onAuth, onReject),
                IgnoreError.instance)
    }

    class PomeloConnectCallback(private val msgTitle: String,
                                private val msgContent: String,
                                private val onAuth: (token: String) -> Unit,
                                private val onReject: () -> Unit) : Consumer<UserData> {
        /**
         * Example: account "alice" gives "ali***@", then the separator and msgContent.
         */
        override fun accept(userData: UserData) {
            // The message shows the first three characters of the account, masked
            PomeloInteractorImp.getInstance().initData(userData.wsURL,
                userData.ralleToToken,
                userData.userID.toString(),
                userData.deviceID,
                msgTitle,
                userData.account.substring(0..2) + "***@" + AppConfig.separator() + msgContent)
            // Either answer closes the connection again
            PomeloInteractorImp.getInstance().setListener({ token ->
                onAuth(token)
                PomeloInteractorImp.getInstance().cancelConnect()
            }, {
                onReject()
                PomeloInteractorImp.getInstance().cancelConnect()
            })
            // Connecting comes after the listener is set, so an answer already has a handler.
            PomeloInteractorImp.getInstance().connectPomelo()
        }
    }

    class IgnoreError : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // ignore
        }

        companion object {
            /**
             * One shared stateless instance serves every connect call.
             */
            val instance = IgnoreError()
        }
    }
}
