package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Typed view holder for a search screen with three tab rows and three lists. Every field is final
 * and is set once in the constructor.
 */
public abstract class SearchTabsBinding extends ViewDataBinding {
    @NonNull
    public final Flow tagFlow;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final ConstraintLayout leftPanel;
    @NonNull
    public final ConstraintLayout rightPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TabLayout secondTabs;
    @NonNull
    public final ConstraintLayout filterPanel;
    @NonNull
    public final TabLayout thirdTabs;
    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final TabLayout firstTabs;

    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final RecyclerView secondList;

    /**
     * Arguments must come in this order. progressBar and panel_top_2 are accepted but not stored,
     * so no field refers to them.
     */
    public SearchTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,ProgressBar progressBar
            ,TextView titleText
            ,ConstraintLayout panel_top
            ,ConstraintLayout panel_top_2
            ,ConstraintLayout panel_top_3
            ,ConstraintLayout panel_tab_1
            ,Flow fl_tags
            ,ConstraintLayout panel_filter
            ,TabLayout tab_left_1
            ,TabLayout tab_left_2
            ,TabLayout tab_left_3
            ,ConstraintLayout panel_content
            ,RecyclerView recyclerView
            ,RecyclerView recyclerView2
            ,RecyclerView recyclerView3
            , SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.topPanel = panel_top;
        // Field names differ from the parameter names: leftPanel gets panel_tab_1, rightPanel
        // panel_top_3, bottomPanel panel_filter and filterPanel panel_content.
        this.leftPanel = panel_tab_1;


        this.rightPanel = panel_top_3;

        this.tagFlow = fl_tags;
        this.bottomPanel = panel_filter;
        this.firstTabs = tab_left_1;
        this.secondTabs = tab_left_2;
        this.thirdTabs = tab_left_3;

        this.filterPanel = panel_content;
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
        this.thirdList = recyclerView3;
        this.searchView = searchView;
    }
}
