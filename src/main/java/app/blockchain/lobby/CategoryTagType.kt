/*
 * Category mode handed from the adapter into every game row's binding.
 */
package app.blockchain.lobby

enum class CategoryTagType {
    ALL, NO_CATEGORY
}
