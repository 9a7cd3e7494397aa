/*
 * Holds the typed view references used by the edit form binding: four edit texts, four row
 * layouts, submit and cancel text views, and the included title binding, all set once in the
 * constructor.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditInfoBinding extends ViewDataBinding {
    public final EditText editText1;
    public final EditText editText2;
    public final EditText editText3;
    public final EditText editText4;
    public final TextView cancelText;
    /**
     * Binding of the included title layout, which the subclass registers as a contained child.
     */
    public final TitleViewBinding layoutTitleView;
    public final RelativeLayout rowLayout1;
    public final RelativeLayout rowLayout2;
    public final RelativeLayout rowLayout3;
    public final RelativeLayout rowLayout4;
    public final TextView submitText;

    /**
     * Parameters are positional and must match the subclass's slot casts. The first three
     * arguments go straight to ViewDataBinding, where i is the number of observable local fields.
     */
    protected EditInfoBinding(Object obj, View view, int i, EditText editText, EditText editText2, EditText editText3, EditText editText4, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, TextView textView, TextView textView2, TitleViewBinding titleViewBinding) {
        super(obj, view, i);
        this.editText1 = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.rowLayout1 = relativeLayout;
        this.rowLayout2 = relativeLayout2;
        this.rowLayout3 = relativeLayout3;
        this.rowLayout4 = relativeLayout4;
        this.submitText = textView;
        this.cancelText = textView2;
        this.layoutTitleView = titleViewBinding;
    }
}
