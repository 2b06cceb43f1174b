package bbin.mobile.lobby

import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.lobby.ProductListEntity
import io.reactivex.functions.Function

/**
 * Gives a product without an icon the first image of its game kind's default data; products
 * that have one, or whose kind has no default image, pass unchanged.
 */
class ProductListFallback(
    private val defaultData: List<DefaultDataEntity?>
) : Function<List<ProductListEntity>, List<ProductListEntity>> {

    override fun apply(products: List<ProductListEntity>): List<ProductListEntity> =
        products.map { product ->
            val img = defaultData.find { it?.gameKind == product.gameKind }?.img?.firstOrNull()
            if (product.iconPathUrl.isNullOrEmpty() && img != null) product.copy(iconPathUrl = img) else product
        }
}
