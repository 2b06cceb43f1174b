/*
 * Keeps one shared Pomelo WebSocket session that signs a device in as an AUTHEE and reports the
 * server's verdict. Callers store the connection and message fields with initData and the
 * callbacks with setListener, then call connectPomelo, which builds a TLS client and attaches the
 * handshake and error handlers. After a successful handshake, the handler sends the stored fields
 * to connector.entryHandler.autheeEntry and subscribes to server push routes. Only onAuth and
 * onReject reach the caller's callbacks; the other routes are only logged.
 */
package bbin.mobile.extension.pomelo

import app.di.AppConfig
import bbin.mobile.extension.pomelo.exception.PomeloException
import bbin.mobile.extension.pomelo.protocol.PomeloMessage
import bbin.mobile.extension.pomelo.utils.TLSSocketFactory
import bbin.mobile.extension.pomelo.websocket.OnCloseHandler
import bbin.mobile.extension.pomelo.websocket.OnDataHandler
import bbin.mobile.extension.pomelo.websocket.OnErrorHandler
import bbin.mobile.extension.pomelo.websocket.OnHandshakeSuccessHandler
import bbin.mobile.extension.pomelo.websocket.PomeloClient
import timber.log.Timber
import org.json.JSONException
import org.json.JSONObject
import java.net.URI
import java.net.URISyntaxException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext

class PomeloInteractorImp {
    /**
     * Pomelo wesocket 客戶端
     */
    private var client: PomeloClient? = null

    /**
     * 初始化Pomelo Websocket_URL
     */
    private var wsUrl: String = ""

    /**
     * Token
     */
    private var token: String = ""

    /**
     * UserID
     */
    private var userID: String = ""

    /**
     * deviceId
     */
    private var deviceId: String = ""

    /**
     * msgTitle
     */
    private var msgTitle: String = ""

    /**
     * msgContent
     */
    private var msgContent: String = ""

    /**
     * serviceId
     */
    private var serviceId: String = ""

    private val SERVICE_ID_TEST = "3"

    private val SERVICE_ID_PUBLISH = "18"

    /**
     * Because these are lateinit, setListener must run before the server pushes onAuth or
     * onReject, or reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var onAuth: (authID: String) -> Unit

    private lateinit var onReject: () -> Unit


    companion object {
        /**
         * Socket單例
         */
        private var instance: PomeloInteractorImp? = null

