/*
 * Checks that a pay-quick deposit posts a JSON body holding the domain code from AppConfig and
 * each argument under its own key, and returns the server's order URL.
 */
package app.deposit.payquick

import app.LocalApi
import app.deposit.api.DepositRepositoryImpl
import app.di.AppConfig
import app.sessionOf
import app.unused
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class PayQuickDepositUseCaseTest {

    @Test
    fun aGuestsQuickDepositCarriesTheChannelAndTheGuestId() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/DepositManage/PayQuick/Deposit" to """{"orderId":"A1","orderUrl":"https://pay.example/A1"}""",
    )).use { server ->
        val deposits = PayQuickDepositUseCase(sessionOf("u1", "s1"), DepositRepositoryImpl(server.api(), unused(), unused()))

        // The arguments are, in order, method id, bank id, amount, abandon flag, merchant id and
        // the guest's user name.
        assertEquals("https://pay.example/A1", deposits.payQuickDeposit("7", "12", "500", "N", "m3", "guest9").blockingFirst().orderUrl)
        val sent = JsonParser.parseString(server.requests.single().body).asJsonObject
        // domainCode comes from AppConfig.separator(); every other key holds the matching call
        // argument as a string.
        assertEquals(listOf(AppConfig.separator(), "7", "12", "500", "N", "m3", "guest9"),
            listOf("domainCode", "pay_method_id", "bank_id", "amount", "abandon_give_up", "merchant_id", "user_name").map { sent[it].asString })
    }
}
