package com.common.android.library_common.fragment.utils;

/**
 * Base of the parameter-constant classes (PluginParams).
 */
public class BaseParams {
}
