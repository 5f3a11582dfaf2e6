// Stand-in for the transition library's transition listener.
package app.core;

public interface SimpleTransitionListener {
    void onTransitionEnd(SceneTransition transition);
}
