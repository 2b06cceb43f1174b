/*
 * Holds the views of a QR login scan screen, namely a close button, a QR image and a ViewPager,
 * plus a bindable LoginQRScanViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import bbin.mobile.viewmodel.login.LoginQRScanViewModel;

public abstract class QrScanBinding2 extends ViewDataBinding {


    /**
     * Unlike the other bindings here, this variable has no m prefix and no setter or getter in
     * this class, so it is read and written as the public field viewModel.
     */
    @Bindable
    public LoginQRScanViewModel viewModel;
   @NonNull
   public final Button closeButton;
   @NonNull
    public final ImageView qrImage;

    @NonNull
    public final ViewPager pager;

    public QrScanBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , Button closeButton
            ,Guideline lineCenter
            ,ImageView qrImage
            ,ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
       this.closeButton = closeButton;
      this.qrImage = qrImage;
      this.pager = pager;


    }
}
