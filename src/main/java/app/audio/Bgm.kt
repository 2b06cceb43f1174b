package app.audio

/** Background music tracks; Random picks one of the main tracks when played. */
enum class Bgm(val fileName: String) {
    Random(""),
    Main1("mp3_bgm_main_1.mp3"),
    Main2("mp3_bgm_main_2.mp3")
}
