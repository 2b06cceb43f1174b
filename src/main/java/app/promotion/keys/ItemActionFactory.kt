/*
 * Maps an integer action type code to an ItemAction.
 */
package app.promotion.keys

import app.promotion.keys.ItemAction.Apply
import app.promotion.keys.ItemAction.ClearAction
import app.promotion.keys.ItemAction.DefaultAction
import app.promotion.keys.ItemAction.GetItNow
import app.promotion.keys.ItemAction.IdleAction
import app.promotion.keys.ItemAction.ResetAction

/**
 * Get [ItemAction] from action type
 * @return [ItemAction]
 */
fun fromType(type: Int, count: Int = 0): ItemAction {
    // count reaches only types 1 and 7, so fromType(7, 3) gives Apply(3); type 10 and any unlisted
    // type, such as 4, give DefaultAction.
    return when (type) {
        0 -> IdleAction
        1 -> GetItNow(count)
        5 -> ResetAction
        7 -> Apply(count)
        2 -> ClearAction
        10 -> DefaultAction
        else -> DefaultAction
    }
}
