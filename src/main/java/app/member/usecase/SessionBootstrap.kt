/*
 * Declares a class constructed from a login repository and a member interactor.
 */
package app.member.usecase

import app.login.LoginRepository
import app.member.MemberInteractor

class SessionBootstrap(
    userRepository: LoginRepository,
    memberInteractor: MemberInteractor
)
