package app

import app.login.LoginRepository
import bbin.mobile.data.model.SessionInfo
import com.sun.net.httpserver.HttpServer
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** An HTTP server on this machine answering JSON by path; it keeps each request it gets. */
class LocalApi(private val answers: Map<String, String>) : AutoCloseable {
    /** path?query (decoded), body and session headers of each request */
    data class Request(val path: String, val body: String, val userId: String?, val sid: String?)
    /** Added on the server's threads; a test may read it while requests come in. */
    val requests: MutableList<Request> = CopyOnWriteArrayList()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val h = ex.requestHeaders
            synchronized(requests) { requests += Request("${ex.requestURI.path}?${ex.requestURI.query}", body, h.getFirst("userid"), h.getFirst("sid")) }
            val json = answers[ex.requestURI.path]
            val bytes = (json ?: "{}").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (json == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        executor = java.util.concurrent.Executors.newCachedThreadPool()
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}"

    inline fun <reified T> api(): T = Retrofit.Builder().baseUrl("$url/")
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(T::class.java)

    override fun close() = server.stop(0)
}

/**
 * A LoginRepository that answers the session, its user id and the given method answers (by method
 * name); the use cases under test ask for nothing else.
 */
fun sessionOf(userId: String, sid: String, hallId: String = "6", vararg answers: Pair<String, Any?>): LoginRepository =
    Proxy.newProxyInstance(LoginRepository::class.java.classLoader, arrayOf(LoginRepository::class.java)) { _, m, _ ->
        if (m.name == "getSessionInfo") Single.just(SessionInfo(userId, sid, hallId))
        else if (m.name == "getSessionInfoDirectly") SessionInfo(userId, sid, hallId)
        else if (m.name == "getUserId") userId
        else if (answers.any { it.first == m.name }) answers.first { it.first == m.name }.second
        else throw UnsupportedOperationException(m.name)
    } as LoginRepository

/** A stand-in for a dependency the path under test never calls: any call fails the test. */
inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
