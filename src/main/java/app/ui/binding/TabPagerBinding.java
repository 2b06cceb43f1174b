/*
 * Pairs a TabLayout with a NoSwipePager as public final fields set once by a subclass. There are
 * no bindable variables, so callers connect tabs and pages through the fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.view.NoSwipePager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

  @NonNull
    public final NoSwipePager pager;

  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, NoSwipePager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

}
