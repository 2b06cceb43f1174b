/*
 * Declares the abstract binding for the dispensing drawer layout. It holds non-null references to
 * the header, search, filter and result views for a concrete subclass to fill. Both inflate
 * overloads end in inflateInternal with the drawer layout resource, and the three-argument form
 * supplies the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class DispensingDrawerBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView footerText;

  /**
   * The _localFieldCount argument tells the base class how many observable fields it tracks for
   * this layout. The views arrive in this parameter order from the concrete binding.
   */
  public DispensingDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ConstraintLayout drawerLayout, LinearLayout layerRoot,
      SearchView searchView, ScrollView filterLayout, RadioGroup filterGroup, TextView resultText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.drawerLayout = drawerLayout;
    this.searchView = searchView;
    this.filterGroup = filterGroup;
    this.resultText = resultText;
    this.footerText = footerText;
  }

  @NonNull
  public static DispensingDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static DispensingDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DispensingDrawerBinding>inflateInternal(inflater, R.layout.view_dispensing_drawer, root, attachToRoot, component);
  }
}
