package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a detail screen. It has a long scroll body of numbered text views and an
 * included loading binding.
 */
public abstract class ContentDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

  @NonNull
    public final ConstraintLayout contentLayout;

  @NonNull
    public final ConstraintLayout footerLayout;

  @NonNull
    public final ConstraintLayout headerLayout;

  @NonNull
    public final ConstraintLayout summaryLayout;

  @NonNull
    public final ConstraintLayout detailLayout;

  @NonNull
    public final LinearLayout listLayout;

  @NonNull
    public final LinearLayout linearDescribe;

  @NonNull
    public final LoadingBinding includedContainer;

  @NonNull
    public final ScrollView scrollView;

  @NonNull
    public final TextView textTen;

  @NonNull
    public final TextView textEight;

  @NonNull
    public final TextView textEighteen;

  @NonNull
    public final TextView textEleven;

  @NonNull
    public final TextView textFifteen;

  @NonNull
    public final TextView textFive;

  @NonNull
    public final TextView textSeventeen;

  @NonNull
    public final TextView textThirteen;

  @NonNull
    public final TextView textThree;

  @NonNull
    public final TextView textTwelve;

  @NonNull
    public final TextView textTwo;

  @NonNull
    public final TextView textNineteen;

  @NonNull
    public final TextView textTwenty;

  @NonNull
    public final TextView textTwentyTwo;

  @NonNull
    public final TextView textTwentyThree;

  /**
   * This list follows the layout's views in a fixed order. Most entries are TextViews or
   * ConstraintLayouts, so a swapped argument still compiles and silently binds the wrong view.
   * Callers must pass every view in exactly this order, including the ones that are not kept as
   * fields.
   */
  public ContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      ConstraintLayout headerLayout, ConstraintLayout summaryLayout,
      ConstraintLayout background96, ConstraintLayout background99,
      ConstraintLayout backgroundDetail, LinearLayout buttonLayout,
      ConstraintLayout detailLayout, ConstraintLayout detailLayoutFifteen,
      ConstraintLayout detailLayoutNine, ConstraintLayout detailLayoutSeven,
      ConstraintLayout detailLayoutSeventeen, GridLayout gridLayout, Guideline guideline,
      Guideline guideline15, ImageView imageLabel, LinearLayout listLayout,
      LinearLayout linearDescribe, LoadingBinding includedContainer, ScrollView scrollView,
      TextView textOne, TextView textTen, TextView textEight, TextView textEighteen,
      TextView textEleven, TextView textFifteen, TextView textFive, TextView textFour,
      TextView textFourteen, TextView textNine, TextView textSeven, TextView textSeventeen,
      TextView textSix, TextView textThirteen, TextView textThree, TextView textTwelve,
      TextView textTwo, TextView textSixteen, TextView textNineteen, TextView textTwenty,
      TextView textTwentyOne, TextView textTwentyTwo, TextView textTwentyThree,
      View view, View view8, View view9, View view10, View view13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
    this.listLayout = listLayout;
    this.linearDescribe = linearDescribe;
    this.includedContainer = includedContainer;
    // This links the included loading binding to this one, so the child's rebind requests go
    // through the parent. It must come after the field assignment because it reads the field.
    setContainedBinding(this.includedContainer);
    this.scrollView = scrollView;
    this.textTen = textTen;
    this.textEight = textEight;
    this.textEighteen = textEighteen;
    this.textEleven = textEleven;
    this.textFifteen = textFifteen;
    this.textFive = textFive;
    this.textSeventeen = textSeventeen;
    this.textThirteen = textThirteen;
    this.textThree = textThree;
    this.textTwelve = textTwelve;
    this.textTwo = textTwo;
    this.textNineteen = textNineteen;
    this.textTwenty = textTwenty;
    this.textTwentyTwo = textTwentyTwo;
    this.textTwentyThree = textTwentyThree;
  }

}
