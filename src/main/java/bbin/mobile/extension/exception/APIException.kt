package bbin.mobile.extension.exception

import bbin.mobile.data.api.retrofit.WrapperResponse

/** An answer of the lobby API that reports an error; error holds the whole answer. */
class APIException(val error: WrapperResponse<Any>) : Exception(error.msg)
