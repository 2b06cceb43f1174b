// Stand-in for the lobby's API server and the live platform's log-in (not part of this project): a plain HTTP server on this machine.
package server.lobby

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import server.live.LiveGameServer
import server.push.PushServer
import server.ralleto.ApprovalServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.Executors
import kotlin.concurrent.thread

/**
 * Answers each path with its JSON in lobby.json beside it ("{host}" in it reads as this server's
 * host and port), or with 404 when it has none; a picture (.png) with the one placeholder picture
 * beside it. The log-in (Mobile/Account/Login) is answered for the member's account and password
 * only; any other gets the API's error status. Answers in [answers] (by path, read at each request)
 * take the place of the file's. Every request is kept in received. Its port is also the push
 * stand-in's ([push]): a connection that opens with a TLS handshake (first byte 0x16) goes to it, any
 * other to the HTTP server. LastAutoBet (the live platform's) is answered with the summary of the
 * auto bet that the live-game stand-in joined as [live] last ended (an empty one without it), and a
 * records page (.html) with a plain page naming the records and that auto bet. The member's own
 * changes that the app reads back from other answers (nickname, birthday, e-mail, devices, messages,
 * a recycled balance) are kept on its data ([keep]). Its member with two-step verification on
 * (twoStepMember) waits for the approval stand-in ([approval]) at log-in. The two-step
 * verification's answers keep the member's switch and bound account ([ralleTo]). Register's CGPay check
 * refuses a mail that is no e-mail address ([cgPay]).
 */
class LobbyServer(port: Int = 0, private val answers: Map<String, String> = emptyMap()) : AutoCloseable {

    /** The path with its query, the body and the session headers of a request. */
    data class Request(val path: String, val body: String, val userId: String?, val sid: String?)

