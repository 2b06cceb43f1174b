/*
 * Abstract data-binding base for a search layout. Its constructor receives the search container,
 * close image, result list, cancel text and search view, passes the component, root and
 * observed-field count to ViewDataBinding, and exposes the container as layoutSearch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutSearch;

    public SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutSearch, ImageView imgClose, RecyclerView recyclerViewSearchResult,
            TextView textCancel, SearchView editSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSearch = layoutSearch;
    }
}
