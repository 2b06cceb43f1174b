/*
 * Binds one row of the item_promotion_recommend_member layout: a name, a status, rank and reward
 * texts grouped in two panels, and a bindable RecommendMemberInfo. inflate builds the row from
 * that layout id. setMember is abstract, and getMember returns mMember, which is null until set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.model.promotion.RecommendMemberInfo;

import com.game6.in.r1.R;

public abstract class RecommendMemberItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final ConstraintLayout rewardPanel;

    @NonNull
    public final ConstraintLayout infoPanel;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView rankNameText;
    @NonNull
    public final AppCompatTextView rankValueText;
    @NonNull
    public final AppCompatTextView rewardText;
    /**
     * The member this row shows; reading it before setMember returns null.
     */
    @Bindable
    public RecommendMemberInfo mMember;

    /**
     * The infoPanel parameter is not stored; the infoPanel field is panel4. container_l is
     * dropped too. rankValueText takes tv_first, rewardText tv_second and rankNameText tv_third.
     */
    public RecommendMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,ConstraintLayout infoPanel
            ,ConstraintLayout container_l
            ,AppCompatTextView name
            ,ConstraintLayout panel3
            ,ConstraintLayout panel4
            ,AppCompatTextView tv_first
            ,AppCompatTextView tv_second
            ,AppCompatTextView tv_third
            ,AppCompatTextView tv_status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = name;
        // rewardPanel takes panel3, which sits between name and panel4 in the argument list.
        this.rewardPanel = panel3;
        this.infoPanel = panel4;
        this.rankValueText = tv_first;
        this.rankNameText = tv_third;
        this.rewardText = tv_second;
        this.statusText = tv_status;
    }

    /**
     * Takes the member to display; the annotation allows null.
     */
    public abstract void setMember(@Nullable RecommendMemberInfo member);

    /**
     * Shortcut that uses the default binding component. With attachToRoot false and a non-null
     * root, the row gets root's layout params but is not added, as LayoutInflater does.
     */
    @NonNull
    public static RecommendMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_promotion_recommend_member and returns its binding as this
        // type.
        return ViewDataBinding.<RecommendMemberItemBinding>inflateInternal(inflater, R.layout.item_promotion_recommend_member, root, attachToRoot,
                component);
    }

  @Nullable
  public RecommendMemberInfo getMember() {
    return mMember;
  }
}
