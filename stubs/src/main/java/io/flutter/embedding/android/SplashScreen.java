/*
 * Stand-in for the Flutter engine host (no registry serves it): there is no Dart side, so the
 * project's flutterlib code runs against a plain engine whose channels deliver nothing to Dart.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface SplashScreen {
    View createSplashView(Context context, Bundle savedInstanceState);

    void transitionToFlutter(Runnable onTransitionComplete);
}
