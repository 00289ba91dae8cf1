/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.veldara.create.bean.httpparams;

public class BN_ParamsBase {
}
