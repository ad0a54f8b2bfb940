package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converter factory. Both converters are built from an adapter that the mapper looks up by the
 * declared type. The annotations and the Retrofit instance are not consulted.
 */
public final class GsonConverterFactory extends Converter.Factory {

	/**
	 * Create an instance with a default mapper.
	 *
	 * @return The instance created.
	 */
	public static GsonConverterFactory create() {
		// The default instance uses a newly built Gson with no custom settings.
		Gson gson = new Gson();
		return new GsonConverterFactory(gson);
	}

	public final Gson mapper;

	public GsonConverterFactory(Gson mapper) {
		this.mapper = mapper;
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
									  Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
									  Retrofit retrofit) {
		// The request-body converter writes values through the adapter for this type.
		TypeAdapter<?> adapter = mapper
				.getAdapter(TypeToken.get(type));
		return new GsonRequestBodyConverter<>(mapper, adapter);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type,
										   Annotation[] annotations, Retrofit retrofit) {
		// The response-body converter reads values through the adapter for this type.
		TypeAdapter<?> adapter = mapper
				.getAdapter(TypeToken.get(type));
		return new GsonResponseBodyConverter<>(mapper, adapter);
	}
}
