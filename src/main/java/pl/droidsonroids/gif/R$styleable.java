/*
 * Groups the attribute ids into two arrays; each index constant is an attribute's position in its
 * array, e.g. GifView_loopCount 1 matches loopCount, second in GifView.
 */
package pl.droidsonroids.gif;

public final class R$styleable {
    public static final int[] GifTextureView = {
            R$attr.gifSource, R$attr.isOpaque
    };
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    public static final int[] GifView = {
            R$attr.freezesAnimation, R$attr.loopCount
    };
    public static final int GifView_freezesAnimation = 0;
    public static final int GifView_loopCount = 1;
    
    private R$styleable() {
    }
}
