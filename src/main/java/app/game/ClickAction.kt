package app.game

/** How a hall banner opens its address (the banner's "method"). */
enum class ClickAction(val code: String) {
    OpenNewWindows("1"),
    OpenNewPage("2"),
    OpenInOriginalPage("3");

    companion object {
        /** Null for a method no action has. */
        fun from(method: String): ClickAction? = values().firstOrNull { it.code == method || it.name == method }
    }
}
