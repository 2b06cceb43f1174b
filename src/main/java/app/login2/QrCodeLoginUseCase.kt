package app.login2

import app.login.LoginRepository

/** Made by ObjectFactory.createQrCodeLoginUseCase; no screen calls any member of it. */
class QrCodeLoginUseCase(private val userRepo: LoginRepository)
