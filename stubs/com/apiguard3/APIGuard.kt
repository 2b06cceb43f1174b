// Stand-in for the APIGuard request-signing SDK (not served by any registry): it signs nothing
// and reads nothing back; requests pass through with the headers they already carry.
package com.apiguard3

class APIGuard {
    fun transformRequest(request: AGRequest) {}

    fun parseResponse(response: AGResponse) {}
}

class AGRequest private constructor(val url: String, val headers: Map<String, String>) {
    class Builder {
        private var url = ""
        fun url(url: String) = apply { this.url = url }
        fun build() = AGRequest(url, HashMap())
    }
}

class AGResponse private constructor(val headers: Map<String, String>) {
    class Builder {
        private var headers: Map<String, String> = emptyMap()
        fun headers(headers: Map<String, String>) = apply { this.headers = headers }
        fun build() = AGResponse(headers)
    }
}
