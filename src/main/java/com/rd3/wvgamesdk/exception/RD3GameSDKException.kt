package com.rd3.wvgamesdk.exception

/**
 * Thrown by the web-game SDK when a game cannot be checked, downloaded, installed or entered.
 */
class RD3GameSDKException(message: String) : Exception(message)
