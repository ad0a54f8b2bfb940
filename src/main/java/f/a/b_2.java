/*
 * Holds a static array of b_2.a_2 instances, which starts as the shared empty array, and a root
 * f.a.a_2 that forwards to them. The static a(Throwable) sends the throwable through that root.
 */
package f.a;

import java.util.ArrayList;

public final class b_2 {
	public static final a_2[] TREE_ARRAY_EMPTY = new a_2[0];

	/** Currently planted trees. */
	public static volatile a_2[] forest;

	/** Tree that forwards to all planted trees. */
	public static final a_2 rootTree;

	static {
		new ArrayList<>();
		forest = TREE_ARRAY_EMPTY;
		rootTree = new f.a.a_2();
	}

	public static void a(Throwable t) {
		rootTree.a(t);
	}

	public static abstract class a_2 {

		public a_2() {
			new ThreadLocal<>();
		}

		public abstract void a(String message, Object... args);

		public abstract void a(Throwable t);

		public abstract void b(String message, Object... args);
	}
}
