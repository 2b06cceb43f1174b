/*
 * Abstract binding that exposes seven views of its layout as final fields: two TextViews, a
 * ConstraintLayout, two RecyclerViews, a SearchView and a TabLayout. The constructor passes the
 * binding component, root and observed-field count to ViewDataBinding, then stores the views by
 * argument position. It declares no bindable variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class SearchListBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TabLayout tabLayout;

    public SearchListBinding2(Object bindingComponent, View root, int localFieldCount
        , TextView emptyText
        , TextView titleText
        , ConstraintLayout contentLayout2
        , ConstraintLayout contentLayout
        , RecyclerView listView
        , RecyclerView historyList
        , SearchView searchView
        , TabLayout tabLayout
        , TextView textView
        , View bottomSheetIndicator2
        , View lineBottomLeft
        , View lineTopRight
        , View lineTopLeft
        ) {
        // Of the two ConstraintLayout arguments, the second, not the first, becomes contentLayout,
        // so argument order decides which view the field refers to.
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.historyList = historyList;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
    }
}
