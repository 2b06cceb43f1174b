/*
 * Binds one record to a list row by copying its date, amount, kind and note into four text views.
 * The constructor maps the sixteen id'd views into slots 1 to 16 of a binding array, puts the root
 * view in slot 0, hands the views to the superclass and schedules a first bind. setRecord, reached
 * directly or through setVariable, stores the record, sets a dirty bit and requests a rebind, and
 * executeBindings later reads the record and updates the views. mDirtyFlags is shared between the
 * setters and executeBindings under the instance lock, so a change made while a bind runs is kept
 * for the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bbin.mobile.data.api.promotion.PromotionRecordResponse;

import com.game6.in.r1.R;

/**
 * Binding for R.layout.item_promotion_record: shows the record's date, amount, kind and result.
 */
public class PromotionRecordBinding2 extends PromotionRecordItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to a slot index in the array that mapBindings fills, and the indices must match
    // the constructor's casts; for example, R.id.dateText lands in slot 8, which is passed on as a
    // TextView.
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.layoutOne, 2);
    sViewsWithIds.put(R.id.layoutTwo, 3);
    sViewsWithIds.put(R.id.layoutThree, 4);
    sViewsWithIds.put(R.id.layoutFour, 5);
    sViewsWithIds.put(R.id.layoutFive, 6);
    sViewsWithIds.put(R.id.date, 7);
    sViewsWithIds.put(R.id.dateText, 8);
    sViewsWithIds.put(R.id.amount, 9);
    sViewsWithIds.put(R.id.amountText, 10);
    sViewsWithIds.put(R.id.type, 11);
    sViewsWithIds.put(R.id.typeText, 12);
    sViewsWithIds.put(R.id.status, 13);
    sViewsWithIds.put(R.id.statusOne, 14);
    sViewsWithIds.put(R.id.statusTwo, 15);
    sViewsWithIds.put(R.id.statusText, 16);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Bit 0x1 marks a changed record and bit 0x2 a full invalidate; invalidateAll in the constructor
   * overwrites the starting -1.
   */
  public long mDirtyFlags = -1L;

  public PromotionRecordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots are needed: slot 0 for the root plus the 16 ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private PromotionRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on root, so the root view can later be traced back to this
    // binding.
    setRootTag(root);
    // Schedules the first bind, so the text views are set even if no record is ever supplied; with
    // a null record they get null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the record variable id is accepted. Any other id returns false and leaves the record
    // unchanged.
    if (107 == variableId) {
      setRecord((PromotionRecordResponse.Record) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setRecord(@Nullable PromotionRecordResponse.Record record) {
    this.record = record;
    synchronized(this) {
      // The bit is set under the lock that executeBindings uses to take and clear the flags, so it
      // cannot be lost between those two steps.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the record property are notified before the rebind is requested.
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Either bit triggers the update. After construction plus one setRecord the flags are 0x2 |
    // 0x1 = 0x3, and one pass binds everything.
    if ((dirtyFlags & 0x3L) != 0) {
      // The record is read after the flags were cleared, so a setRecord that arrives during this
      // pass sets its bit again and is bound next time.
      PromotionRecordResponse.Record record = this.record;
      // A null record gives null to all four setText calls, which clears the texts.
      TextViewBindingAdapter.setText(this.dateText, record == null ? null : record.getDate());
      TextViewBindingAdapter.setText(this.amountText, record == null ? null : record.getAmount());
      TextViewBindingAdapter.setText(this.typeText, record == null ? null : record.getKind());
      TextViewBindingAdapter.setText(this.statusText, record == null ? null : record.getNote());
    }
  }
}
