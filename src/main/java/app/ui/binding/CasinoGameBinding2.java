/*
 * Holds references for a screen with a root layout, a loading overlay with its included binding,
 * and a game view, plus a bindable enabled flag whose setter a subclass supplies.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.xbb.xbbcasinosdk.view.XBBCasinoGameView;

public abstract class CasinoGameBinding2 extends ViewDataBinding {

    @Bindable
    public Boolean mEnabled;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LoadingWordsDialogBinding loadingInfo;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final XBBCasinoGameView xbbCasinoGameView;

    /**
     * Parameter order differs from field order. setContainedBinding links the included loading
     * binding to this one, so rebind requests from the included binding are forwarded here.
     */
    public CasinoGameBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout loadingLayout, XBBCasinoGameView gameView, LoadingWordsDialogBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingLayout = loadingLayout;
        this.xbbCasinoGameView = gameView;
        this.loadingInfo = toolbarBinding;
        setContainedBinding(this.loadingInfo);
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

  /**
   * May return null, since mEnabled is a Boolean that starts unset.
   */
  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }
}
