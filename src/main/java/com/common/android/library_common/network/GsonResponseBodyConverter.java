/*
 * Turns a response body into T by reading its ecode field. A value of 0 parses the whole JSON as
 * the target type; any other value returns an HttpResult holding ecode and emessage, cast to T.
 */
package com.common.android.library_common.network;

import com.common.android.library_common.http.bean.HttpResult;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
	private final Gson gson;
	private TypeAdapter<T> adapter;
	private Type type;

	GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
		this.gson = gson;
		this.adapter = adapter;
		this.type = type;
	}

	@Override
	public T convert(ResponseBody value) throws IOException {
		HttpResult<T> bean = new HttpResult<T>();
		try {
			String response = value.string();
			JSONObject jsobj = new JSONObject(response);
			int ecode = jsobj.getInt("ecode");
			String message;
			if (ecode == 0) {
				return gson.fromJson(response, type);
			} else {
				message = jsobj.getString("emessage");
				bean.setMessage(message);
				bean.setCode(ecode);
				// Unchecked cast; bindUntilEvent later sees the non-zero code and turns it into an
				// error.
				return (T) bean;
			}

		} catch (Exception e) {
			// A parse failure, a missing ecode or an IO error all become a RuntimeException
			// carrying only the message; the finally still closes the body.
			throw new RuntimeException(e.getMessage());
		} finally {
			value.close();
		}
	}
}
