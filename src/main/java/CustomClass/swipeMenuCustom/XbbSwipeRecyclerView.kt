package CustomClass.swipeMenuCustom

import android.content.Context
import android.util.AttributeSet
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * The live module's list with swipe menus (the road patterns list).
 */
class XbbSwipeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : SwipeRecyclerView(context, attrs, defStyle)
