package e.a.a;

import b.f.c.H;
import b.f.c.p;

import c.L;
import c.O;

import e.e_2;
import e.w;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converter factory. Both converters are built from an adapter that the mapper looks up by the
 * declared type. The annotations and w are not consulted.
 */
public final class a_2 extends e.e_2.a_2 {

	/**
	 * Create an instance with a default mapper.
	 *
	 * @return The instance created.
	 */
	public static a_2 a() {
		// The default instance uses a newly built p with no custom settings.
		p gson = new p();
		return new a_2(gson);
	}

	public final p mapper;

	public a_2(p mapper) {
		this.mapper = mapper;
	}

	@Override
	public e.e_2<?, L> a(Type type,
									  Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
									  w retrofit) {
		// The request-body converter writes values through the adapter for this type.
		H<?> adapter = mapper
				.a(new b.f.c.c.a_2(type));
		return new b_2<>(mapper, adapter);
	}

	@Override
	public e.e_2<O, ?> a(Type type,
										   Annotation[] annotations, w retrofit) {
		// The response-body converter reads values through the adapter for this type.
		H<?> adapter = mapper
				.a(new b.f.c.c.a_2(type));
		return new c_2<>(mapper, adapter);
	}
}
