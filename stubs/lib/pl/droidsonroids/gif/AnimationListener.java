// Stand-in for android-gif-drawable's AnimationListener.
package pl.droidsonroids.gif;

public interface a {

    /** Called when the given loop of the animation has completed. */
    void a(int loopNumber);
}
