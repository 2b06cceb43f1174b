package app.ui.base

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class BasePagerAdapter(
    fm: FragmentManager,
    behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentStatePagerAdapter(fm, behavior) {
    /**
     * Returns the parent's bundle with its "states" array set to null. Any non-Bundle state becomes
     * null.
     */
    override fun saveState(): Parcelable? {
        val state = super.saveState()
        var bundle = state as? Bundle
        if (state is Bundle) {
            bundle = state
            bundle.putParcelableArray("states", null) // clears the "states" entry of the saved bundle
        }
        return bundle
    }
}
