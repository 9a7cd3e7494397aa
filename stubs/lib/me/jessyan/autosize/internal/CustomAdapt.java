// Stand-in for AndroidAutoSize's CustomAdapt (the density engine itself is not reproduced).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
