/*
 * Holds typed references to every view of the layout_pay_company_done layout and creates them by
 * inflating that layout. Most views follow one naming pattern: a detail suffix such as Bank or
 * Amount has a LinearLayout field starting with clDone plus a TextView pair ending in Title and
 * Value. A button, a ScrollView and three unpaired TextViews stand alongside them. A concrete
 * subclass finds the views and hands them to the protected constructor, and the code using the
 * binding then reads the public final fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Binding for R.layout.layout_pay_company_done.
 */
public abstract class LayoutPayCompanyDoneBinding extends ViewDataBinding {
  /**
   * This is the only Button field. No listener is attached here; whatever uses the binding sets
   * one.
   */
  @NonNull
  public final android.widget.Button btnDone;

  /**
   * Unlike the clDone fields named after a detail, this one has no Title/Value pair of its own.
   */
  @NonNull
  public final android.widget.LinearLayout clDone;

  /**
   * From here to clDoneWay, each LinearLayout field shares its suffix with a tvDone...Title and
   * tvDone...Value pair.
   */
  @NonNull
  public final android.widget.LinearLayout clDoneATMCode;

  @NonNull
  public final android.widget.LinearLayout clDoneAmount;

  @NonNull
  public final android.widget.LinearLayout clDoneBank;

  @NonNull
  public final android.widget.LinearLayout clDoneBonus;

  @NonNull
  public final android.widget.LinearLayout clDoneBranch;

  @NonNull
  public final android.widget.LinearLayout clDoneCardNum;

  @NonNull
  public final android.widget.LinearLayout clDoneCity;

  @NonNull
  public final android.widget.LinearLayout clDoneIDNum;

  @NonNull
  public final android.widget.LinearLayout clDoneInfo;

  @NonNull
  public final android.widget.LinearLayout clDoneMan;

  @NonNull
  public final android.widget.LinearLayout clDoneMemo;

  @NonNull
  public final android.widget.LinearLayout clDoneName;

  @NonNull
  public final android.widget.LinearLayout clDoneOrder;

  @NonNull
  public final android.widget.LinearLayout clDonePS;

  @NonNull
  public final android.widget.LinearLayout clDonePhone;

  @NonNull
  public final android.widget.LinearLayout clDoneProvince;

  /**
   * Together with clDoneTableOuter, these are the detail-style LinearLayouts whose suffix has no
   * matching TextViews.
   */
  @NonNull
  public final android.widget.LinearLayout clDoneTableInner;

  @NonNull
  public final android.widget.LinearLayout clDoneTableOuter;

  @NonNull
  public final android.widget.LinearLayout clDoneTime;

  @NonNull
  public final android.widget.LinearLayout clDoneTradeNum;

  @NonNull
  public final android.widget.LinearLayout clDoneTransferCode;

  @NonNull
  public final android.widget.LinearLayout clDoneWay;

  /**
   * This is the only ScrollView. It is declared with its own type rather than View, so callers can
   * scroll it without a cast.
   */
  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * Title and Value TextViews come in pairs, one pair per suffix, in the same name order as the
   * constructor parameters.
   */
  @NonNull
  public final android.widget.TextView tvDoneATMCodeTitle;

  @NonNull
  public final android.widget.TextView tvDoneATMCodeValue;

  @NonNull
  public final android.widget.TextView tvDoneAmountTitle;

  @NonNull
  public final android.widget.TextView tvDoneAmountValue;

  @NonNull
  public final android.widget.TextView tvDoneBankTitle;

  @NonNull
  public final android.widget.TextView tvDoneBankValue;

  @NonNull
  public final android.widget.TextView tvDoneBonusTitle;

  @NonNull
  public final android.widget.TextView tvDoneBonusValue;

  @NonNull
  public final android.widget.TextView tvDoneBranchTitle;

  @NonNull
  public final android.widget.TextView tvDoneBranchValue;

  @NonNull
  public final android.widget.TextView tvDoneCardNumTitle;

