/*
 * Turns objects into JSON text and back through one shared Gson; the Type overload handles generic
 * types such as lists, the Class overload plain beans.
 */
package com.veldara.create.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON text of the beans stored in prefs and passed between screens.
 */
public class DeviceInfoFormatter {
    private static final Gson GSON = new Gson();

    public static String format(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
