package bbin.mobile.data.api.home.config

import bbin.mobile.data.api.home.ConfigResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads the lobby configuration field by field, so a part the server leaves out (or sends as null)
 * takes the model's default instead of the null Gson would put into a non-null field.
 */
class ConfigDeserializer : JsonDeserializer<ConfigResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ConfigResponse {
        val root = json.asJsonObject
        val order = root.obj("order")
        return ConfigResponse(
            order = ConfigData.Order(
                CASINO = ConfigData.Category(order?.obj("CASINO").strings("order")),
                CHESS = order.strings("CHESS"),
                LOTTERY = order.strings("LOTTERY"),
                SPORT = order.strings("SPORT"),
                VIDEO = ConfigData.Category(order?.obj("VIDEO").strings("order")),
            ),
            server = root.value("server")?.asString,
            orderList = root.strings("orderList"),
            marqueeSpeed = root.value("marqueeSpeed")?.asInt ?: 0,
        )
    }

    private fun JsonObject.value(name: String): JsonElement? = get(name)?.takeUnless { it.isJsonNull }

    private fun JsonObject.obj(name: String): JsonObject? = value(name)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun JsonObject?.strings(name: String): List<String> =
        this?.value(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()
}
