/*
 * Holds the views of a member card and two bindable values. The views are an avatar, three text
 * lines, two panels and a nested RecyclerView; the values are a Boolean visibility flag and a
 * title string. The constructor stores the views once. setVisible and setTitle are abstract, and
 * the getters return mVisible and mTitle, which stay null until a subclass sets them.
 */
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

public abstract class MemberCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final RecyclerView recyclerviewSubMission;
    @NonNull
    public final ConstraintLayout layoutSettleCycleLeft;
    @NonNull
    public final AppCompatTextView tvSubTitle;
    @NonNull
    public final ConstraintLayout detailPanel;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatTextView tvHint;
    /**
     * Boxed Boolean, so it has three states: true, false, and null before any value is set.
     * Unboxing it directly throws on null.
     */
    @Bindable
    public Boolean mVisible;
    @Bindable
    public String mTitle;

    /**
     * panel2 is not stored. tvTitle, tvSubTitle and tvHint hold tv_bonus, tv_date and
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
        // panel1 backs layoutSettleCycleLeft and panel3 backs detailPanel.
        this.layoutSettleCycleLeft = panel1;
        this.detailPanel = panel3;
        this.recyclerviewSubMission = recyclerView;
        this.tvTitle = tv_bonus;
        this.tvSubTitle = tv_date;
        this.tvHint = tv_time;
    }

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