    val received = mutableListOf<Request>()
    /** The live-game stand-in whose auto bets LastAutoBet and the records page tell of. */
    var live: LiveGameServer? = null
    private val data = JSONObject(LobbyServer::class.java.getResource("lobby.json")!!.readText())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val push = PushServer()
    val approval = ApprovalServer()
    private val front = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    val url = "http://127.0.0.1:${front.localPort}"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val headers = exchange.requestHeaders
            synchronized(received) { received += Request("$path?${exchange.requestURI.query}", body, headers.getFirst("userid"), headers.getFirst("sid")) }
            if (path.endsWith(".png") && path !in answers) return@createContext exchange.picture()
            if (path.endsWith(".html") && path !in answers) return@createContext exchange.page()
            val answer = answers[path] ?: twoStep(path, body, headers.getFirst("userid")) ?: if (path.endsWith(LOG_IN) && !isMember(body)) data.getJSONObject("wrongPassword").toString()
                else if (path.endsWith(LAST_AUTO_BET)) JSONObject().put("data", live?.lastAutoBet ?: JSONObject()).toString()
                else if (path.endsWith(CHECK_CGPAY)) cgPay(body)
                else if (path.contains(OFFER)) synchronized(data) { offer(path.substringAfter(OFFER), "${exchange.requestURI.query}&$body") }
                else if (path in KEPT) synchronized(data) { keep(path, body) }
                else if (path.substringAfter(UB_AUTH, "") in TWO_STEP) synchronized(data) { ralleTo(path.substringAfter(UB_AUTH), body) }
                else data.getJSONObject("answers").optJSONObject(path)?.toString()?.replace("{host}", url.removePrefix("http://"))
                    ?.replace("{now}", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
            if (answer == null) println("Lobby stand-in: no answer for $path")
            exchange.respond("application/json", (answer ?: "{}").toByteArray(), if (answer == null) 404 else 200)
        }
        server.executor = Executors.newCachedThreadPool()
        server.start()
        thread(isDaemon = true) { while (true) front.runCatching { accept() }.getOrNull()?.let { split(it) } ?: break }
    }

    /** Joins [client] to the push stand-in if it opens with TLS, else to the HTTP server, byte for byte both ways. */
    private fun split(client: Socket) = thread(isDaemon = true) {
        val first = client.getInputStream().read()
        val target = Socket("127.0.0.1", if (first == 0x16) push.port else server.address.port)
        target.getOutputStream().write(first)
        thread(isDaemon = true) { runCatching { client.getInputStream().transferTo(target.getOutputStream()) }; runCatching { target.shutdownOutput() } }
        runCatching { target.getInputStream().transferTo(client.getOutputStream()) }
        client.close()
        target.close()
    }

    /** The site's pictures (banners, game icons) are all the one plain picture beside this file. */
    private fun com.sun.net.httpserver.HttpExchange.picture() {
        respond("image/png", LobbyServer::class.java.getResource("picture.png")!!.readBytes())
    }

    /** A records page: its title (the query's type) and the last auto bet that ended, if any. */
    private fun com.sun.net.httpserver.HttpExchange.page() {
        val type = requestURI.query?.split("&")?.firstOrNull { it.startsWith("type=") }?.substringAfter("=") ?: ""
        respond("text/html", "<html><body><h1>Records: $type</h1><p>${live?.lastAutoBet ?: "No auto bet"}</p></body></html>".toByteArray())
    }

    /** Answers with [bytes] of the given content [type] and [status]. */
    private fun com.sun.net.httpserver.HttpExchange.respond(type: String, bytes: ByteArray, status: Int = 200) {
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    /**
     * A promotion's action on the stand-in's lists (Activity, Sign and Recommend): Apply puts the rows
     * waiting to be applied for (7) that hold a reward of the request's eventIds under review (5), and
     * those rewards on the reward list;
     * Commit marks the claimable rows (1) received (2), and their rewards on the reward list, whose
     * amounts leave the unclaimed sums and go to the member's total balance. Activity/Detail and
     * Recommend/Detail give the activity of the given originalActivityId with its rewards; anything else
     * is the file's answer.
     */
    private fun offer(action: String, request: String): String? {
        val answers = data.getJSONObject("answers")
        fun list(kind: String) = answers.getJSONObject("$WS/OfferManage/$kind/List").getJSONObject("data").getJSONArray("activityList")
        fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
        val rewards = answers.getJSONObject("$WS/OfferManage/Activity/Reward").getJSONObject("data")
        val events = Regex("eventId\"?[=:]\"?(\\d+)").findAll(request).map { it.groupValues[1].toInt() }.toSet()
        val (kind, verb) = action.split("/")
        if (verb == "Apply" || verb == "Commit") {
            val (from, to) = if (verb == "Apply") 7 to 5 else 1 to 2
            list(kind).objects().filter { row -> row.getInt("status") == from && row.getJSONArray("statusRewardList").objects().any { it.getInt("eventId") in events } }
                .forEach { it.put("status", to) }
            if (verb == "Apply") rewards.getJSONArray("rewardList").objects().filter { it.getInt("eventId") in events && it.getInt("status") == 7 }.forEach { it.put("status", 5) }
            if (verb == "Commit") rewards.getJSONArray("rewardList").objects().filter { it.getInt("eventId") in events && it.getInt("status") == 1 }.forEach { reward ->
                val amount = reward.getString("amount").toDouble()
                reward.put("status", 2)
                rewards.getJSONObject("unreceivedInfo").run { put("count", getInt("count") - 1).put("amount", "%.0f".format(getString("amount").toDouble() - amount)) }
                answers.getJSONObject("$WS/OfferManage/Activity/List").getJSONObject("data").run { put("unreceivedAmount", "%.0f".format(getString("unreceivedAmount").toDouble() - amount)) }
                answers.getJSONObject("$WS/BalanceManage/Balance").getJSONObject("data").getJSONArray("data").objects().filter { it.getString("gameKind") in setOf("Total", "0") }
                    .forEach { it.put("balance", "%.0f".format(it.getString("balance").toDouble() + amount)) }
            }
            return JSONObject().put("status", "000").put("data", if (verb == "Apply") JSONArray() else JSONObject()).toString()
        }
        val id = Regex("originalActivityId=(\\d+)").find(request)?.groupValues?.get(1)?.toInt()
        val row = (if (verb == "Detail" && kind != "Sign" && kind != "Copy") list(kind).objects().firstOrNull { it.getInt("originalActivityId") == id } else null)
            ?: return answers.optJSONObject("$WS/OfferManage/$action")?.toString()
        val info = JSONObject().put("id", row.getInt("id")).put("originalActivityId", id).put("offerType", row.getInt("offerType"))
            .put("activityType", row.getInt("activityType")).put("startDate", row.getString("startDate")).put("endDate", row.getString("endDate")).put("title", row.getString("title"))
        val own = rewards.getJSONArray("rewardList").objects().filter { it.getJSONObject("activityInfo").getInt("originalActivityId") == id }
        val detail = JSONObject().put("activityInfo", info).put("description", JSONObject().put("contentType", 1).put("content", row.getString("title")))
            .put("unreceivedInfo", JSONObject().put("count", own.count { it.getInt("status") == 1 })
                .put("amount", "%.0f".format(own.filter { it.getInt("status") == 1 }.sumOf { it.getString("amount").toDouble() })))
            .put("rewardList", JSONArray(own))
        if (kind == "Recommend") detail.put("recommend", JSONObject().put("title", row.getString("title")).put("subTitle", row.getString("title")).put("url", "$url/recommend"))
        return JSONObject().put("status", "000").put("data", detail).toString()
    }

    /**
     * Register's CGPay check of a mail and its code (CheckCGPay): the file's answer, each item passed, but for
     * a mail that is no e-mail address, whose Email item fails with the wrong format's error ("1").
     */
    private fun cgPay(body: String): String {
        val answer = data.getJSONObject("answers").getJSONObject("$WS$CHECK_CGPAY").toString()
        if (JSONObject(body.ifEmpty { "{}" }).optString("mailAddress").matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return answer
        return JSONObject(answer).apply { getJSONArray("data").getJSONObject(0).put("result", "N").put("error", "1") }.toString()
    }

    /**
     * A change the member makes that the app shows again from another answer, kept on the stand-in's
     * data: the nickname (gone with the action "delete"), birthday and e-mail (its mail sent, status 2, at
     * the time its resend waits from) on the member's basic data (MemberManage/Balance), the push settings
     * a POST sends, a device's new name and a deleted device on
     * the device list, deleted messages off the message list, a crypto wallet's bound address on its
     * withdrawal form, and a recycled balance (the game wallets', "external") added to the main one
     * on the withdrawal forms, and a coming activity's reminder (remind "1") on the pre-activity list. Answers with the file's answer, carrying the kept nickname, mail state
     * or renamed device's id.
     */
    private fun keep(path: String, body: String): String {
        val answers = data.getJSONObject("answers")
        val request = JSONObject(body.ifEmpty { "{}" })
        val answer = JSONObject(answers.getJSONObject(path).toString())
        val member = answers.getJSONObject("$WS/MemberManage/Balance").getJSONObject("data")
        fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
        fun list(path: String) = answers.getJSONObject(path).getJSONArray("data")
        fun JSONArray.drop(gone: (JSONObject) -> Boolean) = (length() - 1 downTo 0).filter { gone(getJSONObject(it)) }.forEach { remove(it) }
        when (path.removePrefix(WS)) {
            "/MemberManage/Nickname" -> {
                if (request.optString("action") == "delete") member.remove("nickname") else member.put("nickname", request.getString("nickname"))
                answer.getJSONObject("data").put("nickname", member.optString("nickname"))
            }
            "/MemberManage/Birthday" -> member.put("birthday", request.getString("birthday"))
            "/MemberManage/Mail" -> {
                val sent = (System.currentTimeMillis() / 1000).toString()
                member.put("email", request.getString("email")).put("mailStatus", JSONObject().put("timeNow", sent)
                    .put("data", JSONObject().put("emailAddress", request.getString("email")).put("emailStatus", 2).put("unfreezeTime", sent)))
                answer.put("data", member.getJSONObject("mailStatus"))
            }
            "/MemberManage/Device/Name" -> list("$WS/MemberManage/Device").objects().filter { it.getString("appId") == request.getString("appID") }.forEach {
                it.put("deviceName", request.getString("device"))
                answer.getJSONObject("data").put("appId", it.getString("appId"))
            }
            "/MemberManage/Device/Delete" -> list("$WS/MemberManage/Device").drop { it.getString("appId") == request.getString("appId") }
            "/Message/UserMsgDelete" -> request.getJSONArray("userMsgs").objects().map { it.getInt("msg_id") }
                .let { gone -> list("$WS/Message/UserMsg").drop { it.getInt("msg_id") in gone } }
            "/DepositManage/Crypto/Bind" -> answers.getJSONObject("$WS/DepositManage/Crypto/Display").getJSONObject("data").getJSONArray("listWithdrawCrypto").objects()
                .filter { it.getString("strId") == request.get("bank_info_id").toString() }.forEach { it.put("address", request.getString("account")) }
            "/GameManage/CasinoPreActivityRemind" -> answers.getJSONObject("$WS/GameManage/CasinoPreActivity").getJSONObject("data").getJSONObject("activities")
                .getJSONArray("activity").objects().filter { it.getString("preview_id") == request.get("actID").toString() }.forEach { it.put("remind", "1") }
            "/PushManage/Setting" -> if (body.isNotEmpty()) listOf("switch", "offer", "account", "person", "type")
                .forEach { key -> listOf(answers.getJSONObject(path), answer).forEach { it.getJSONObject("data").put("push_$key", request.get(key).toString()) } }
            "/UserManage/Balance/Recycle" -> listOf("", "/CGGB", "/Epoints", "/Crypto").forEach { form ->
                val (main, games) = if (form == "/Crypto") "strBBBalance" to "strExternalBalance" else "bb_balance" to "external_balance"
                answers.getJSONObject("$WS/DepositManage$form/Display").getJSONObject("data")
                    .run { put(main, "%.0f".format(getString(main).toDouble() + getString(games).toDouble())).put(games, "0") }
            }
        }
        return answer.toString()
    }

    /**
     * The two-step member's answers: its log-in answer (by password, or by the device's pattern, Login2) names the
     * approval stand-in as wsURL, its UBAuth/Check says it is registered (with its token), and a UBAuth log-in (Mobile/,
     * by password; SlideManage/, by pattern) gives its log-in answer with the session as loginUser's when its
     * ralleToToken is the member's code or an approval's body (a token the approval stand-in gave), else its wrongCode.
     */
    private fun twoStep(path: String, body: String, userId: String?): String? {
        val member = data.getJSONObject("twoStepMember")
        val login = JSONObject(member.getJSONObject("login").toString().replace("{approval}", "127.0.0.1:${approval.port}"))
        val id = login.getJSONObject("data").getString("userID")
        fun approved() = JSONObject(body).optString("ralleToToken").let { token -> token == member.getString("code") ||
            runCatching { JSONObject(token).getString("token") }.getOrNull() in synchronized(approval.tokens) { approval.tokens.toSet() } }
        return when {
            path.endsWith(LOG_IN) && isMember(body, member) -> login.toString()
            path.endsWith("/SlideManage/Account/Login2") && JSONObject(body).optString("userID") == id -> login.toString()
            path.endsWith("/UBAuth/Check") && userId == id -> member.getJSONObject("check").toString()
            path.endsWith("/UBAuth/Login") && approved() -> login.apply { getJSONObject("data").run { put("loginUser", JSONObject().put("session_id", getString("sid"))) } }.toString()
            path.endsWith("/UBAuth/Login") -> member.getJSONObject("wrongCode").toString()
            else -> null
        }
    }

    /**
     * The member's two-step verification (its state is lobby.json's ralleTo): Account gives its switch
     * and the account bound to it, Status turns the switch, Reset leaves no account bound; CheckPassword
     * takes the member's password only (another gets the API's error status), CheckVerify finds a code
     * of six digits right.
     */
    private fun ralleTo(action: String, body: String): String {
        val state = data.getJSONObject("ralleTo")
        val request = JSONObject(body.ifEmpty { "{}" })
        val answer = when (action) {
            "Account" -> state
            "Status" -> JSONObject().also { state.put("status", request.getBoolean("status")) }
            "Reset" -> JSONObject().also { state.put("account", "") }
            "CheckVerify" -> JSONObject().put("verify", request.optString("token").matches(Regex("\\d{6}")))
            else -> if (request.optString("password") == data.getJSONObject("member").getString("password")) JSONObject()
                else return data.getJSONObject("wrongPassword").toString()
        }
        return JSONObject().put("status", "000").put("data", answer).toString()
    }

    private fun isMember(body: String, member: JSONObject = data.getJSONObject("member")): Boolean {
        val request = JSONObject(body.ifEmpty { "{}" })
        return request.optString("userName") == member.getString("userName") && request.optString("password") == member.getString("password")
    }

    override fun close() {
        front.close()
        server.stop(0)
        push.stop(1000)
        approval.stop(1000)
    }

    private companion object {
        const val LOG_IN = "/Mobile/Account/Login"
        const val LAST_AUTO_BET = "/User/LastAutoBet"
        const val CHECK_CGPAY = "/Register/CheckCGPay"
        const val WS = "/elibomApi/WebService/AIO6"
        const val OFFER = "$WS/OfferManage/"
        /** The paths whose changes the stand-in keeps ([keep]). */
        val KEPT = listOf("/MemberManage/Nickname", "/MemberManage/Birthday", "/MemberManage/Mail", "/MemberManage/Device/Name", "/MemberManage/Device/Delete",
            "/Message/UserMsgDelete", "/DepositManage/Crypto/Bind", "/UserManage/Balance/Recycle", "/PushManage/Setting", "/GameManage/CasinoPreActivityRemind").map { "$WS$it" }
        const val UB_AUTH = "$WS/UBAuth/"
        val TWO_STEP = setOf("Account", "Status", "Reset", "CheckPassword", "CheckVerify")
    }
}
