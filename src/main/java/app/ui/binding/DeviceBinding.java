/*
 * Declares the binding for layout item_device, holding eight of its views and a bindable
 * DeviceItem. The inflate methods create it through ViewDataBinding.inflateInternal, setDevice is
 * left abstract for the concrete subclass, and getDevice returns mDevice as stored. The
 * constructor receives eighteen views, including guidelines, layouts and plain Views, and keeps
 * only the eight exposed as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.member.device.DeviceItem;

import com.game6.in.r1.R;

public abstract class DeviceBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonBack;
    @NonNull
    public final EditText etDeviceName;
    @NonNull
    public final ImageButton ibEditDeviceNameCancel;
    @NonNull
    public final ImageButton ibEditDeviceNameSubmit;
    @NonNull
    public final ImageButton ibEditDeviceName;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView tvDeviceName;

    /**
     * Public and mutable. getDevice returns whatever was last assigned here, null before any
     * assignment.
     */
    @Bindable
    public DeviceItem mDevice;

    /**
     * Only parameters with a same-named field are stored. Because several parameters share a type,
     * for example six TextViews, the caller's argument order alone decides which view lands in
     * textFirst, textSecond or tvDeviceName.
     */
    public DeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonBack, ConstraintLayout layoutRoot, EditText etDeviceName, Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineBottom, ImageButton ibEditDeviceNameCancel, ImageButton ibEditDeviceNameSubmit, ImageButton ibEditDeviceName, ConstraintLayout layoutFooter, TextView textFirst, TextView extraTxt1, TextView textSecond, TextView extraTxt2, TextView tvDeviceName, TextView extraTxt3, View view1, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.etDeviceName = etDeviceName;
        this.ibEditDeviceNameCancel = ibEditDeviceNameCancel;
        this.ibEditDeviceNameSubmit = ibEditDeviceNameSubmit;
        this.ibEditDeviceName = ibEditDeviceName;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.tvDeviceName = tvDeviceName;
    }

    @NonNull
    public static DeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires the binding created for item_device to be a DeviceBinding.
        return (DeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
    }

    public abstract void setDevice(@Nullable DeviceItem device);

  @Nullable
  public DeviceItem getDevice() {
    return mDevice;
  }
}
