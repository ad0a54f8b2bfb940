/*
 * Each override reads the volatile b_2.forest array once into a local, then calls the same method
 * on each element in order. The loop is unaffected if the array is replaced meanwhile, and with an
 * empty array nothing is called.
 */
package f.a;

/** Forwards every call to all planted trees. */
public final class a_2 extends b_2.a_2 {

	@Override
	public void a(String message, Object... args) {
		b_2.a_2[] forest = b_2.forest;
		for (b_2.a_2 tree : forest) {
			tree.a(message, args);
		}
	}

	@Override
	public void a(Throwable t) {
		b_2.a_2[] forest = b_2.forest;
		for (b_2.a_2 tree : forest) {
			tree.a(t);
		}
	}

	@Override
	public void b(String formatMessage, Object... args) {
		b_2.a_2[] forest = b_2.forest;
		for (b_2.a_2 tree : forest) {
			tree.b(formatMessage, args);
		}
	}

}
