/*
 * Holds fixed resource IDs for a layout, a drawable and a string as public mutable static ints.
 */
package com.base.res;

/**
 * 资源ID
 * */
public class ResourceIds {
	public static int layoutId = 2131361797;
	public static int drawableId = 2130903150;
	public static int stringId = 2131296761;
}
