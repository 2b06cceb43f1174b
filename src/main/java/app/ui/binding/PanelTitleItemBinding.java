/*
 * Abstract binding for the panel title item layout. It holds the root ConstraintLayout and title
 * TextView plus two bindable strings. A subclass implements the setters, and the getters read the
 * fields back. The static inflate methods create the binding from layout_panel_title_item.
 */
package app.ui.binding;

public abstract class PanelTitleItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    public java.lang.String mTitleText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.databinding.Bindable
    public java.lang.String mSubtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    
    /**
     * The views are stored in final fields so callers can reach them directly without
     * findViewById.
     */
    public PanelTitleItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
    
    public abstract void setTitleText(@androidx.annotation.Nullable
    java.lang.String titleText);
    
    public abstract void setSubtitleText(@androidx.annotation.Nullable
    java.lang.String subtitleText);
    
    @androidx.annotation.NonNull
    public static app.ui.binding.PanelTitleItemBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the global default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @java.lang.Deprecated
    @androidx.annotation.NonNull
    public static app.ui.binding.PanelTitleItemBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable
    java.lang.Object component) {
        // The cast holds because inflateInternal builds the binding registered for
        // layout_panel_title_item.
        return (app.ui.binding.PanelTitleItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.game6.in.r1.R.layout.layout_panel_title_item, root, attachToRoot, component);
    }

  @androidx.annotation.Nullable
  public java.lang.String getTitleText() {
    // Returns the stored title, or null before setTitleText runs.
    return mTitleText;
  }

  @androidx.annotation.Nullable
  public java.lang.String getSubtitleText() {
    return mSubtitleText;
  }
}
