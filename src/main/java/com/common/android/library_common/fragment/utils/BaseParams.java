package com.common.android.library_common.fragment.utils;

/**
 * 参数类的基类
 */
public class BaseParams {
}
