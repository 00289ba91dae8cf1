package com.common.android.library_common.network;

import com.google.gson.stream.JsonWriter;

import d.b.a.f_2;
import d.b.a.y;

import g.d0;
import g.x;

import h.c_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, d0> {
	/**
	 * Sent with every body; the UTF_8 writer below must match the charset declared here.
	 */
	private static final x MEDIA_TYPE = x.a("application/json; charset=UTF-8");
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private final f_2 gson;
	private final y<T> adapter;

	GsonRequestBodyConverter(f_2 gson, y<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	@Override
	public d0 convert(T value) throws IOException {
		c_2 buffer = new c_2();
		Writer writer = new OutputStreamWriter(buffer.d(), UTF_8);
		JsonWriter jsonWriter = gson.a(writer);
		adapter.a(jsonWriter, value);
		// Closing flushes the writer chain into the buffer, which must happen before the body is
		// read from it.
		jsonWriter.close();
		return d0.create(MEDIA_TYPE, buffer.f());
	}
}
