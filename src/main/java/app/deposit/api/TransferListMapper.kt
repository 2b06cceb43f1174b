package app.deposit.api

import bbin.mobile.data.api.deposit.TransferListResponse
import bbin.mobile.data.source.local.deposit.TransferListEntity
import io.reactivex.functions.Function

/** Keeps a fetched transfer list under the member it was fetched for. */
class TransferListMapper(private val userID: String) : Function<TransferListResponse, TransferListEntity> {
    override fun apply(response: TransferListResponse): TransferListEntity = TransferListEntity(userID, response)
}
