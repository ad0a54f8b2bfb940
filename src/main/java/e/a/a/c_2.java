package e.a.a;

import b.f.c.H;
import b.f.c.p;

import c.C;
import c.O;

import d.i;

import e.e_2;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Reads a response body through the adapter. The body is closed afterwards, whether reading
 * succeeds or throws.
 */
public final class c_2<T> implements e_2<O, T> {
	public final p gson;
	public final H<T> adapter;

	public c_2(p gson, H<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	@Override
	public T a(O value) throws IOException {
		p gson = this.gson;
		Reader reader = value.a;
		// The reader is cached in value.a, so a later call reuses it instead of building another.
		if (reader == null) {
			// Build the body's reader once, using the declared charset or the default one
			i source = value.e();
			C contentType = value.d();
			Charset charset;
			if (contentType != null) {
				// Falls back to c.a.e_2.i when no charset is named, or when Charset.forName
				// rejects the name as illegal or unsupported.
				charset = c.a.e_2.i;
				try {
					String charsetName = contentType.e;
					if (charsetName != null) {
						charset = Charset.forName(charsetName);
					}
				} catch (IllegalArgumentException ignored) {
				}
			} else {
				charset = c.a.e_2.i;
			}
			reader = new O.a_2(source, charset);
			value.a = reader;
		}
		b.f.c.d.b_2 jsonReader = gson.a(reader);
		try {
			return adapter.a(jsonReader);
		} finally {
			// Runs even when the adapter throws, so the body is never left open.
			value.close();
		}
	}
}
