/*
 * Checks that the pay-company display answer is read into typed banks and remits, whether ids and
 * limits come as numbers or strings, and that the request carries the session's ids.
 */
package app.deposit.paycompany

import app.LocalApi
import app.deposit.api.DepositRepositoryImpl
import app.sessionOf
import app.unused
import org.junit.Assert.assertEquals
import org.junit.Test

class PayCompanyDisplayUseCaseTest {

    @Test
    fun remitIdsAndAmountLimitsAreReadWhetherTheServerSendsNumbersOrStrings() {
        // Ids come both as numbers and as numeric strings, and the second remit has no maximum.
        val display = """{"bankList":[{"id":3,"name":"A"},{"id":"4","name":"B"}],
            "remitList":[{"id":12,"bankId":3,"amountMin":"100","amountMax":"5000"},{"id":"13","bankId":"4","amountMin":"0"}]}"""
        LocalApi(mapOf("/elibomApi/WebService/AIO6/DepositManage/PayCompany/Display" to display)).use { server ->
            val data = PayCompanyDisplayUseCase(sessionOf("u1", "s1"), DepositRepositoryImpl(server.api(), unused(), unused()))
                .getPayCompanyDisplay().blockingFirst()
            assertEquals(listOf(3, 4), data.bankList.map { it.id })
            // A missing amountMax reads as null.
            assertEquals(listOf(Triple(12, 3, "100" to "5000"), Triple(13, 4, "0" to null)),
                data.remitList.map { Triple(it.id, it.bankId, it.amountMin to it.amountMax) })
            // Exactly one request is made, and it carries the session's user id and sid.
            assertEquals(listOf("u1" to "s1"), server.requests.map { it.userId to it.sid })
        }
    }
}
