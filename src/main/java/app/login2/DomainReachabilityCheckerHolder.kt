package app.login2

import app.login.LoginRepository

/** Made by ObjectFactory.createDomainReachabilityCheckerHolder; no screen calls any member of it. */
class DomainReachabilityCheckerHolder(private val userRepo: LoginRepository)
