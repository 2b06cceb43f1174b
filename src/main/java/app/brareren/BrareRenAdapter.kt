/*
 * Shows each road pattern as one list row: a name and colour taken from its key, an arrow view, a
 * rendered road-map preview and an enable checkbox. Binding parses the pattern's comma-separated
 * string with RoadPatternParser and draws the result with a shared RoadmapRenderer on top of a
 * cached grid image. Toggling the checkbox writes an (enabled, pattern) pair into UIStateHall's
 * message map, re-emits the map and sends it through GameManager. Bound holders are tracked so
 * RoadPatternBinder can reach the holder shown at a given position.
 */
package app.brareren

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import bbin.mobile.xbb.application.mvvm.views.brareren.ArrowView

import com.rd7.xbb_game.R

import app.animation.TextUtils2
import app.game.RoadPattern
import app.protocol.GameManager
import app.roadmap.core.UIStateHall
import app.roadmap2.RoadmapRenderer
import app.roadmap2.RoadmapType

class BrareRenAdapter(private val context: Context, private val roadPatterns: ArrayList<RoadPattern>) :
    RecyclerView.Adapter<BrareRenViewHolder>() {
    /**
     * Background grid, decoded and scaled once to the first measured preview size, then reused for
     * every row.
     */
    var gridBitmap: Bitmap? = null
    /**
     * Replaced on every drawRoadMap call, so it holds only the bitmap drawn most recently, which
     * is also the one given to that row's ImageView.
     */
    var cellBitmap: Bitmap? = null
    /**
     * Each bound holder appears once, and getViewHolder finds the one currently laid out at the
     * given position.
     */
    private val viewHolders = ArrayList<BrareRenViewHolder>()

    /**
     * One renderer serves all rows; configureRenderer resets its scale and offsets before each
     * draw.
     */
    private val renderer = RoadmapRenderer(context, RoadmapType.BIG_ROAD, null, null)

    override fun getItemCount(): Int = roadPatterns.size

    /**
     * Looks up the four child views once, so binding does not repeat findViewById; the holder's
     * fields stay null until this runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrareRenViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.brareren_item, parent, false)
        val brareRenViewHolder = BrareRenViewHolder(view)

        brareRenViewHolder.roadSettingImage = view.findViewById(R.id.roadSetting)
        brareRenViewHolder.settingCheckBox = view.findViewById(R.id.checkSetting)
        brareRenViewHolder.roadTypeText = view.findViewById(R.id.roadType)
        brareRenViewHolder.arrowView = view.findViewById(R.id.arrowView)

        return brareRenViewHolder
    }

    override fun onBindViewHolder(holder: BrareRenViewHolder, position: Int) {
        val roadPattern: RoadPattern = roadPatterns[position]

        // The raw key stays as the label only for prefixes other than CUSTOM and ROAD; those two
        // replace it below.
        holder.roadTypeText!!.text = roadPattern.key
        (holder.arrowView as ArrowView).setPatternString(roadPattern.patternString)

        // The key must contain an underscore, or index 1 throws; for example, "ROAD_2" gives
        // prefix "ROAD" and suffix "2".
        val identifierPre = roadPattern.key.split("_")[0]
        val identifierSuf = roadPattern.key.split("_")[1]
        when (identifierPre) {
            "CUSTOM" -> {
                // The suffix selects a string resource by name, so "CUSTOM_3" looks up
                // setting_good_road_custom3; getIdentifier returns 0 when no such resource exists,
                // and getString then throws.
                val roadTypeId: Int = context.resources.getIdentifier(
                    "setting_good_road_custom$identifierSuf",
                    "string", context.packageName
                )
                val roadTypeText = context.resources.getString(roadTypeId)
                holder.roadTypeText!!.text = TextUtils2.toUpperFirstWord(roadTypeText)
                holder.roadTypeText!!.setTextColor(ContextCompat.getColor(context, R.color.hall_yellow))
                holder.arrowView!!.setCustomMode(true)
            }
            "ROAD" -> {
                val roadTypeId: Int = context.resources.getIdentifier(
                    "setting_good_road_road$identifierSuf",
                    "string", context.packageName
                )
                val roadTypeText = context.resources.getString(roadTypeId)
                holder.roadTypeText!!.text = TextUtils2.toUpperFirstWord(roadTypeText)
                holder.arrowView!!.setCustomMode(false)
                // ROAD_1 is red, ROAD_2 is blue and any other ROAD suffix is yellow.
                when (identifierSuf) {
                    "1" -> holder.roadTypeText!!.setTextColor(ContextCompat.getColor(context, R.color.hall_red))
                    "2" -> holder.roadTypeText!!.setTextColor(ContextCompat.getColor(context, R.color.hall_blue))
                    else -> holder.roadTypeText!!.setTextColor(ContextCompat.getColor(context, R.color.hall_yellow))
                }
            }
        }

        drawRoadMap(
            holder,
            RoadPatternParser.parsePattern(roadPattern.patternString)
        )

        // Map of pattern key to (enabled, pattern) pairs; it must already hold this row's key,
        // because both lookups below are non-null asserted.
        val messageHashMap =
            UIStateHall.getInstance().messageMap.value

        holder.settingCheckBox!!.isChecked = messageHashMap!![roadPattern.key]!!.first
        // Only patterns with at least three entries can be toggled: "0,1,0" splits into 3, "0,1"
        // into 2, and an empty pattern into one empty entry.
        holder.settingCheckBox!!.isClickable = roadPattern.patternString.split(",").size >= 3

        // A CheckBox toggles its own state before calling this listener, so isChecked already
        // holds the new value.
        holder.settingCheckBox!!.setOnClickListener {
            val isChecked = holder.settingCheckBox!!.isChecked
            if (roadPattern.patternString.split(",").size >= 3) {
                // The shared map instance is changed in place, then re-emitted and sent whole, so
                // subscribers and GameManager get the same state.
                messageHashMap[roadPattern.key] = Pair(isChecked, roadPattern.patternString)
                UIStateHall.getInstance().messageMap.onNext(messageHashMap)
                GameManager.getInstance().sendRoadSettings(messageHashMap)
                holder.settingCheckBox!!.isClickable = true
            } else {
                // For a too-short pattern, the dialog appears only if something was entered; the
                // pattern is then cleared in the map and the list, an empty grid is drawn and the
                // box is forced unchecked.
                if (roadPattern.patternString != "") {
                    showMinimumDialog(context)
                }
                messageHashMap[roadPattern.key] = Pair(false, "")
                roadPatterns[position].patternString = ""
                UIStateHall.getInstance().messageMap.onNext(messageHashMap)
                GameManager.getInstance().sendRoadSettings(messageHashMap)
                drawRoadMap(
                    holder,
                    RoadPatternParser.parsePattern("")
                )
                holder.settingCheckBox!!.isChecked = false
            }
        }
        // Removing first keeps one entry per holder and moves it to the end, so last() in
        // getViewHolder prefers the latest bind.
        viewHolders.remove(holder)
        viewHolders.add(holder)
    }

    override fun onViewRecycled(holder: BrareRenViewHolder) {
        // Dropping recycled holders keeps getViewHolder from returning a view that may next show
        // another row.
        viewHolders.remove(holder)
    }

    /**
     * Throws NoSuchElementException when no tracked holder is laid out at that position, for
     * example after its row was recycled.
     */
    fun getViewHolder(position: Int): BrareRenViewHolder {
        return viewHolders.last { it.layoutPosition == position }
    }

    private fun drawRoadMap(holder: BrareRenViewHolder, mapData: ArrayList<ArrayList<String>>) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val view = holder.roadSettingImage!!
        // UNSPECIFIED specs give the image view its natural size, which configureRenderer and the
        // bitmap below read through measuredWidth and measuredHeight.
        view.measure(widthSpec, heightSpec)

        configureRenderer(holder)
        val width = view.measuredWidth
        val height = view.measuredHeight
        // A new bitmap per call keeps rows from sharing pixels; the grid is drawn first as the
        // background, then the renderer draws road cells on top.
        cellBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(cellBitmap!!)
        if (gridBitmap == null) {
            val r = BitmapFactory.decodeResource(context.resources, R.drawable.pic_roadmapgridbasic_game)
            gridBitmap = scaleBitmap(r, view.measuredHeight.toFloat(), view.measuredWidth.toFloat())
        }
        val paint = Paint()
        paint.isAntiAlias = false
        canvas.drawBitmap(gridBitmap!!, 0f, 0f, paint)
        renderer.drawRoadMap(mapData, canvas)
        view.setImageBitmap(cellBitmap)
    }

    private fun configureRenderer(holder: BrareRenViewHolder) {
        val view = holder.roadSettingImage!!
        // The preview grid is eight cells wide
        val scale = view.measuredWidth.toFloat() / 8f
        // A measured width of 320 px gives 40 px per cell.
        renderer.scale = scale
        renderer.offsetX = 0f
        renderer.offsetY = 0f
    }

    /**
     * Takes height before width; scaling a 100x50 source to width 320 and height 40 uses factors
     * 3.2 and 0.8, with filtering on.
     */
    private fun scaleBitmap(b: Bitmap, newHeight: Float, newWidth: Float): Bitmap {
        val width = b.width
        val height = b.height
        val matrix = Matrix()
        matrix.postScale(newWidth / width, newHeight / height)
        return Bitmap.createBitmap(b, 0, 0, width, height, matrix, true)
    }

    private fun showMinimumDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        // Strings are read through the adapter's own context.
        val message: String? = this.context.resources?.getString(R.string.message_good_road_at_least_three)
            ?.let { TextUtils2.toUpperFirstWord(it) }
        val strButton: String? = this.context.resources?.getString(R.string.common_ok)
            ?.let { TextUtils2.toUpperFirstWord(it) }

        builder.setMessage(message)
        val alertDialog: AlertDialog = builder.setPositiveButton(
            strButton, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        ).create()

        alertDialog.show()
        // AlertDialog's buttons exist only once the dialog is shown, which is why the button is
        // fetched after show().
        val p: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // Keeps the button text as toUpperFirstWord returned it.
        p.isAllCaps = false
    }
}
