/*
 * Abstract base binding for a promotion layout made of two buttons, titled content blocks, a rule
 * text and a bottom image. Its constructor accepts those views but passes only the binding
 * component, root view and local field count on to ViewDataBinding, and it keeps no view fields of
 * its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PromotionBaseBinding extends ViewDataBinding {
  public PromotionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSecond, Button btnFirst, ConstraintLayout clRoot, ImageView imgBottom,
      LinearLayout layoutRoot, TextView tvContent, TextView tvTitle, TextView tvRule,
      TextView tvContentFirst, TextView tvTitleFirst, TextView tvContentSecond,
      TextView tvTitleSecond) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
