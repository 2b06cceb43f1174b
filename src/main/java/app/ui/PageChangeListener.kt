package app.ui

import androidx.viewpager2.widget.ViewPager2

/** A page callback that knows the pager it was added to (ViewPagerController.addCallback). */
abstract class PageChangeListener : ViewPager2.OnPageChangeCallback() {
    var pager: ViewPager2? = null
        private set

    fun attach(pager: ViewPager2) {
        this.pager = pager
    }
}
