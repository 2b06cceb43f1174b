package bbin.mobile.data.api.register

/** Whether the checked field's value is not used by another member. */
data class CheckRegisterDataResponse(
    val unique: Boolean,
)
