/*
 * Binds a ReportBean to a report layout of eight rows, each including a divider line, under an
 * included title bar. setReport registers the bean and sets a dirty bit. executeBindings writes
 * the create time, ip, isp, loss and delay strings into five text views, then runs the title and
 * divider bindings. invalidateAll, hasPendingBindings and executeBindings all cascade over the
 * nine included bindings in the same order, so adding an include means touching each of them.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.R;

public class ReportBindingImpl extends ReportBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 27 binding slots; each setIncludes call names the parent slot, the included layout and the
    // slot its binding occupies.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    // The root in slot 0 includes the title layout as slot 14.
    sIncludes.setIncludes(0, 
        new String[] {"layout_title_view"},
        new int[] {14},
        new int[] {R.layout.layout_title_view});
    // Rows in slots 1, 3, 5, 7, 8, 9, 11 and 12 each include a divider line, stored in slots 15 to
    // 22 in that order.
    sIncludes.setIncludes(1, 
        new String[] {"view_line"},
        new int[] {15},
        new int[] {R.layout.view_line});
    sIncludes.setIncludes(3, 
        new String[] {"view_line"},
        new int[] {16},
        new int[] {R.layout.view_line});
    sIncludes.setIncludes(5, 
        new String[] {"view_line"},
        new int[] {17},
        new int[] {R.layout.view_line});
    sIncludes.setIncludes(7, 
        new String[] {"view_line"},
        new int[] {18},
        new int[] {R.layout.view_line});
    sIncludes.setIncludes(8, 
        new String[] {"view_line"},
        new int[] {19},
        new int[] {R.layout.view_line});
    sIncludes.setIncludes(9, 
        new String[] {"view_line"},
        new int[] {20},
        new int[] {R.layout.view_line});
    sIncludes.setIncludes(11, 
        new String[] {"view_line"},
        new int[] {21},
        new int[] {R.layout.view_line});
    sIncludes.setIncludes(12, 
        new String[] {"view_line"},
        new int[] {22},
        new int[] {R.layout.view_line});
    sViewsWithIds = new SparseIntArray();
    // The four label views are found by resource id in slots 23 to 26.
    sViewsWithIds.put(R.id.text_first_label, 23);
    sViewsWithIds.put(R.id.text_second_label, 24);
    sViewsWithIds.put(R.id.text_third_label, 25);
    sViewsWithIds.put(R.id.text_fourth_label, 26);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final RelativeLayout ispRow;
  @NonNull
  private final TextView delayText;
  @NonNull
  private final LineViewBinding ispLine;
  @NonNull
  private final RelativeLayout thirdLabelRow;
  @NonNull
  private final LineViewBinding thirdLabelLine;
  @NonNull
  private final RelativeLayout lossRow;
  @NonNull
  private final LineViewBinding lossLine;
  @NonNull
  private final TextView lossText;
  @NonNull
  private final TextView ispText;
  @NonNull
  private final RelativeLayout ipRow;
  @NonNull
  private final LineViewBinding ipLine;
  @NonNull
  private final TextView ipText;
  @NonNull
  private final RelativeLayout createTimeRow;
  @NonNull
  private final LineViewBinding createTimeLine;
  @NonNull
  private final TextView createTimeText;
  @NonNull
  private final RelativeLayout firstLabelRow;
  @NonNull
  private final LineViewBinding firstLabelLine;
  @NonNull
  private final RelativeLayout secondLabelRow;
  @NonNull
  private final LineViewBinding secondLabelLine;
  @NonNull
  private final RelativeLayout delayRow;
  @NonNull
  private final LineViewBinding delayLine;

  public ReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills all 27 slots, including the nine included bindings, before the fields are
    // assigned.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: slot 0 for the report bean and slot 1 for the title binding. The label
    // views are passed out of id order: firstText gets text_fourth_label (slot 26), secondText
    // gets text_first_label (23), thirdText gets text_second_label (24) and fourthText gets
    // text_third_label (25).
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (com.altavo.pingce.binding.TitleViewBinding) bindings[14]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ispRow = (RelativeLayout) bindings[1];
    this.ispRow.setTag(null);
    this.delayText = (TextView) bindings[10];
    this.delayText.setTag(null);
    this.ispLine = (LineViewBinding) bindings[15];
    // Links the divider binding to this one as its container, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.ispLine);
    this.thirdLabelRow = (RelativeLayout) bindings[11];
    this.thirdLabelRow.setTag(null);
    this.thirdLabelLine = (LineViewBinding) bindings[21];
    setContainedBinding(this.thirdLabelLine);
    this.lossRow = (RelativeLayout) bindings[12];
    this.lossRow.setTag(null);
    this.lossLine = (LineViewBinding) bindings[22];
    setContainedBinding(this.lossLine);
    this.lossText = (TextView) bindings[13];
    this.lossText.setTag(null);
    this.ispText = (TextView) bindings[2];
    this.ispText.setTag(null);
    this.ipRow = (RelativeLayout) bindings[3];
    this.ipRow.setTag(null);
    this.ipLine = (LineViewBinding) bindings[16];
    setContainedBinding(this.ipLine);
    this.ipText = (TextView) bindings[4];
    this.ipText.setTag(null);
    this.createTimeRow = (RelativeLayout) bindings[5];
    this.createTimeRow.setTag(null);
    this.createTimeLine = (LineViewBinding) bindings[17];
    setContainedBinding(this.createTimeLine);
    this.createTimeText = (TextView) bindings[6];
    this.createTimeText.setTag(null);
    this.firstLabelRow = (RelativeLayout) bindings[7];
    this.firstLabelRow.setTag(null);
    this.firstLabelLine = (LineViewBinding) bindings[18];
    setContainedBinding(this.firstLabelLine);
    this.secondLabelRow = (RelativeLayout) bindings[8];
    this.secondLabelRow.setTag(null);
    this.secondLabelLine = (LineViewBinding) bindings[19];
    setContainedBinding(this.secondLabelLine);
    this.delayRow = (RelativeLayout) bindings[9];
    this.delayRow.setTag(null);
    this.delayLine = (LineViewBinding) bindings[20];
    setContainedBinding(this.delayLine);
    // The title binding is linked the same way as the dividers, so its rebind requests also go
    // through this binding.
    setContainedBinding(this.titleView);
    setRootTag(root);
    // Starts fully stale, so the first pass fills all texts and runs every included binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit and replaces any pending bits. Each included binding is then
        // invalidated too, so the whole tree redraws.
        mDirtyFlags = 0x4L;
    }
    titleView.invalidateAll();
    ispLine.invalidateAll();
    ipLine.invalidateAll();
    createTimeLine.invalidateAll();
    firstLabelLine.invalidateAll();
    secondLabelLine.invalidateAll();
    delayLine.invalidateAll();
    thirdLabelLine.invalidateAll();
    lossLine.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work in any included binding counts as pending here; it is checked after this
        // binding's own flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleView.hasPendingBindings()) {
        return true;
    }
    if (ispLine.hasPendingBindings()) {
        return true;
    }
    if (ipLine.hasPendingBindings()) {
        return true;
    }
    if (createTimeLine.hasPendingBindings()) {
        return true;
    }
    if (firstLabelLine.hasPendingBindings()) {
        return true;
    }
    if (secondLabelLine.hasPendingBindings()) {
        return true;
    }
    if (delayLine.hasPendingBindings()) {
        return true;
    }
    if (thirdLabelLine.hasPendingBindings()) {
        return true;
    }
    if (lossLine.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setReport(@Nullable com.altavo.pingce.bean.ReportBean Report) {
    // Registers the bean in slot 0 so that its change notifications reach onChangeReport.
    updateRegistration(0, Report);
    this.mReport = Report;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the change with property id 1, then schedules a rebind through the parent class.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeReport((com.altavo.pingce.bean.ReportBean) object, fieldId);
      // Slot 1 is the title binding; a change there sets bit 0x2.
      case 1 :
        return onChangeTitleView((com.altavo.pingce.binding.TitleViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeReport(com.altavo.pingce.bean.ReportBean Report, int fieldId) {
    // Only field id 0 counts; other property ids return false and request nothing.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleView(com.altavo.pingce.binding.TitleViewBinding TitleView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Bit 0x2 is recorded, but the text mask 0x5 in executeBindings ignores it; the
              // title binding is still executed on every pass.
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are snapshotted and cleared under the lock, so changes arriving mid-pass set bits for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidTextReportDelay = null;
    com.altavo.pingce.bean.ReportBean report = mReport;
    java.lang.String androidTextReportIp = null;
    java.lang.String androidTextReportLoss = null;
    java.lang.String androidTextReportIsp = null;
    java.lang.String androidTextReportCreateTime = null;

    // Mask 0x5 is the report bit plus the full-refresh bit. For example, if only the title
    // changed, dirtyFlags is 0x2 and 0x2 & 0x5 is 0, so the five texts keep their values.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null report leaves all five strings null, so every value text is cleared.
        if (report != null) {
            // read report.delay
            androidTextReportDelay = report.getDelay();
            // read report.ip
            androidTextReportIp = report.getIp();
            // read report.loss
            androidTextReportLoss = report.getLoss();
            // read report.isp
            androidTextReportIsp = report.getIsp();
            // read report.create_time
            androidTextReportCreateTime = report.getCreate_time();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, androidTextReportCreateTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ipText, androidTextReportIp);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ispText, androidTextReportIsp);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lossText, androidTextReportLoss);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delayText, androidTextReportDelay);
    }
    // Included bindings run after the report texts, in the same order used by invalidateAll and
    // hasPendingBindings.
    executeBindingsOn(titleView);
    executeBindingsOn(ispLine);
    executeBindingsOn(ipLine);
    executeBindingsOn(createTimeLine);
    executeBindingsOn(firstLabelLine);
    executeBindingsOn(secondLabelLine);
    executeBindingsOn(delayLine);
    executeBindingsOn(thirdLabelLine);
    executeBindingsOn(lossLine);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): report
      flag 1 (0x2L): titleView
      flag 2 (0x4L): null
    flag mapping end*/
}
