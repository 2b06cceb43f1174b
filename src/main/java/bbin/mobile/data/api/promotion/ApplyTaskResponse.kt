/*
 * Represents a response made of a list of strings; all overrides call the ArrayList version
 * directly, so it acts exactly like ArrayList<String>.
 */
package bbin.mobile.data.api.promotion

import java.util.ArrayList

class ApplyTaskResponse : ArrayList<String>() {
    override val size: Int
        get() = super.size

    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    /**
     * Searches from the end and returns -1 when nothing matches.
     */
    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }
}
