/*
 * Maps the casino lobby layout's views into final fields. The constructor takes them in layout
 * order and assigns each to a field whose name often differs from its argument. The three
 * TabLayouts, three RecyclerViews, the Flow and the SearchView are the controls, while five
 * ConstraintLayout fields hold the surrounding panels.
 */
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
 * Typed view holder for the casino lobby: three tab rows (category, sub-category, activity), the
 * game grid, carousel and category lists, search box and lobby button. Every field is final
 * and is set once in the constructor.
 */
public abstract class SearchTabsBinding extends ViewDataBinding {
    @NonNull
    public final Flow tagFlow;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout lobbyFiltersTabLayout;
    @NonNull
    public final ConstraintLayout clLobbyBtn;
    /**
     * LobbyBtn is a TextView taken from titleText, not a Button; its capital L is part of the
     * field name.
     */
    @NonNull
    public final TextView LobbyBtn;
    @NonNull
    public final TabLayout lobbyAllFilterTab;
    @NonNull
    public final ConstraintLayout clLoading;
    @NonNull
    public final TabLayout lobbyActivityFilterTab;
    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final ConstraintLayout layoutSearch;
    @NonNull
    public final TabLayout lobbyFilterTab;

    @NonNull
    public final SearchView svCasinoFilter;
    @NonNull
    public final RecyclerView rvLobbyCategory;
    @NonNull
    public final RecyclerView rvCasinoCarousel;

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
        // titleText fills LobbyBtn and panel_top fills clAll.
        this.LobbyBtn = titleText;
        this.clAll = panel_top;
        // Field names differ from the parameter names: lobbyFiltersTabLayout gets panel_tab_1,
        // clLobbyBtn panel_top_3, layoutSearch panel_filter and clLoading panel_content.
        this.lobbyFiltersTabLayout = panel_tab_1;


        this.clLobbyBtn = panel_top_3;

        this.tagFlow = fl_tags;
        this.layoutSearch = panel_filter;
        // The three tab rows keep argument order: tab_left_1 is lobbyFilterTab, tab_left_2 is
        // lobbyAllFilterTab and tab_left_3 is lobbyActivityFilterTab.
        this.lobbyFilterTab = tab_left_1;
        this.lobbyAllFilterTab = tab_left_2;
        this.lobbyActivityFilterTab = tab_left_3;

        this.clLoading = panel_content;
        // recyclerView keeps its name, recyclerView2 becomes the carousel list and recyclerView3
        // the category list. Swapping these arguments would still compile and feed the wrong list.
        this.recyclerView = recyclerView;
        this.rvCasinoCarousel = recyclerView2;
        this.rvLobbyCategory = recyclerView3;
        // svCasinoFilter is the framework android.widget.SearchView, not the AppCompat one, so its
        // listeners come from the framework API.
        this.svCasinoFilter = searchView;
    }
}
