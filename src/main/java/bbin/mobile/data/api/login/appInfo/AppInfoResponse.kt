package bbin.mobile.data.api.login.appInfo

/** The app's version info from GetAppInfo; GetAppInfoV2 answers AppInfoV2Response. */
class AppInfoResponse
