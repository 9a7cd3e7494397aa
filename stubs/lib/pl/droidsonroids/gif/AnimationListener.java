// Stand-in for android-gif-drawable's AnimationListener.
package pl.droidsonroids.gif;

public interface AnimationListener {

    /** Called when the given loop of the animation has completed. */
    void onAnimationCompleted(int loopNumber);
}
