package bbin.mobile.data.api.member.user

/** The answer to renaming a device. */
class EditDeviceNameResponse
