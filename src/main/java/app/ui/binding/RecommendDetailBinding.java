/*
 * Fills two text views from a task detail, but only when that detail is a
 * RecommendMemberDetailResponse; for any other type, or null, both texts are set to null. The
 * binding pass first tests the type and records the outcome as extra bits on its local copy of the
 * dirty flags. It then uses those bits to decide whether to cast the detail and read its nested
 * recommend object. Only the setter and invalidateAll feed the flags, since no LiveData is
 * observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class RecommendDetailBinding extends TaskDetailBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Eleven id-only views take slots 3 to 13, and the root and two bound text views take
        // slots 0 to 2, for fourteen in all.
        sViewsWithIds.put(R.id.clAllInfo, 3);
        sViewsWithIds.put(R.id.ivRecommendMemberQRCode, 4);
        sViewsWithIds.put(R.id.glMiddle, 5);
        sViewsWithIds.put(R.id.clMemberRecommendInfo, 6);
        sViewsWithIds.put(R.id.clSaveQRCodeWithLinkInfo, 7);
        sViewsWithIds.put(R.id.clSaveQrCodeInfo, 8);
        sViewsWithIds.put(R.id.ivSaveQRCode, 9);
        sViewsWithIds.put(R.id.tvSaveQRCode, 10);
        sViewsWithIds.put(R.id.clCopyLinkInfo, 11);
        sViewsWithIds.put(R.id.ivCopyLink, 12);
        sViewsWithIds.put(R.id.tvCopyLink, 13);
    }
    public long mDirtyFlags = -1L;

    public RecommendDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public RecommendDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observation slots, so nothing inside the task detail is watched; views change only
        // after setTaskDetail or invalidateAll.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                );
        this.layoutContent.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 the task-detail bit. Bits 0x4 to 0x20 are
                // never stored in the field; they exist only on the local copy inside
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 128 is the only one accepted; others return false.
        if (128 == variableId) {
            setTaskDetail((bbin.mobile.data.api.promotion.TaskDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskDetail(@Nullable bbin.mobile.data.api.promotion.TaskDetail TaskDetail) {
        // The detail is stored before bit 0x1 is set, so the scheduled pass sees the new object.
        // notifyPropertyChanged(128) informs observers of this binding.
        this.taskDetail = TaskDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together lets changes made during the pass set new bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        bbin.mobile.data.api.promotion.TaskDetail taskDetail = this.taskDetail;
        boolean androidxDatabindingViewDataBindingSafeUnboxTaskDetailInstanceofRecommendMemberDetailResponse = false;
        java.lang.String recommendTitle = null;
        bbin.mobile.data.api.promotion.RecommendMemberDetailResponse taskDetailRecommendMemberDetailResponse = null;
        bbin.mobile.data.api.promotion.Recommend taskDetailRecommendMemberDetailResponseGetRecommend = null;
        java.lang.String javaLangStringRecommendTitleJavaLangStringRecommendTitle = null;
        java.lang.String recommendSubTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null detail leaves the type test false, so it follows the same path as a
                // detail of another type.
                if (taskDetail != null) {
                    // read taskDetail instanceof RecommendMemberDetailResponse
                    androidxDatabindingViewDataBindingSafeUnboxTaskDetailInstanceofRecommendMemberDetailResponse = taskDetail instanceof bbin.mobile.data.api.promotion.RecommendMemberDetailResponse;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // A match sets 0x8 (read the title) and 0x20 (read the subtitle). Otherwise 0x4
                // and 0x10 are set, which no later test checks, so both reads are skipped.
                if(androidxDatabindingViewDataBindingSafeUnboxTaskDetailInstanceofRecommendMemberDetailResponse) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0x28 can only be set when the type test passed, so this cast never meets an object of
        // another type.
        if ((dirtyFlags & 0x28L) != 0) {

                if (taskDetail != null) {
                    // read (RecommendMemberDetailResponse) taskDetail
                    taskDetailRecommendMemberDetailResponse = ((bbin.mobile.data.api.promotion.RecommendMemberDetailResponse) taskDetail);
                }


                // A response whose recommend is null leaves both strings null.
                if (taskDetailRecommendMemberDetailResponse != null) {
                    // read ((RecommendMemberDetailResponse) taskDetail).recommend
                    taskDetailRecommendMemberDetailResponseGetRecommend = taskDetailRecommendMemberDetailResponse.getRecommend();
                }


                if ((dirtyFlags & 0x20L) != 0) {

                        if (taskDetailRecommendMemberDetailResponseGetRecommend != null) {
                            // read ((RecommendMemberDetailResponse) taskDetail).recommend.subTitle
                            recommendSubTitle = taskDetailRecommendMemberDetailResponseGetRecommend.getSubTitle();
                        }
                }
                if ((dirtyFlags & 0x8L) != 0) {

                        if (taskDetailRecommendMemberDetailResponseGetRecommend != null) {
                            // read ((RecommendMemberDetailResponse) taskDetail).recommend.title
                            recommendTitle = taskDetailRecommendMemberDetailResponseGetRecommend.getTitle();
                        }
                }
        }


        // Repeats the type test as a ternary: on a match the strings read above pass through,
        // otherwise both become null. For example, a detail of another type leaves both text views
        // blank.
        if ((dirtyFlags & 0x3L) != 0) {

                // read taskDetail instanceof RecommendMemberDetailResponse ? recommend.title : null
                javaLangStringRecommendTitleJavaLangStringRecommendTitle = ((androidxDatabindingViewDataBindingSafeUnboxTaskDetailInstanceofRecommendMemberDetailResponse) ? (recommendTitle) : (null));
                // read taskDetail instanceof RecommendMemberDetailResponse ? recommend.subTitle : null
                recommendSubTitle = ((androidxDatabindingViewDataBindingSafeUnboxTaskDetailInstanceofRecommendMemberDetailResponse) ? (recommendSubTitle) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // titleText receives the subtitle and descriptionText receives the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recommendSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, javaLangStringRecommendTitleJavaLangStringRecommendTitle);
        }
    }
}
