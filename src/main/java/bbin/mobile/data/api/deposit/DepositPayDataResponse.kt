/*
 * Models the deposit pay-data reply as Gson maps it from JSON: one bank list per deposit channel,
 * a separate Abandon value for the base, CG, GouBau, crypto and e-points channels, and a
 * checkRmcode string.
 */
package bbin.mobile.data.api.deposit

import com.google.gson.annotations.SerializedName

/**
 * Only the GouBau list and checkRmCode are declared nullable, so callers must null-check just
 * those two. The otherDeposit list holds OtherDeposit entries rather than PayBank, so it cannot be
 * handled with the other bank lists.
 */
data class DepositPayDataResponse(

    @SerializedName("paybank_bank_list")
    val payBankBankList: List<PayBank>,

    @SerializedName("paycard_bank_list")
    val payCardBankList: List<PayBank>,

    @SerializedName("payphone_bank_list")
    val payPhoneBankList: List<PayBank>,

    @SerializedName("payqrcode_bank_list")
    val payQRCodeBankList: List<PayBank>,

    @SerializedName("cgpayDeposit_bank_list")
    val cgPayBankList: List<PayBank>,

    @SerializedName("goubaupayDeposit_bank_list")
    val gouBauPayBankList:List<PayBank>?,

    @SerializedName("otherDeposit_bank_list")
    val otherBankList: List<OtherDeposit>,

    @SerializedName("payapp_bank_list")
    val payAppBankList: List<PayBank>,

    @SerializedName("cryptoDeposit_bank_list")
    val cryptoDepositBankList: List<PayBank>,

    @SerializedName("paydigital_bank_list")
    val payDigitalBankList: List<PayBank>,

    @SerializedName("epoints_bank_list")
    val ePointsBankList: List<PayBank>,

    @SerializedName("abandon")
    val abandon: Abandon,

    @SerializedName("abandon_cg")
    val abandonCG: Abandon,

    @SerializedName("abandon_goubau")
    val abandonGouBau: Abandon,

    @SerializedName("abandon_crypto")
    val abandonCrypto: Abandon,

    @SerializedName("abandon_epoints")
    val abandonEPoints: Abandon,

    @SerializedName(value = "checkRmcode")
    val checkRmCode: String?
)
