/*
 * Binds a layout that pairs a pager with a tab strip but exposes neither as a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.view.NoSwipePager;

import com.google.android.material.tabs.TabLayout;

public abstract class PagerTabBinding extends ViewDataBinding {

  /**
   * Only forwards the component, root and observed-field count to ViewDataBinding.
   */
  public PagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoSwipePager pager, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