  @NonNull
  public final android.widget.TextView tvDoneCardNumValue;

  @NonNull
  public final android.widget.TextView tvDoneCityTitle;

  @NonNull
  public final android.widget.TextView tvDoneCityValue;

  /**
   * With tvDoneScreenShot and tvDoneTitle, this is one of the three TextViews that pair with no
   * clDone field.
   */
  @NonNull
  public final android.widget.TextView tvDoneHint;

  @NonNull
  public final android.widget.TextView tvDoneIDNumTitle;

  @NonNull
  public final android.widget.TextView tvDoneIDNumValue;

  @NonNull
  public final android.widget.TextView tvDoneInfoTitle;

  @NonNull
  public final android.widget.TextView tvDoneInfoValue;

  @NonNull
  public final android.widget.TextView tvDoneManTitle;

  @NonNull
  public final android.widget.TextView tvDoneManValue;

  @NonNull
  public final android.widget.TextView tvDoneMemoTitle;

  @NonNull
  public final android.widget.TextView tvDoneMemoValue;

  @NonNull
  public final android.widget.TextView tvDoneNameTitle;

  @NonNull
  public final android.widget.TextView tvDoneNameValue;

  @NonNull
  public final android.widget.TextView tvDoneOrderTitle;

  @NonNull
  public final android.widget.TextView tvDoneOrderValue;

  @NonNull
  public final android.widget.TextView tvDonePSTitle;

  @NonNull
  public final android.widget.TextView tvDonePSValue;

  @NonNull
  public final android.widget.TextView tvDonePhoneTitle;

  @NonNull
  public final android.widget.TextView tvDonePhoneValue;

  @NonNull
  public final android.widget.TextView tvDoneProvinceTitle;

  @NonNull
  public final android.widget.TextView tvDoneProvinceValue;

  /**
   * Sits between Province and Time because fields follow case-sensitive name order, not any order
   * on screen.
   */
  @NonNull
  public final android.widget.TextView tvDoneScreenShot;

  @NonNull
  public final android.widget.TextView tvDoneTimeTitle;

  @NonNull
  public final android.widget.TextView tvDoneTimeValue;

  @NonNull
  public final android.widget.TextView tvDoneTitle;

  @NonNull
  public final android.widget.TextView tvDoneTradeNumTitle;

  @NonNull
  public final android.widget.TextView tvDoneTradeNumValue;

  @NonNull
  public final android.widget.TextView tvDoneTransferCodeTitle;

  @NonNull
  public final android.widget.TextView tvDoneTransferCodeValue;

  @NonNull
  public final android.widget.TextView tvDoneWayTitle;

  /**
   * This is last in name order. A new field must be inserted at its sorted place in the field
   * list, the parameter list and the assignments alike, and every caller of the constructor must
   * pass the extra view at that position.
   */
  @NonNull
  public final android.widget.TextView tvDoneWayValue;

