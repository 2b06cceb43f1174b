/*
 * Holds a news tab's image, loading bar, content list and title as final fields, plus a bindable
 * view model property. The constructor passes setup to ViewDataBinding and stores the four views
 * in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.member.news.NewsTabViewModel;

public abstract class NewsPanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @Bindable
    public NewsTabViewModel viewModel;

    /**
     * imNews, pbLoading, rvContentList and tvTitle map in that order to imageView, progressBar,
     * recyclerView and titleText.
     */
    public NewsPanelBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView imNews, ProgressBar pbLoading, RecyclerView rvContentList,
                                TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imNews;
        this.progressBar = pbLoading;
        this.recyclerView = rvContentList;
        this.titleText = tvTitle;
    }
}
