package bbin.mobile.data.api.retrofit

import bbin.mobile.extension.exception.APIException
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The lobby API answers in a WrapperResponse (status, errorCode, code, msg, data, version). A body
 * with status "000" gives its data, converted by the wrapped factory to the declared type; any
 * other status fails the call with an APIException carrying the wrapper.
 */
class WrapperConverterFactory(private val factory: Converter.Factory) : Converter.Factory() {

    private val gson = Gson()

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val delegate = factory.responseBodyConverter(type, annotations, retrofit) ?: return null
        return Converter<ResponseBody, Any?> { body ->
            val json = body.use { JsonParser.parseString(it.string()).asJsonObject }
            // the envelope's text fields are non-null: one an answer leaves out (an error's version) reads as ""
            listOf("status", "errorCode", "code", "msg", "version").forEach { if (json.get(it)?.isJsonNull != false) json.addProperty(it, "") }
            val wrapper: WrapperResponse<Any> = gson.fromJson(json, object : TypeToken<WrapperResponse<Any>>() {}.type)
            if (wrapper.status != "000") throw APIException(wrapper)
            delegate.convert(json.get("data").toString().toResponseBody(body.contentType()))
        }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? =
        factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
