/*
 * Abstract binding for the layout_vaildbetamount_item row, which holds a label TextView and a
 * value TextView. It declares no bindable variables, and its static inflate methods create the
 * binding through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

public abstract class VaildBetAmountItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.TextView labelView;
    @androidx.annotation.NonNull
    public final android.widget.TextView valueView;
    
    /**
     * The two views are kept in final fields so callers can set the label and value text directly.
     */
    public VaildBetAmountItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.TextView labelView, android.widget.TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
    }
    
    @androidx.annotation.NonNull
    public static app.ui.binding.VaildBetAmountItemBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the global default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @java.lang.Deprecated
    @androidx.annotation.NonNull
    public static app.ui.binding.VaildBetAmountItemBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable
    java.lang.Object component) {
        // The cast holds because inflateInternal builds the binding registered for
        // layout_vaildbetamount_item.
        return (app.ui.binding.VaildBetAmountItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.game6.in.r1.R.layout.layout_vaildbetamount_item, root, attachToRoot, component);
    }
}
