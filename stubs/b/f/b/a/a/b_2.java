// Stand-in for the full-screen ad service (not rebuilt here): the listener the app extends.
// d() loaded, a(int) failed to load, c() shown, a() closed, e() clicked.
package b.f.b.a.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
