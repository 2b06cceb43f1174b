package bbin.mobile.data.api.lobby

/** The answer to a coming-activity reminder. */
class PreActivityRemindResponse