        /**
         * Get Socket單例
         *
         * @return 單例回傳
         */
        fun getInstance(): PomeloInteractorImp {
            // The instance is created on the first call, and later calls return that same object,
            // so every caller shares its fields and client.
            if (instance == null) instance = PomeloInteractorImp()
            return instance!!
        }
    }

    /**
     * Reads wsUrl, so initData must come first. Each call builds a fresh PomeloClient and stores
     * it in client, and the handlers are set before connect() so they are already attached when
     * the connection opens.
     */
    fun connectPomelo() {
        try {
            client = PomeloClient(URI(wsUrl))

            var factory: TLSSocketFactory? = null
            try {
                val sslContext = SSLContext.getInstance("TLS")
                // Passing three nulls makes the JDK use its default key managers, trust managers
                // and random source.
                sslContext!!.init(null, null, null)
                factory = bbin.mobile.extension.pomelo.utils.TLSSocketFactory(sslContext.socketFactory)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }

            // factory is still null if the TLS setup above threw, and that null is passed on as it
            // is.
            client!!.setSocketFactory(factory)
            client!!.setOnHandshakeSuccessHandler(onConnectorHandshakeSuccessHandler)
            client!!.setOnErrorHandler(onErrorHandler)
            client!!.connect()


        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: IllegalThreadStateException) {
            e.printStackTrace()
        }
    }

    /**
     * 取消Pomelo連線
     */
    fun cancelConnect() {
        Timber.d("cancelConnect")
        // Does nothing when there is no client. Clearing the field lets a later connectPomelo
        // start a new client and makes a repeated cancelConnect harmless.
        if (client != null) {
            client!!.close()
            client = null
        }
    }

    /**
     * 初始化的資料 for connectPomelo()
     */
    fun initData(wsUrl: String, token: String, userID: String, deviceId: String, msgTitle: String, msgContent: String) {
        // Only stores the values. The handshake handler reads them when a handshake succeeds, so
        // calling this after connecting changes only the handshakes that come later.
        this.wsUrl = wsUrl
        this.token = token
        this.userID = userID
        this.deviceId = deviceId
        this.msgTitle = msgTitle
        this.msgContent = msgContent

        // 模式小於 2 時使用測試服務 ID
        when {
            (AppConfig.getMode() < 2) -> this.serviceId = SERVICE_ID_TEST
            else -> this.serviceId = SERVICE_ID_PUBLISH
        }
    }

    /**
     * Pomelo Events
     */
    fun setListener(onAuth: (authID: String) -> Unit, onReject: () -> Unit) {
        this.onAuth = onAuth
        this.onReject = onReject
    }

    /**
     * 握手發起請求
     */
    private val onConnectorHandshakeSuccessHandler = object : OnHandshakeSuccessHandler {
        override fun onSuccess(client: PomeloClient, jsonObject: JSONObject) {
            try {
                // A JSONException from put is logged, and the request is still sent with whatever
                // fields were added before it.
                val body = JSONObject()
                try {
                    body.put("token", token)
                    body.put("uid", userID)
                    body.put("deviceid", deviceId)
                    body.put("serviceid", serviceId)
                    body.put("servicename", msgTitle)
                    body.put("msg", msgContent)
                    body.put("type", "AUTHEE")
                    Timber.d("uid:$userID, deviceid = $deviceId,serviceid = $serviceId, servicename = $msgTitle, msg = $msgContent")
                } catch (e: JSONException) {
                    Timber.i(e)
                    e.printStackTrace()
                }

                // The close handler is attached only after a successful handshake, so a close that
                // happens before then never reaches onCloseHandler.
                client.setOnCloseHandler(onCloseHandler)
                // The reply is only logged; the auth result reaches the caller through the onAuth
                // push registered below.
                client.request("connector.entryHandler.autheeEntry", body.toString(), object : OnDataHandler {
                    override fun onData(message: PomeloMessage.Message) {
                        Timber.d("autheeEntry = ${message.bodyJson}")
                    }
                })

                //接收已授權AUTHEE 列表
                client.on("onAutheeList", object : OnDataHandler {
                    override fun onData(message: PomeloMessage.Message) {
                        Timber.d("onAutheeList = ${message.bodyJson}")
                        try {
                            message.bodyJson.getJSONArray("authee_list")
                        } catch (e: JSONException) {
                            Timber.w("onAutheeList e:$e")
                        }

                    }
                })

                // 接收server發來的授權結果
                client.on("onAuth", object : OnDataHandler {
                    override fun onData(message: PomeloMessage.Message) {
                        Timber.d("onAuth = ${message.bodyJson}")
                        // Passes the whole push body to the setListener callback as a JSON string,
                        // not as a parsed value.
                        onAuth(message.bodyJson.toString())
                    }
                })

                //接收操作成功拒絕訊息
                client.on("onLeave", object : OnDataHandler {
                    override fun onData(message: PomeloMessage.Message) {
                        Timber.d("onLeave = ${message.bodyJson}")
                    }
                })

                //接收有AUTHEE加入，以及有哪些AUTHEE 操作拒絕
                client.on("onNewAuthee", object : OnDataHandler {
                    override fun onData(message: PomeloMessage.Message) {
                        Timber.d("onNewAuthee = ${message.bodyJson}")
                    }
                })

                // 接收server拒絕權限訊息
                client.on("onReject", object : OnDataHandler {
                    override fun onData(message: PomeloMessage.Message) {
                        Timber.d("onReject = ${message.bodyJson}")
                        onReject()
                    }
                })

            } catch (e: JSONException) {
                Timber.i(e)
            } catch (e: PomeloException) {
                Timber.i(e)
            }

        }
    }

    /**
     * Errors are only logged; nothing reconnects or notifies the caller.
     */
    private val onErrorHandler: OnErrorHandler = OnErrorHandler { error ->
        Timber.d("onError error = $error")
    }

    private val onCloseHandler: OnCloseHandler = OnCloseHandler { code, reason, remote ->
        Timber.d("onClose code = $code, reason = $reason, remote = $remote")
    }

}
