package bbin.mobile.data.api.domain

import a0.b.o_2
import m0.w.e
import m0.w.h
import m0.w.i_2
import m0.w.v_2

/**
 * Callers may omit domainCode and isCld to send the defaults. isCld is then sent as the text
 * "false".
 */
interface DomainApi {
    @i_2("Ekey:mobile")
    @e
    fun getDomainList(
        @v_2 domain: String,
        @h("domainCode") domainCode: String = "@@@",
        @h("isCLD") isCld: String = false.toString()
    ): o_2<DomainResponse>

    @i_2("Ekey:mobile")
    @e("/elibomApi/domainList.info")
    fun getCloudDomain(): o_2<String>

    companion object {
        const val domainListApiPath = "/elibomApi/WebService/AIO6/Domain/List"
    }
}
