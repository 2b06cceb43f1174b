/*
 * Two states for a recyclable resource; GameStatusHolder starts in STATUS_RECYCLED.
 */
package app.common

enum class RecycleStatus {
    STATUS_RECYCLED, NORMAL
}
