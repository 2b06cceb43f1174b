/*
 * Provides three view helpers. The first wraps click handlers in ThrottledClickListener. The
 * second encodes text as a ZXing QR matrix, paints each cell black or white into a bitmap and
 * shows it. The third builds a SeekBar thumb by inflating a layout, filling in its percent label
 * and drawing it off-screen into a bitmap.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.navigation.ThrottledClickListener
import com.game6.`in`.r1.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

fun View.setSafeOnClickListener(
    throttleMillis: Int = 1000,
    onSafeClick: (View) -> Unit
) {
    // Each call installs a new listener and replaces any earlier one.
    setOnClickListener(ThrottledClickListener(throttleMillis) { onSafeClick(it) })
}
fun ImageView.showQRCode(content: String, width: Int, height: Int): Bitmap {
    // 1. 生成 BitMatrix
    val bits: BitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height)

    // 2. 取得 bitmap
    val w = bits.width
    val h = bits.height
    // RGB_565 is enough because only black and white are drawn.
    val qr = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)


    for (x in 0 until w) {
        for (y in 0 until h) {
            val isBlack = bits.get(x, y)
            val pixel = if (isBlack) {
                Color.BLACK
            } else {
                Color.WHITE
            }
            qr.setPixel(x,y,pixel)
        }
    }
    // 3. 顯示
    this.setImageBitmap(qr)
    return qr
}
/**
 * 為 SeekBar 設置自訂縮圖視圖的擴展函式
 * @param progress 縮圖上顯示的進度百分比
 */
fun SeekBar.setVipLevelThumbWithProgress(progress: Int) {
    // The view is inflated without a parent and never attached, so it must be measured and laid
    // out by hand before it can be drawn.
    val thumbView = LayoutInflater.from(context)
        .inflate(R.layout.user_level_seekbar_thumb, null, false)

    val textView = thumbView.findViewById<TextView>(R.id.tvProgress)
    textView.text = context.getString(R.string.format_percent, progress)



    // 測量縮圖視圖
    thumbView.measure(
        View.MeasureSpec.UNSPECIFIED,
        View.MeasureSpec.UNSPECIFIED
    )

    // 創建位圖用於繪製縮圖
    val thumbBitmap = Bitmap.createBitmap(
        thumbView.measuredWidth,
        thumbView.measuredHeight,
        Bitmap.Config.ARGB_8888
    )

    // Measurement sets the view's natural size, and layout then gives it matching bounds, so draw
    // fills the whole bitmap.
    val canvas = android.graphics.Canvas(thumbBitmap)
    thumbView.layout(0, 0, thumbView.measuredWidth, thumbView.measuredHeight)
    thumbView.draw(canvas)

    // 設置縮圖
    this.thumb = BitmapDrawable(resources, thumbBitmap)
}
