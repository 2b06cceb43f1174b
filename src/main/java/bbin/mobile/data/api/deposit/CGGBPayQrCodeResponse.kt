package bbin.mobile.data.api.deposit

/** The QR code of a CGPay / GouBau pay binding. */
class CGGBPayQrCodeResponse(val qrCode: String? = null)
