/*
 * Shows the current dealer's photo, upper-case name and a microphone indicator for a table. While
 * the view is attached, a TableStateHolder emits pairs of dealer info and a microphone flag, and
 * these are applied on the main thread. The photo is loaded by Picasso with no caching into a
 * Target held as a field, and it is scaled to 50 dp. An empty URL or a failed load falls back to a
 * bundled image, or to a blockchain image on blockchain tables. Detaching releases the view model
 * and disposes the subscription.
 */
package bbin.mobile.xbb.application.mvvm.views.halldealer

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rd7.xbb_game.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import app.game.DealerInfo
import app.room.BagFactory
import app.table2.TableStateHolder
import app.animation.Dimens
import android.widget.TextView
import android.widget.ImageView

class HallNewDealerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * Holds the dealer subscription; it is cleared on both attach and detach, so only one
     * subscription is ever active.
     */
    val bag = BagFactory.createBag()

    val viewModel = TableStateHolder()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drops any subscription left from an earlier attach before subscribing again.
        bag.clear()
        viewModel.reloadCase()
        viewModel.observeDealer()
        // The stream is subscribed on the io scheduler, but results are delivered on the main
        // thread because they modify views.
        viewModel.dealer.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    loadDealerImage(it.first)
                    setDealerName(it.first)
                    if(it.second){
                        iv_microphone.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE keeps the icon's space in the layout, so nearby views do not
                        // shift when the flag changes.
                        iv_microphone.visibility = View.INVISIBLE
                    }
                }
            )
            .addTo(bag)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.release()
        bag.clear()
    }

    private fun setDealerName(dealer: DealerInfo){
        // Upper-cases the name using the device's default locale.
        dealerName.text = dealer.name.uppercase(Locale.getDefault())
    }

    fun dpToPx(dp: Float): Float {
        val r: Resources = context.getResources()
        // Adds 0.5 to round, but the result stays a Float, e.g. 40 dp at density 2 gives 80.5.
        return dp * r.getDisplayMetrics().density + 0.5f
    }

    fun loadDealerImage(dealer: DealerInfo) {
        // Only an empty URL skips the network load; a malformed URL still reaches Picasso and ends
        // in onBitmapFailed.
        if(dealer.imageUrl != ""){
            Picasso.with(context).load(dealer.imageUrl).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).into(callback)
        } else {
            showDefaultDealer()
        }
    }

    private fun setDealerBitmap(bitmap: Bitmap, defaultImg: Boolean){
        if(defaultImg){
            // The fallback image is inset 10 dp on three sides and 20 dp at the bottom, while
            // dealer photos fill the view.
            hallDealerImg.setPadding(Dimens.dp(10), Dimens.dp(10), Dimens.dp(10), Dimens.dp(20))
        } else {
            hallDealerImg.setPadding(0, 0, 0, 0)
        }
        hallDealerImg.setImageBitmap(bitmap)
    }

    fun showDefaultDealer(){
        val img = BitmapFactory.decodeResource(context.resources, R.drawable.video_pic_dealer_load_hall)
        val widthBitmap = img.width
        val heightBitmap = img.height

        val matrix = Matrix()
        // Scale factors map the image to about 40 by 22 dp, e.g. a 200 px wide image at density 2
        // gets a factor of 80.5/200.
        matrix.postScale(dpToPx(40F)/widthBitmap, dpToPx(22F)/heightBitmap)

        val resizeBitmap = Bitmap.createBitmap(img, 0, 0, widthBitmap, heightBitmap, matrix, true)

        // This throws a NullPointerException if tableUseCase is null when a fallback image is
        // needed.
        if(viewModel.tableUseCase!!.isBlockchain()){
            hallDealerImg.setImageResource(R.drawable.video_pic_blockchain_pic_hall)
            dealerNameBG.setImageResource(0)
        } else {
            setDealerBitmap(resizeBitmap, true)
            dealerNameBG.setImageResource(R.color.hall_dealer_background)
        }
    }

    /**
     * Kept as a field because Picasso holds Target objects only weakly, and a local Target could
     * be collected before the load finishes.
     */
    val callback = object : Target {
        override fun onBitmapFailed(errorDrawable: Drawable?) {
            showDefaultDealer()
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

        override fun onBitmapLoaded(bmp: Bitmap, from: Picasso.LoadedFrom?) {
            val widthBitmap = bmp.width
            val heightBitmap = bmp.height

            val matrix = Matrix()
            // Each axis is scaled on its own, so a photo that is not square is stretched to a 50
            // by 50 dp square.
            matrix.postScale(dpToPx(50F)/widthBitmap, dpToPx(50F)/heightBitmap)

            val resizeBitmap = Bitmap.createBitmap(bmp, 0, 0, widthBitmap, heightBitmap, matrix, true)

            setDealerBitmap(resizeBitmap, false)
        }
    }

}

// Views of view_hall_new_dealer, looked up by id.
private val View.dealerName: TextView get() = findViewById(R.id.dealerName)
private val View.dealerNameBG: ImageView get() = findViewById(R.id.dealerNameBG)
private val View.hallDealerImg: ImageView get() = findViewById(R.id.hallDealerImg)
private val View.iv_microphone: ImageView get() = findViewById(R.id.iv_microphone)
