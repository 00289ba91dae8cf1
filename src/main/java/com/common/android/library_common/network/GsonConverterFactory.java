package com.common.android.library_common.network;

import d.b.a.c0.a_2;
import d.b.a.f_2;
import d.b.a.y;

import g.d0;
import g.f0;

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
		return create(new f_2());
	}

	/**
	 * Create an instance using {@code gson} for conversion. Encoding to JSON
	 * and decoding from JSON (when no charset is specified by a header) will
	 * use UTF-8.
	 */
	public static GsonConverterFactory create(f_2 gson) {
		return new GsonConverterFactory(gson);
	}

	private final f_2 gson;

	private GsonConverterFactory(f_2 gson) {
		// A null instance fails here, at creation, instead of at the first request.
		if (gson == null)
			throw new NullPointerException("gson == null");
		this.gson = gson;
	}

	@Override
	public Converter<?, d0> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations, Retrofit retrofit) {
		y adapter = gson.a(a_2.get(type));
		return new GsonRequestBodyConverter(gson, adapter);
	}

	@Override
	public Converter<f0, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		// The response converter also keeps the raw type, because its success path parses the
		// whole body as that type.
		y adapter = gson.a(a_2.get(type));
		return new GsonResponseBodyConverter(gson, adapter, type);
	}
}
