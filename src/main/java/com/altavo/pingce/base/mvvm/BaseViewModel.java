/*
 * Empty common ViewModel type that BaseRepository's type parameter is bound to.
 */
package com.altavo.pingce.base.mvvm;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
