package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a member card with an icon, a list and three text fields. mVisible and mTitle are
 * set through the abstract setters.
 */
public abstract class MemberCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final ConstraintLayout cardPanel;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final ConstraintLayout detailPanel;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatTextView thirdText;
    @Bindable
    public Boolean mVisible;
    @Bindable
    public String mTitle;

    /**
     * panel2 is not stored. firstText, secondText and thirdText hold tv_bonus, tv_date and
     * tv_time, in that order.
     */
    public MemberCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,AppCompatImageView icon
            ,ConstraintLayout panel1
            ,ConstraintLayout panel2
            ,ConstraintLayout panel3
            ,RecyclerView recyclerView
            ,AppCompatTextView tv_bonus
            ,AppCompatTextView tv_date
            ,AppCompatTextView tv_time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = icon;
        this.cardPanel = panel1;
        this.detailPanel = panel3;
        this.recyclerList = recyclerView;
        this.firstText = tv_bonus;
        this.secondText = tv_date;
        this.thirdText = tv_time;
    }

    /**
     * Takes a boxed Boolean, so null is accepted as well as true and false.
     */
    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setTitle(@Nullable String title);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
