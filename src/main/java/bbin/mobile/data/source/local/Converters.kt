/*
 * Lets Room store response objects as text columns: each annotated pair turns one type into a JSON
 * string with Gson and parses it back, while the list of strings goes through ListCodec instead.
 * Room picks a converter by its parameter and return types, so each type has exactly one writer
 * and one reader here. The two in a pair must stay exact inverses, or saved rows stop reading
 * back. A fresh Gson is built on every call, so conversions share no state.
 */
package bbin.mobile.data.source.local

import androidx.room.TypeConverter

import bbin.mobile.data.api.deposit.TransferListResponse
import bbin.mobile.data.api.home.banner.BannerRotate
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.api.lobby.BBActivityResponse
import bbin.mobile.data.api.member.record.BetAmountResponse
import bbin.mobile.data.api.member.user.CommonInfoResponse
import bbin.mobile.data.api.member.user.MemberResponse
import bbin.mobile.data.api.register.RegisterInitResponse

import app.common.ListCodec

import com.google.gson.Gson

class Converters {

    /**
     * Gson serializes by reflection over the declared fields of MemberResponse. Renaming or
     * retyping a field changes the JSON key or shape, and rows written before such a change may no
     * longer parse in revertUserResponse.
     */
    @TypeConverter
    fun convertUserResponse(uerResponse: MemberResponse): String {
        return Gson().toJson(uerResponse, MemberResponse::class.java)
    }

    @TypeConverter
    fun revertUserResponse(data: String): MemberResponse {
        // Malformed text makes Gson throw JsonSyntaxException, which surfaces from whichever Room
        // query reads the column.
        return Gson().fromJson(data, MemberResponse::class.java)
    }

    @TypeConverter
    fun convertActivityResponse(response: ActivityListResponse.ActivityEntity): String {
        return Gson().toJson(response, ActivityListResponse.ActivityEntity::class.java)
    }

    @TypeConverter
    fun revertActivityResponse(data: String): ActivityListResponse.ActivityEntity {
        return Gson().fromJson(data, ActivityListResponse.ActivityEntity::class.java)
    }

    @TypeConverter
    fun convertBetAmountResponse(response: BetAmountResponse): String {
        return Gson().toJson(response, BetAmountResponse::class.java)
    }

    @TypeConverter
    fun revertBetAmountResponse(data: String): BetAmountResponse {
        return Gson().fromJson(data, BetAmountResponse::class.java)
    }

    @TypeConverter
    fun convertBBActivityResponse(response: BBActivityResponse): String {
        return Gson().toJson(response, BBActivityResponse::class.java)
    }

    @TypeConverter
    fun revertBBActivityResponse(data: String): BBActivityResponse {
        return Gson().fromJson(data, BBActivityResponse::class.java)
    }

    @TypeConverter
    fun convertTransferListResponse(response: TransferListResponse): String {
        return Gson().toJson(response, TransferListResponse::class.java)
    }

    @TypeConverter
    fun revertTransferListResponse(data: String): TransferListResponse {
        return Gson().fromJson(data, TransferListResponse::class.java)
    }

    @TypeConverter
    fun convertRegisterInitResponse(response: RegisterInitResponse): String {
        return Gson().toJson(response, RegisterInitResponse::class.java)
    }

    @TypeConverter
    fun revertRegisterInitResponse(data: String): RegisterInitResponse {
        return Gson().fromJson(data, RegisterInitResponse::class.java)
    }

    @TypeConverter
    fun convertSubGameId(subGameId: BannerRotate.SubGameId): String {
        return Gson().toJson(subGameId, BannerRotate.SubGameId::class.java)
    }

    @TypeConverter
    fun revertSubGameId(data: String): BannerRotate.SubGameId {
        return Gson().fromJson(data, BannerRotate.SubGameId::class.java)
    }

    @TypeConverter
    fun convertCommonInfoResponse(response: CommonInfoResponse): String {
        return Gson().toJson(response, CommonInfoResponse::class.java)
    }

    @TypeConverter
    fun revertCommonInfoResponse(data: String): CommonInfoResponse {
        return Gson().fromJson(data, CommonInfoResponse::class.java)
    }

    /**
     * This pair handles a single ConfigData object through Gson, like the pairs above.
     */
    @TypeConverter
    fun convertList(configData: ConfigData): String {
        return Gson().toJson(configData, ConfigData::class.java)
    }

    @TypeConverter
    fun revertList(data: String): ConfigData {
        return Gson().fromJson(data, ConfigData::class.java)
    }

    /**
     * Lists use ListCodec rather than Gson, so a column written here can only be read by
     * revertOrderList. Mixing the two encodings for one column would fail on read.
     */
    @TypeConverter
    fun convertOrderList(data: List<String>): String {
        return ListCodec.encodeList(data)
    }

    @TypeConverter
    fun revertOrderList(data: String): List<String> {
        return ListCodec.decodeList(data)
    }

    // Generic parse helper resolved at the call site through the reified type
    inline fun <reified T> Gson.fromJson(json: String): T {
        // T::class.java drops type arguments. For T = List<Foo>, Gson sees only List and fills it
        // with its own map objects instead of Foo.
        return fromJson(json, T::class.java)
    }
}
