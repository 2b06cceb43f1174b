package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RecyclerView rvFeedBack;

    /**
     * Only llNoData and rvFeedBack are stored. The divider views, dividerBottom and titleText
     * are accepted but not kept. The third argument is the local field count.
     */
    public ListContainerBinding(Object bindingComponent, View containerView, int binding, LinearLayout dividerBottom, LinearLayout llNoData, ImageView dividerBottomImage, ImageView dividerTop, ImageView dividerTopImage, ImageView dividerTopTitle, RecyclerView rvFeedBack, TextView titleText) {
        super(bindingComponent, containerView, binding);
        this.llNoData = llNoData;
        this.rvFeedBack = rvFeedBack;
    }
}
