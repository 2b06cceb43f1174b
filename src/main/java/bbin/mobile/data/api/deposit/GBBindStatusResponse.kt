package bbin.mobile.data.api.deposit

/** Whether a GouBau pay account is bound. */
class GBBindStatusResponse
