/*
 * Names the deposit and dispensing record kinds, declared Serializable.
 */
package app.common

import java.io.Serializable

enum class RecordType: Serializable {
    Deposit,
    Dispensing
}
