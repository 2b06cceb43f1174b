package app.viewmodel

/** The view model of screens that only show content (agreements, notices): the base state alone. */
class AgreementState : BaseViewModel()
