/*
 * Abstract binding for the floating gift layout. It exposes its views as final fields and keeps
 * the show-container flag in a bindable field. A subclass implements the setter, and the getter
 * reads the field back. The static inflate methods build the concrete binding through
 * ViewDataBinding.inflateInternal with the layout_float_gift resource.
 */
package app.ui.binding;

/**
 * Binding for layout_float_gift. It holds five icon views (ivClose, ivVipCountdown, ivAwardAdv, ivExpand, ivCloseAll), two side layouts and one bindable flag,
 * mShowContainer.
 */
public abstract class FloatGiftBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    public java.lang.Boolean mShowContainer;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAwardAdv;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCloseAll;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivExpand;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivVipCountdown;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutLeft;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llFloatView;
    
    public FloatGiftBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivAwardAdv, androidx.appcompat.widget.AppCompatImageView ivClose, androidx.appcompat.widget.AppCompatImageView ivCloseAll, androidx.appcompat.widget.AppCompatImageView ivExpand, androidx.appcompat.widget.AppCompatImageView ivVipCountdown, android.widget.LinearLayout layoutLeft, android.widget.LinearLayout llFloatView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAwardAdv = ivAwardAdv;
        this.ivClose = ivClose;
        this.ivCloseAll = ivCloseAll;
        this.ivExpand = ivExpand;
        this.ivVipCountdown = ivVipCountdown;
        this.layoutLeft = layoutLeft;
        this.llFloatView = llFloatView;
    }
    
    /**
     * Implementations keep the value in mShowContainer. Null is accepted.
     */
    public abstract void setShowContainer(@androidx.annotation.Nullable
    java.lang.Boolean showContainer);
    
    /**
     * Returns the last value given to the setter, or null if none has been set.
     */
    @androidx.annotation.Nullable
    public java.lang.Boolean getShowContainer() {
        return mShowContainer;
    }
    
    @androidx.annotation.NonNull
    public static app.ui.binding.FloatGiftBinding inflate(@androidx.annotation.NonNull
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
    public static app.ui.binding.FloatGiftBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable
    java.lang.Object component) {
        // The cast holds because inflateInternal builds the binding registered for
        // layout_float_gift. With attachToRoot false, root only supplies layout parameters.
        return (app.ui.binding.FloatGiftBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.game6.in.r1.R.layout.layout_float_gift, root, attachToRoot, component);
    }
}
