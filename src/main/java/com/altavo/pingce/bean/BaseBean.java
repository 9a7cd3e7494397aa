/*
 * Empty base adding data-binding observability and Java serialization to subclasses.
 */
package com.altavo.pingce.bean;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class BaseBean extends BaseObservable implements Serializable {
}
