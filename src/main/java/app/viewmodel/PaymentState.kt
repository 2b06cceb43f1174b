package app.viewmodel

/** The view model of the add-domain (QR scan) screen and its cancel/confirm bar: the base state alone. */
class PaymentState : BaseViewModel()
