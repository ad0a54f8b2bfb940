// Stand-in for the full-screen ad service (not rebuilt here): a load reports loaded on the main
// looper; show reports shown, then closed. No ad is fetched or drawn.
package b.f.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class i {
    /** The ad itself: a(request) loads it, c() shows it. */
    public final i a_5 = this;
    private final Handler main = new Handler(Looper.getMainLooper());
    private b_2 listener = new b_2() {
    };
    private boolean loaded;

    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad has loaded and not been shown yet. */
    public boolean a() {
        return loaded;
    }

    public void a(Bundle request) {
        main.post(() -> {
            loaded = true;
            listener.d();
        });
    }

    public void c() {
        if (!loaded) return;
        loaded = false;
        listener.c();
        main.post(listener::a);
    }
}
