package app.ui.binding;

/**
 * Binding for layout_float_gift. It holds five icon views, two side layouts and one bindable flag,
 * mFloatVisible.
 */
public abstract class FloatGiftBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    public java.lang.Boolean mFloatVisible;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIconBottom;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIconCenter;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIconLeft;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIconRight;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIconTop;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutLeft;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutRight;
    
    public FloatGiftBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivIconBottom, androidx.appcompat.widget.AppCompatImageView ivIconCenter, androidx.appcompat.widget.AppCompatImageView ivIconLeft, androidx.appcompat.widget.AppCompatImageView ivIconRight, androidx.appcompat.widget.AppCompatImageView ivIconTop, android.widget.LinearLayout layoutLeft, android.widget.LinearLayout layoutRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIconBottom = ivIconBottom;
        this.ivIconCenter = ivIconCenter;
        this.ivIconLeft = ivIconLeft;
        this.ivIconRight = ivIconRight;
        this.ivIconTop = ivIconTop;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
    }
    
    /**
     * Implementations keep the value in mFloatVisible. Null is accepted.
     */
    public abstract void setFloatVisible(@androidx.annotation.Nullable
    java.lang.Boolean floatVisible);
    
    @androidx.annotation.Nullable
    public java.lang.Boolean getFloatVisible() {
        // Returns the last value set, or null if none has been set.
        return mFloatVisible;
    }
    
    @androidx.annotation.NonNull
    public static app.ui.binding.FloatGiftBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload called with DataBindingUtil's default component.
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
        // The cast relies on layout_float_gift being bound by this class. The root is attached
        // only when attachToRoot is true.
        return (app.ui.binding.FloatGiftBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.game6.in.r1.R.layout.layout_float_gift, root, attachToRoot, component);
    }
}
