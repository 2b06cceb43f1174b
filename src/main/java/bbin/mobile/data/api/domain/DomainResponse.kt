/*
 * Gson model of the domain-list reply: status fields held as strings, with the API and H5 domain
 * lists nested in Domains.
 */
package bbin.mobile.data.api.domain

import com.google.gson.annotations.SerializedName

data class DomainResponse(
    @SerializedName("data")
    val `data`: Domains,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("ip")
    val ip: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("version")
    val version: String
) {
    data class Domains(
        val apiDomainList: List<String>,
        val h5DomainList: List<String>
    )
}
