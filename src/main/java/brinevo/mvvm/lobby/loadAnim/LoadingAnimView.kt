package brinevo.mvvm.lobby.loadAnim

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The hall's loading spinner, shown over the table list until the tables are ready.
 */
class LoadingAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr)
