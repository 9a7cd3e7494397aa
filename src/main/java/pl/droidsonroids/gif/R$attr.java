/*
 * Holds integer resource ids for four attributes, which R$styleable groups into arrays.
 */
package pl.droidsonroids.gif;

public final class R$attr {
    public static final int freezesAnimation = 2130969225;
    public static final int gifSource = 2130969228;
    public static final int isOpaque = 2130969297;
    public static final int loopCount = 2130969419;
    
    private R$attr() {
    }
}
