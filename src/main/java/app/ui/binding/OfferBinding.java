/*
 * Groups the four action buttons of an offer layout and their container clAll, together with a
 * bindable OfferViewModel for the layout's expressions.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.member.offer.OfferViewModel;

public abstract class OfferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInterest;

  @NonNull
  public final Button btnLoan;

  @NonNull
  public final Button btnOffer;

  @NonNull
  public final Button btnRakeback;

  @NonNull
  public final ConstraintLayout clAll;

  @Bindable
  public OfferViewModel viewModel;

  /**
   * The four Button parameters share a type, so their order (interest, loan, offer, rakeback) is
   * the only thing that maps each one to its field.
   */
  public OfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInterest, Button btnLoan, Button btnOffer, Button btnRakeback,
      ConstraintLayout clAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInterest = btnInterest;
    this.btnLoan = btnLoan;
    this.btnOffer = btnOffer;
    this.btnRakeback = btnRakeback;
    this.clAll = clAll;
  }
}
