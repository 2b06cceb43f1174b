/*
 * Process-wide mutable holder of a RecycleStatus, which starts as STATUS_RECYCLED until some
 * caller sets it.
 */
package app.common

object GameStatusHolder {
    var status = RecycleStatus.STATUS_RECYCLED
}
