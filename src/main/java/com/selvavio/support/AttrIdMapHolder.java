/*
 * Holds one shared AttrIdMap, so indices stored by resolveAttrIds stay visible to later
 * getAttrIndex calls.
 */
package com.selvavio.support;

public abstract class AttrIdMapHolder {
    public static final AttrIdMap attrIdMap = new AttrIdMap();
}