  /**
   * Takes 68 views in case-sensitive name order, which is why clDoneATMCode precedes clDoneAmount
   * and clDonePS precedes clDonePhone: uppercase letters sort before lowercase ones. Many
   * neighbouring parameters share a type, so swapping two arguments compiles but binds the wrong
   * view.
   */
  protected LayoutPayCompanyDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDone,
      android.widget.LinearLayout clDone,
      android.widget.LinearLayout clDoneATMCode,
      android.widget.LinearLayout clDoneAmount,
      android.widget.LinearLayout clDoneBank,
      android.widget.LinearLayout clDoneBonus,
      android.widget.LinearLayout clDoneBranch,
      android.widget.LinearLayout clDoneCardNum,
      android.widget.LinearLayout clDoneCity,
      android.widget.LinearLayout clDoneIDNum,
      android.widget.LinearLayout clDoneInfo,
      android.widget.LinearLayout clDoneMan,
      android.widget.LinearLayout clDoneMemo,
      android.widget.LinearLayout clDoneName,
      android.widget.LinearLayout clDoneOrder,
      android.widget.LinearLayout clDonePS,
      android.widget.LinearLayout clDonePhone,
      android.widget.LinearLayout clDoneProvince,
      android.widget.LinearLayout clDoneTableInner,
      android.widget.LinearLayout clDoneTableOuter,
      android.widget.LinearLayout clDoneTime,
      android.widget.LinearLayout clDoneTradeNum,
      android.widget.LinearLayout clDoneTransferCode,
      android.widget.LinearLayout clDoneWay,
      android.widget.ScrollView scrollView,
      android.widget.TextView tvDoneATMCodeTitle,
      android.widget.TextView tvDoneATMCodeValue,
      android.widget.TextView tvDoneAmountTitle,
      android.widget.TextView tvDoneAmountValue,
      android.widget.TextView tvDoneBankTitle,
      android.widget.TextView tvDoneBankValue,
      android.widget.TextView tvDoneBonusTitle,
      android.widget.TextView tvDoneBonusValue,
      android.widget.TextView tvDoneBranchTitle,
      android.widget.TextView tvDoneBranchValue,
      android.widget.TextView tvDoneCardNumTitle,
      android.widget.TextView tvDoneCardNumValue,
      android.widget.TextView tvDoneCityTitle,
      android.widget.TextView tvDoneCityValue,
      android.widget.TextView tvDoneHint,
      android.widget.TextView tvDoneIDNumTitle,
      android.widget.TextView tvDoneIDNumValue,
      android.widget.TextView tvDoneInfoTitle,
      android.widget.TextView tvDoneInfoValue,
      android.widget.TextView tvDoneManTitle,
      android.widget.TextView tvDoneManValue,
      android.widget.TextView tvDoneMemoTitle,
      android.widget.TextView tvDoneMemoValue,
      android.widget.TextView tvDoneNameTitle,
      android.widget.TextView tvDoneNameValue,
      android.widget.TextView tvDoneOrderTitle,
      android.widget.TextView tvDoneOrderValue,
      android.widget.TextView tvDonePSTitle,
      android.widget.TextView tvDonePSValue,
      android.widget.TextView tvDonePhoneTitle,
      android.widget.TextView tvDonePhoneValue,
      android.widget.TextView tvDoneProvinceTitle,
      android.widget.TextView tvDoneProvinceValue,
      android.widget.TextView tvDoneScreenShot,
      android.widget.TextView tvDoneTimeTitle,
      android.widget.TextView tvDoneTimeValue,
      android.widget.TextView tvDoneTitle,
      android.widget.TextView tvDoneTradeNumTitle,
      android.widget.TextView tvDoneTradeNumValue,
      android.widget.TextView tvDoneTransferCodeTitle,
      android.widget.TextView tvDoneTransferCodeValue,
      android.widget.TextView tvDoneWayTitle,
      android.widget.TextView tvDoneWayValue) {
    // _localFieldCount is forwarded untouched. ViewDataBinding uses it to size the set of
    // observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so each reference stays fixed for the binding's lifetime; inflating
    // again gives a new binding.
    this.btnDone = btnDone;
    this.clDone = clDone;
    this.clDoneATMCode = clDoneATMCode;
    this.clDoneAmount = clDoneAmount;
    this.clDoneBank = clDoneBank;
    this.clDoneBonus = clDoneBonus;
    this.clDoneBranch = clDoneBranch;
    this.clDoneCardNum = clDoneCardNum;
    this.clDoneCity = clDoneCity;
    this.clDoneIDNum = clDoneIDNum;
    this.clDoneInfo = clDoneInfo;
    this.clDoneMan = clDoneMan;
    this.clDoneMemo = clDoneMemo;
    this.clDoneName = clDoneName;
    this.clDoneOrder = clDoneOrder;
    this.clDonePS = clDonePS;
    this.clDonePhone = clDonePhone;
    this.clDoneProvince = clDoneProvince;
    this.clDoneTableInner = clDoneTableInner;
    this.clDoneTableOuter = clDoneTableOuter;
    this.clDoneTime = clDoneTime;
    this.clDoneTradeNum = clDoneTradeNum;
    this.clDoneTransferCode = clDoneTransferCode;
    this.clDoneWay = clDoneWay;
    this.scrollView = scrollView;
    this.tvDoneATMCodeTitle = tvDoneATMCodeTitle;
    this.tvDoneATMCodeValue = tvDoneATMCodeValue;
    this.tvDoneAmountTitle = tvDoneAmountTitle;
    this.tvDoneAmountValue = tvDoneAmountValue;
    this.tvDoneBankTitle = tvDoneBankTitle;
    this.tvDoneBankValue = tvDoneBankValue;
    this.tvDoneBonusTitle = tvDoneBonusTitle;
    this.tvDoneBonusValue = tvDoneBonusValue;
    this.tvDoneBranchTitle = tvDoneBranchTitle;
    this.tvDoneBranchValue = tvDoneBranchValue;
    this.tvDoneCardNumTitle = tvDoneCardNumTitle;
    this.tvDoneCardNumValue = tvDoneCardNumValue;
    this.tvDoneCityTitle = tvDoneCityTitle;
    this.tvDoneCityValue = tvDoneCityValue;
    this.tvDoneHint = tvDoneHint;
    this.tvDoneIDNumTitle = tvDoneIDNumTitle;
    this.tvDoneIDNumValue = tvDoneIDNumValue;
    this.tvDoneInfoTitle = tvDoneInfoTitle;
    this.tvDoneInfoValue = tvDoneInfoValue;
    this.tvDoneManTitle = tvDoneManTitle;
    this.tvDoneManValue = tvDoneManValue;
    this.tvDoneMemoTitle = tvDoneMemoTitle;
    this.tvDoneMemoValue = tvDoneMemoValue;
    this.tvDoneNameTitle = tvDoneNameTitle;
    this.tvDoneNameValue = tvDoneNameValue;
    this.tvDoneOrderTitle = tvDoneOrderTitle;
    this.tvDoneOrderValue = tvDoneOrderValue;
    this.tvDonePSTitle = tvDonePSTitle;
    this.tvDonePSValue = tvDonePSValue;
    this.tvDonePhoneTitle = tvDonePhoneTitle;
    this.tvDonePhoneValue = tvDonePhoneValue;
    this.tvDoneProvinceTitle = tvDoneProvinceTitle;
    this.tvDoneProvinceValue = tvDoneProvinceValue;
    this.tvDoneScreenShot = tvDoneScreenShot;
    this.tvDoneTimeTitle = tvDoneTimeTitle;
    this.tvDoneTimeValue = tvDoneTimeValue;
    this.tvDoneTitle = tvDoneTitle;
    this.tvDoneTradeNumTitle = tvDoneTradeNumTitle;
    this.tvDoneTradeNumValue = tvDoneTradeNumValue;
    this.tvDoneTransferCodeTitle = tvDoneTransferCodeTitle;
    this.tvDoneTransferCodeValue = tvDoneTransferCodeValue;
    this.tvDoneWayTitle = tvDoneWayTitle;
    this.tvDoneWayValue = tvDoneWayValue;
  }

  /**
   * With a null root, LayoutInflater ignores attachToRoot and the returned binding's root view has
   * no parent.
   */
  @NonNull
  public static LayoutPayCompanyDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets one call pass its own component instead of the default.
   */
  @NonNull
  @Deprecated
  public static LayoutPayCompanyDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_pay_company_done under root and returns the binding
    // the data binding mapper creates for it. When attachToRoot is true, the views are added to
    // root.
    return ViewDataBinding.<LayoutPayCompanyDoneBinding>inflateInternal(inflater, R.layout.layout_pay_company_done, root, attachToRoot, component);
  }
}
