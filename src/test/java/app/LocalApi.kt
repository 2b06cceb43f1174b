package app

import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

/** An HTTP server on this machine answering JSON by path; it keeps each request it gets. */
class LocalApi(private val answers: Map<String, String>) : AutoCloseable {
    /** path?query (decoded) and body of each request */
    val requests = mutableListOf<Pair<String, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(requests) { requests += "${ex.requestURI.path}?${ex.requestURI.query}" to body }
            val json = answers[ex.requestURI.path]
            val bytes = (json ?: "{}").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (json == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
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
