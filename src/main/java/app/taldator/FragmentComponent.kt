package app.taldator

/** The tags the live dialogs are shown under, so one of each is found again. */
enum class FragmentComponent(val value: String) {
    OfflineRecord("OfflineRecord")
}
