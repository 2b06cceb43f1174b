package bbin.mobile.data.api.member.user

/** The answer to removing a device. */
class DeleteUserDeviceResponse
