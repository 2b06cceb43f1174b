package app.banner

import androidx.viewpager.widget.ViewPager

/** The page animations the hall's banner row can use. */
object BannerLoaderFactory {
    /** The pager's plain slide. */
    val DEFAULT: ViewPager.PageTransformer? = null
}
