/*
 * Binds a ReportBean to a report list item, writing its create time, download, isp and upload
 * strings into four text views. setReport registers the bean and sets a dirty bit. onFieldChange
 * marks it dirty again when the bean reports field id 0, and executeBindings consumes the bits and
 * pushes the strings. The dirty-flag word is shared by these methods and guarded by synchronizing
 * on the binding.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.R;

public class ReportItemBindingImpl extends ReportItemBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the line view is id-mapped, in slot 5; slots 1 to 4 are tagged text views.
    sViewsWithIds.put(R.id.line, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.TextView createTimeView;

  public ReportItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ReportItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the report. Slots go to fields out of order: firstText is slot
    // 3, secondText slot 1, thirdText slot 4 and the line view slot 5.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.createTimeView = (android.widget.TextView) bindings[2];
    this.createTimeView.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; 0x1 marks a new or changed report.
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
  public void setReport(@Nullable com.altavo.pingce.bean.ReportBean Report) {
    // Registering in slot 0 is what lets later bean notifications reach onChangeReport.
    updateRegistration(0, Report);
    this.mReport = Report;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeReport((com.altavo.pingce.bean.ReportBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeReport(com.altavo.pingce.bean.ReportBean Report, int fieldId) {
    // Only field id 0 marks the report dirty; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting under the lock keeps a concurrent change from being lost, since it
      // sets bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.altavo.pingce.bean.ReportBean report = mReport;
    java.lang.String androidTextReportDownload = null;
    java.lang.String androidTextReportIsp = null;
    java.lang.String androidTextReportCreateTime = null;
    java.lang.String androidTextReportUpload = null;

    // Mask 0x3 fires on either bit; a null report leaves all four strings null and blanks every
    // text.
    if ((dirtyFlags & 0x3L) != 0) {



        if (report != null) {
            // read report.isp
            androidTextReportIsp = report.getIsp();
            // read report.create_time
            androidTextReportCreateTime = report.getCreate_time();
            // read report.download
            androidTextReportDownload = report.getDownload();
            // read report.upload
            androidTextReportUpload = report.getUpload();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // By field: createTimeView shows create_time, firstText shows download, secondText shows
        // isp and thirdText shows upload.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, androidTextReportCreateTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, androidTextReportDownload);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, androidTextReportIsp);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, androidTextReportUpload);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): report
      flag 1 (0x2L): null
    flag mapping end*/
}
