// Stand-in for the jzxiang time picker's Type (com.jzxiang.pickerview, no registry serves it):
// ALL = year, month, day, hour and minute wheels.
package com.jzxiang.pickerview.data;

/**
 * The library's Type also has values for smaller wheel sets, such as date only or time only.
 */
public enum Type {
    ALL
}
