/*
 * Stand-in for Flutter's FlutterFragment (the Flutter engine is not served and not rebuilt: this plain stand-in lets
 * the app's code run). It shows an empty view; the engine it uses is the cached one named in its arguments, or its
 * own. The activity callbacks it is handed are passed to the engine's navigation channel where Flutter would act on
 * them (back press pops a route), otherwise they do nothing.
 */
package io.flutter.embedding.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {
    static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    static final String ARG_HANDLE_DEEPLINKING = "handle_deeplinking";
    static final String ARG_AUTO_BACK = "should_automatically_handle_on_back_pressed";
    static final String ARG_RENDER_MODE = "flutterview_render_mode";

    private FlutterEngine engine;

    public static FlutterFragment createDefault() {
        return new FlutterFragment();
    }

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(FlutterFragment.class, engineId);
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private final String engineId;
        private boolean handleDeeplinking;
        private boolean automaticallyHandleOnBackPressed;
        private RenderMode renderMode = RenderMode.surface;

        public CachedEngineFragmentBuilder(Class<? extends FlutterFragment> fragmentClass, String engineId) {
            this.fragmentClass = fragmentClass;
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder handleDeeplinking(boolean handleDeeplinking) {
            this.handleDeeplinking = handleDeeplinking;
            return this;
        }

        public CachedEngineFragmentBuilder shouldAutomaticallyHandleOnBackPressed(boolean value) {
            this.automaticallyHandleOnBackPressed = value;
            return this;
        }

        public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_CACHED_ENGINE_ID, engineId);
                args.putBoolean(ARG_HANDLE_DEEPLINKING, handleDeeplinking);
                args.putBoolean(ARG_AUTO_BACK, automaticallyHandleOnBackPressed);
                args.putString(ARG_RENDER_MODE, renderMode.name());
                fragment.setArguments(args);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }

    /**
     * A cached engine id that is missing from FlutterEngineCache falls back to a new engine here,
     * whereas Flutter's fragment throws IllegalStateException.
     */
    public FlutterEngine getFlutterEngine() {
        if (engine == null) {
            String id = getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID);
            engine = id != null ? FlutterEngineCache.getInstance().get(id) : null;
            if (engine == null && getContext() != null) {
                engine = new FlutterEngine(getContext());
            }
        }
        return engine;
    }

    /**
     * Returns an empty FrameLayout that draws nothing, unlike Flutter, whose fragment returns a
     * FlutterView rendering the engine.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getFlutterEngine();
        return new FrameLayout(inflater.getContext());
    }

    public void onNewIntent(Intent intent) {
        boolean deeplinking = getArguments() != null && getArguments().getBoolean(ARG_HANDLE_DEEPLINKING);
        if (deeplinking && intent != null && intent.getData() != null && getFlutterEngine() != null) {
            getFlutterEngine().getNavigationChannel().pushRoute(intent.getData().getPath());
        }
    }

    public void onBackPressed() {
        if (getFlutterEngine() != null) {
            getFlutterEngine().getNavigationChannel().popRoute();
        }
    }

    /**
     * These three callbacks do nothing in this stub, whereas Flutter's fragment forwards each one
     * to its engine.
     */
    public void onPostResume() {
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }
}
