package com.common.android.library_common.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds request and response converters that share this factory's gson instance.
 */
public final class GsonConverterFactory extends Converter.Factory {
	/**
	 * Create an instance using a default Gson instance for conversion.
	 * Encoding to JSON and decoding from JSON (when no charset is specified by a
	 * header) will use UTF-8.
	 */
	public static GsonConverterFactory create() {
		return create(new Gson());
	}

	/**
	 * Create an instance using {@code gson} for conversion. Encoding to JSON
	 * and decoding from JSON (when no charset is specified by a header) will
	 * use UTF-8.
	 */
	public static GsonConverterFactory create(Gson gson) {
		return new GsonConverterFactory(gson);
	}

	private final Gson gson;

	private GsonConverterFactory(Gson gson) {
		// A null instance fails here, at creation, instead of at the first request.
		if (gson == null)
			throw new NullPointerException("gson == null");
		this.gson = gson;
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations, Retrofit retrofit) {
		TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
		return new GsonRequestBodyConverter(gson, adapter);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		// The response converter also keeps the raw type, because its success path parses the
		// whole body as that type.
		TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
		return new GsonResponseBodyConverter(gson, adapter, type);
	}
}
