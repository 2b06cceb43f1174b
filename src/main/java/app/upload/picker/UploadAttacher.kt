/*
 * A one-method contract that takes a lifecycle owner, a container view and a callback with no
 * arguments.
 */
package app.upload.picker

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

interface UploadAttacher {
    fun attach(owner: LifecycleOwner, container: ViewGroup, onStateChanged: () -> Unit)
}
