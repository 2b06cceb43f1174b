/*
 * Holds a single image view reference for its layout; the constructor passes everything else to
 * ViewDataBinding and stores only the image.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    public ImageOnlyBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

}
