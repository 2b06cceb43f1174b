package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Views of item_progress_words, each found by its id. The layout declares no variables.
 */
public abstract class ItemProgressWordsBinding extends ViewDataBinding {

    protected ItemProgressWordsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemProgressWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemProgressWordsBinding>inflateInternal(inflater, R.layout.item_progress_words, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
