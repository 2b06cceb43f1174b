package bbin.mobile.data.api.lobby

/** The new BB game entry. */
class NewBBResponese
