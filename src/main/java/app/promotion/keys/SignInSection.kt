/*
 * GET_REWARD and EXPLANATION share names with MissionSection but are distinct types.
 */
package app.promotion.keys

enum class SignInSection {
    SIGN_DAILY,
    GET_REWARD,
    EXPLANATION,
}
