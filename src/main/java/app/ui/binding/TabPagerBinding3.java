/*
 * Holds a tab strip and a pager for a recommendation section, so a screen can link the tabs to the
 * pages through the two fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.view.NoSwipePager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {
  @NonNull
  public final TabLayout recommendTab;

  @NonNull
  public final NoSwipePager recommendViewPager;

  /**
   * The tabLayout argument becomes recommendTab and viewPager becomes recommendViewPager, so
   * callers use the field names and not the parameter names.
   */
  public TabPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, NoSwipePager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendTab = tabLayout;
    this.recommendViewPager = viewPager;
  }
}
