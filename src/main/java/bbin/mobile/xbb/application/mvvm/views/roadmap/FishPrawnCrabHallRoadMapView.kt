/*
 * Draws a history of dice rounds in up to sixteen rows found by the resource names "his0" to
 * "his15". Each row shows three face images and a sum text. After inflation, the view subscribes
 * to the latest values of the view model's secondary and main road streams. Each combined pair
 * redraws the faces from the first list and the sums from the second, on the main thread. Both
 * lists put the newest entry last, so row 0 shows the final element. The subscription goes into
 * bag, which is disposed in onDestroy together with the view model's own bag.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rd7.xbb_game.R
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.roadmap2.DiceRoadmapViewModel

class FishPrawnCrabHallRoadMapView @JvmOverloads constructor(
  context : Context,
  attrs : AttributeSet? = null,
  defStyleAttr : Int = 0
) :
  ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

  /**
   * Holds the combined stream subscription made in onFinishInflate until onDestroy disposes it.
   */
  override val bag : CompositeDisposable =
    BagFactory.create()

  override val viewModel : DiceRoadmapViewModel =
    DiceRoadmapViewModel()

  /**
   * Each element must hold at least three characters, read as faces '1' to '6'. For a list of size
   * 5, row 0 reads index 4 and row 4 reads index 0. Rows 5 to 15 get a negative index and keep
   * image id 0.
   */
  private fun setDice(arrayList : List<String>) {
    val rsize = arrayList.size - 1
    for (i in 0..15) {
      // A row whose id is not found gives a null layout, and the null-safe calls then skip it.
      val id = context.resources.getIdentifier("his$i", "id", context.packageName)
      val linearLayout = findViewById<LinearLayout>(id)
      var dice1 = 0
      var dice2 = 0
      var dice3 = 0
      val ii = arrayList.size - 1 - i
      if (ii >= 0) {
        val string = arrayList[ii]
        dice1 = diceFaceResource(string[0])
        dice2 = diceFaceResource(string[1])
        dice3 = diceFaceResource(string[2])
      }
      linearLayout?.findViewById<ImageView>(R.id.dice1)?.setImageResource(dice1)
      linearLayout?.findViewById<ImageView>(R.id.dice2)?.setImageResource(dice2)
      linearLayout?.findViewById<ImageView>(R.id.dice3)?.setImageResource(dice3)
      // An alpha of 80 out of 255 dims every row after the newest. Row 0 keeps whatever alpha its
      // layout gives it.
      if (i > 0) {
        linearLayout?.findViewById<ImageView>(R.id.dice1)?.imageAlpha = 80
        linearLayout?.findViewById<ImageView>(R.id.dice2)?.imageAlpha = 80
        linearLayout?.findViewById<ImageView>(R.id.dice3)?.imageAlpha = 80
      }
      // Both branches apply the regular row background
      if (i == rsize) {
        setRowBackground(linearLayout, i, false)
      } else {
        setRowBackground(linearLayout, i, false)
      }
    }
  }

  /**
   * Rows map to the list the same way as in setDice. Each text is blanked first, so a row past the
   * end of a shorter list shows no leftover sum.
   */
  private fun setSumValue(arrayList : List<String>) {
    for (i in 0..15) {
      val id = context.resources.getIdentifier("his$i", "id", context.packageName)
      val linearLayout = findViewById<LinearLayout>(id)
      linearLayout?.visibility = View.VISIBLE
      linearLayout?.findViewById<TextView>(R.id.sumValue)?.text = ""
      if(linearLayout != null) {
        val ii = arrayList.size - 1 - i
        if (ii >= 0) {
          linearLayout.findViewById<TextView>(R.id.sumValue)!!.text = arrayList[ii]
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    bag.dispose()
    viewModel.bag.dispose()
  }

  public override fun onFinishInflate() {
    super.onFinishInflate()

    // combineLatest emits only once both subjects have emitted, then again on every later value
    // from either one. observeOn moves the view updates to the main thread.
    Observables.combineLatest(
      viewModel.secondaryRoadSubject,
      viewModel.mainRoadSubject
    ).subscribeOn(Schedulers.io())
     .observeOn(AndroidSchedulers.mainThread())
     .subscribeBy(
       onNext = {
         setDice(it.first)
         setSumValue(it.second)
       }
     ).addTo(bag)
  }

  /**
   * Any character outside '1' to '6' returns 0.
   */
  fun diceFaceResource(s:Char):Int {
    var dice:Int = 0
    when(s){
      '1' -> dice = this.context.resources.getIdentifier("pic_dicefish","drawable",this.context.packageName)
      '2' -> dice = this.context.resources.getIdentifier("pic_diceprawn","drawable",this.context.packageName)
      '3' -> dice = this.context.resources.getIdentifier("pic_dicegourd","drawable",this.context.packageName)
      '4' -> dice = this.context.resources.getIdentifier("pic_dicecoin","drawable",this.context.packageName)
      '5' -> dice = this.context.resources.getIdentifier("pic_dicecrab","drawable",this.context.packageName)
      '6' -> dice = this.context.resources.getIdentifier("pic_dicerooster","drawable",this.context.packageName)
    }
    return dice
  }

  fun setRowBackground(linearLayout:LinearLayout?,i:Int,isLast:Boolean){
    if (isLast) {
      linearLayout?.setBackgroundResource(R.drawable.roadmap_fishprawncrab_hall_bg_last)
    } else if (i in 0..3 || i in 8..11) {
      linearLayout?.setBackgroundResource(R.drawable.roadmap_fishprawncrab_hall_bg_gray)
    } else {
      linearLayout?.setBackgroundResource(R.drawable.roadmap_fishprawncrab_hall_bg_black)
    }
  }
}
