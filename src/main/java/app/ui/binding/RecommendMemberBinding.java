/*
 * Fills one member row from a RecommendMemberInfo. The constructor maps nine id'd views into slots
 * 1 to 9 and the root LinearLayout into slot 0, then schedules a first bind. setMember, called
 * directly or through setVariable, stores the member and sets a dirty bit. executeBindings writes
 * the member's title into the name view and passes the member to three RecommendMemberBindings
 * helpers, which fill the remaining text views. The dirty flags are guarded by the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bbin.mobile.data.model.promotion.RecommendMemberInfo;

import com.game6.in.r1.R;

/**
 * Binds item_promotion_recommend_member: each view is found by its id.
 */
public class RecommendMemberBinding extends RecommendMemberItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Order matters here. The constructor casts slots 3 and 6 to 9 to AppCompatTextView and
        // the others to ConstraintLayout, so an id moved to another slot fails its cast.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.container_l, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.panel3, 4);
        sViewsWithIds.put(R.id.panel4, 5);
        sViewsWithIds.put(R.id.tv_first, 6);
        sViewsWithIds.put(R.id.tv_second, 7);
        sViewsWithIds.put(R.id.tv_third, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 0x1 flags a new member and 0x2 a full invalidate; the starting -1 is replaced in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public RecommendMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are needed: nine ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RecommendMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the member variable id is handled. Other ids return false and leave the member
        // unchanged.
        if (105 == variableId) {
            setMember((RecommendMemberInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The member is read after the flags were cleared, so a setMember that arrives during this
        // pass sets its bit again and is bound next time.
        RecommendMemberInfo member = this.mMember;
        // For example, a member set right after construction leaves the flags at 0x2 | 0x1 = 0x3,
        // and either bit on its own also passes this test.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null member gives a null title, which clears the name view's text.
            String title = member != null ? member.getTitle() : null;
            TextViewBindingAdapter.setText(this.nameText, title);
            // the row's status button (its word, as the adapter's taps read it), its count and its period
            if (member != null) {
                // The three helper calls run only inside this non-null check, so they never
                // receive null.
                app.promotion.switchmap.RecommendMemberBindings.bindRecommendStatus(this.rewardText, member);
                app.promotion.switchmap.RecommendMemberBindings.bindRecommendStateCount(this.rankValueText, member);
                app.promotion.switchmap.RecommendMemberBindings.bindRecommendTime(this.statusText, member);
            }
        }
    }

    @Override
    public void setMember(@Nullable RecommendMemberInfo member) {
        this.mMember = member;
        synchronized (this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags,
            // so it cannot be dropped between those steps.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are notified of the new member before the rebind is requested.
        notifyPropertyChanged(105);
        super.requestRebind();
    }
}
