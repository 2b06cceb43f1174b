/*
 * Holds a root ConstraintLayout, a TabLayout and a NoSwipePager as public final fields, each
 * supplied once by a subclass. There are no bindable variables, so all wiring between tabs and
 * pages is done by callers through these fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.view.NoSwipePager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerContainerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

  @NonNull
    public final TabLayout tabLayout;

  @NonNull
    public final NoSwipePager viewPager;

  public TabPagerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TabLayout tabLayout, NoSwipePager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

}
