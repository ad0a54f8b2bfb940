// Stand-in for the full-screen ad service (not rebuilt here): an ad request and its builder.
package b.f.b.a.a;

import android.os.Bundle;

public class d_2 {
    /** The request's parameters. */
    public final Bundle a = new Bundle();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
