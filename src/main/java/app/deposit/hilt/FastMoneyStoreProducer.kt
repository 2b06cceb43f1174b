/*
 * Returns a ViewModelStore by calling ownerProducer on each invoke and reading that owner's store.
 */
package app.deposit.hilt

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FastMoneyStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
