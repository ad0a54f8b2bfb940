package e.a.a;

import b.f.c.H;
import b.f.c.d.d_2;
import b.f.c.p;

import c.C;
import c.J;
import c.L;

import d.g_2;

import e.e_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Serializes a value through its adapter into an in-memory buffer, then returns the bytes as a
 * body with MEDIA_TYPE.
 */
public final class b_2<T> implements e_2<T, L> {
	public static final C MEDIA_TYPE = C
			.a("application/json; charset=UTF-8");
	public static final Charset UTF_8 = Charset.forName("UTF-8");

	public final p gson;
	public final H<T> adapter;

	public b_2(p gson, H<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	@Override
	public L a(T value) throws IOException {
		g_2 buffer = new g_2();
		// This UTF-8 encoding matches the charset declared in MEDIA_TYPE.
		OutputStreamWriter writer = new OutputStreamWriter(new d.e_2(buffer), UTF_8);
		d_2 jsonWriter = gson.a(writer);
		adapter.a(jsonWriter, value);
		// Closed before buffer is read, so output still held by the writers reaches buffer first.
		jsonWriter.close();
		return new J(MEDIA_TYPE, buffer.n());
	}
}
