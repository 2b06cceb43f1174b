package bbin.mobile.data.api.lobby

/** The VR lottery entry. */
class VRLotteryResponse
