package app.data.member

/** The member profile fields a member can fill in or change. */
enum class MemberField {
    NICKNAME,
    PASSWORD,
    CKPASSWORD,
    EMAIL,
    REAL_NAME,
    PHONE,
    WECHAT,
    ID_CODE,
    PASSPORT,
    DRIVER,
    INSURANCE,
    HEALTH
}
