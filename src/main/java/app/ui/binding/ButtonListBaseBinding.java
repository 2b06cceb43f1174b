/*
 * Holds three buttons and one list for a layout, passing the component, root and local field count
 * to ViewDataBinding and keeping the views in final public fields under neutral names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button middleButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final RecyclerView listView;

    /**
     * Views map by position: btnGame becomes leftButton, btnGameOther middleButton,
     * btnOfficialGame rightButton, and rvGame listView. Swapping two Button arguments compiles but
     * rewires the fields.
     */
    public ButtonListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 Button btnGame, Button btnGameOther, Button btnOfficialGame,
                                 RecyclerView rvGame) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = btnGame;
        this.middleButton = btnGameOther;
        this.rightButton = btnOfficialGame;
        this.listView = rvGame;
    }
}
