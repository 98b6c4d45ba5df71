/*
 * Stand-in for the Flutter engine host (no registry serves it): there is no Dart side, so the
 * project's flutterlib code runs against a plain engine whose channels deliver nothing to Dart.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * Hosts an engine: the cached one named by getCachedEngineId(), else provideFlutterEngine(), else
 * a new one. With no Dart frame to draw, the splash (if any) stays on screen.
 */
public class FlutterActivity extends android.app.Activity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cachedEngineId = getCachedEngineId();
        if (cachedEngineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
        }
        if (flutterEngine == null) {
            flutterEngine = provideFlutterEngine(this);
        }
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(this);
        }
        configureFlutterEngine(flutterEngine);
        SplashScreen splashScreen = provideSplashScreen();
        View content = splashScreen != null ? splashScreen.createSplashView(this, savedInstanceState) : null;
        setContentView(content != null ? content : new FrameLayout(this));
    }

    public String getCachedEngineId() {
        return null;
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public SplashScreen provideSplashScreen() {
        return null;
    }

    /** An engine this host made is destroyed with it; a cached one outlives it. */
    public boolean shouldDestroyEngineWithHost() {
        return getCachedEngineId() == null;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null && shouldDestroyEngineWithHost()) {
            flutterEngine.destroy();
        }
        super.onDestroy();
    }
}
