/*
 * Inflates a three-slot image upload widget into parent and keeps the chosen file paths in
 * selectedPaths, which drives every redraw. A tap on llUpload checks storage read permission and
 * then either opens the gallery picker or calls requestPermission. The host must pass its activity
 * results to handleActivityResult, which checks the picked file and appends its path. The close
 * buttons remove a path by slot index, and refreshViews redraws slot visibility, thumbnails and
 * the count after each change.
 */
package app.upload.picker

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.common.ImageUtils
import app.ui.binding.ItemUploadingImageBinding
import app.util.setSafeOnClickListener
import com.bumptech.glide.Glide
import java.io.File

class UploadPicker(
    private val parent: ViewGroup,
    private val activity: FragmentActivity,
    private val startActivityForResult: (Intent, Int) -> Unit,
    private val requestPermission: () -> Unit,
) {

    private lateinit var binding: ItemUploadingImageBinding
    private val selectedPaths = mutableListOf<String>()
    /**
     * Sent with the picker intent; handleActivityResult ignores results with any other code.
     */
    private val pickRequestCode = 1003

    init {
        inflateBinding()
        bindClicks()
    }

    fun getActivity(): FragmentActivity = activity

    /**
     * Returns the backing mutable list itself rather than a copy, so later additions and removals
     * show through to the caller.
     */
    fun getSelectedPaths(): List<String> = selectedPaths

    fun bindClicks() {
        binding.llUpload.setSafeOnClickListener { requestPick() }
        binding.imClose1.setSafeOnClickListener { removeSelected(0) }
        binding.imClose2.setSafeOnClickListener { removeSelected(1) }
        binding.imClose3.setSafeOnClickListener { removeSelected(2) }
        // clStatus opens the picker directly and skips the permission check that llUpload goes
        // through.
        binding.clStatus.setSafeOnClickListener { launchPicker() }
    }

    fun inflateBinding() {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is true, so the inflated layout is added to parent straight away.
        binding = ItemUploadingImageBinding.inflate(inflater, parent, true)
        refreshViews()
    }

    fun refreshViews() {
        val previewImages = listOf(binding.imageDelete, binding.imageAdd, binding.imageClose)
        val previewLayouts = listOf(binding.layoutImageOne, binding.layoutImageTwo, binding.layoutImageThree)
        // With 0 paths only the upload prompt shows, and 1 path swaps it for the preview row.
        // Counts 2 and 3 only toggle clStatus and leave llUpload as the 1 case set it. No branch
        // matches a count above 3.
        when (selectedPaths.size) {
            0 -> {
                binding.llUpload.visibility = View.VISIBLE
                binding.llUploadPreview.visibility = View.GONE
            }
            1 -> {
                binding.llUpload.visibility = View.GONE
                binding.llUploadPreview.visibility = View.VISIBLE
                binding.clStatus.visibility = View.VISIBLE
            }
            2 -> binding.clStatus.visibility = View.VISIBLE
            3 -> binding.clStatus.visibility = View.GONE
        }
        // Slot n shows selectedPaths[n]: with two paths, slots 0 and 1 load thumbnails and slot 2
        // is handled by the loop below.
        selectedPaths.forEachIndexed { index, path ->
            previewLayouts[index].visibility = View.VISIBLE
            Glide.with(activity).load(path).into(previewImages[index])
        }
        if (selectedPaths.size != 3) {
            // Unused slots are hidden; their click opens the preview once they are filled
            for (i in selectedPaths.size..2) {
                previewLayouts[i].visibility = View.GONE
                previewLayouts[i].setSafeOnClickListener {
                    PreviewDialog(activity, selectedPaths[i]).show()
                }
            }
        }
        binding.tvStatus.text = "${selectedPaths.size} / 3"
    }

    fun launchPicker() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The intent is sent only when some activity resolves ACTION_PICK; otherwise the tap has
        // no effect.
        if (intent.resolveActivity(activity.packageManager) != null) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "image/jpg"))
            startActivityForResult(intent, this.pickRequestCode)
        }
    }

    fun clearSelection() {
        // The views are not refreshed here, so they keep the old thumbnails until refreshViews
        // runs.
        selectedPaths.clear()
    }

    private fun removeSelected(index: Int) {
        // Later paths move down one slot: removing index 1 from [a, b, c] leaves [a, c], and the
        // redraw shows c in slot 1.
        selectedPaths.removeAt(index)
        refreshViews()
    }

    private fun requestPick() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            launchPicker()
        } else {
            // No picker opens here; the permission request's granted callback opens it.
            requestPermission()
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are dropped before the request code is even checked.
        if (resultCode != android.app.Activity.RESULT_OK) return
        if (requestCode == pickRequestCode) {
            data?.data?.let { uri ->
                val path = ImageUtils().getRealPath(activity, uri)
                // hasDot holds the index of the last dot, or -1 when there is none. For
                // "/x/photo.jpeg" the suffix is ".jpeg", and because the match is case-sensitive,
                // ".JPG" is rejected.
                val hasDot = path.lastIndexOf(".")
                val extensionValid = if (hasDot >= 0) {
                    val suffix = path.substring(hasDot)
                    suffix == ".jpg" || suffix == ".png" || suffix == ".jpeg"
                } else false
                // Only JPEG/PNG images of at most 2 MB are accepted
                val fileSize = File(path).length()
                // File.length() gives 0 for a missing file. The size is compared in bytes, so
                // 2,097,152 bytes passes, while 2,097,153 fails.
                val sizeValid = fileSize <= 2L * 1024 * 1024
                // A file that fails either check is ignored with no message and no redraw.
                if (extensionValid && sizeValid) {
                    selectedPaths.add(path)
                    refreshViews()
                }
            }
        }
    }
}
