package app.common

/**
 * What the pattern screen is opened for: binding a new pattern or checking the bound one, at log
 * in or from the member centre (where a pattern may also be reset or removed).
 */
enum class PatternMode {
    UNSET, BIND_PATTERN, BIND_EXIST_PATTERN, MEMBER_BIND_PATTERN, MEMBER_BIND_EXIST_PATTERN, MEMBER_RESET, MEMBER_REMOVE
}
