package app.data.deposit

/** The ways a member can deposit. */
enum class DepositType {
    PayBank,
    PayCard,
    PayPhone,
    PayQRCode,
    PayApp,
    PayCheck,
    PayFast,
    PayExtremelyFast,
    CGPayDeposit,
    GouBauPay,
    CryptoDeposit,
    PayDigitalDeposit,
    EPointsDeposit,
    OtherDeposit
}
