/*
 * Abstract data-binding base for a layout containing a GameWebView and guidelines; the constructor
 * passes the binding component, root view and observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.ui.view.GameWebView;

public abstract class GameWebBinding extends ViewDataBinding {
  public GameWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, Guideline topGuideline, GameWebView uWebView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
