package bbin.mobile.data.api.login.esbPlusInfo

data class EsbPlusInfoResponse(
    val isEsbPlus: Boolean,
    val domainList: List<String> = emptyList(),
)
