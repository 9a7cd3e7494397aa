/*
 * Holds one shared constant, a boxed Boolean true, for app-wide use.
 */
package com.altavo.pingce;

public final class Constants {

    public static final Boolean defaultTrue = Boolean.TRUE;

}
