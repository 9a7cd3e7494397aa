/*
 * Exposes the login screen's eight views as public final fields, set once by the protected
 * constructor from a concrete subclass that has found them. It declares no variables of its own.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Login form: email and password inputs, the password eye, three actions and the agreement row.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final CheckBox agreementCheckBox;

  public final TextView agreementText;

  public final EditText emailEdit;

  public final TextView forgotPasswordView;

  public final TextView loginButton;

  public final EditText passwordEdit;

  public final ImageView passwordToggle;

  public final TextView quickLoginButton;

  /**
   * agreementText comes before agreementCheckBox in the parameters, the reverse of the field
   * listing, so subclasses must pass them in this order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailEdit, EditText passwordEdit, ImageView passwordToggle, TextView forgotPasswordView,
      TextView loginButton, TextView quickLoginButton, TextView agreementText, CheckBox agreementCheckBox) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEdit = emailEdit;
    this.passwordEdit = passwordEdit;
    this.passwordToggle = passwordToggle;
    this.forgotPasswordView = forgotPasswordView;
    this.loginButton = loginButton;
    this.quickLoginButton = quickLoginButton;
    this.agreementText = agreementText;
    this.agreementCheckBox = agreementCheckBox;
  }
}
