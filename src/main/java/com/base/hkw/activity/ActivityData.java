/*
 * Field marker kept at runtime; the tab activity scans the active tab view for it and fills each
 * marked field through its setter.
 */
package com.base.hkw.activity;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ActivityData {
	public String value() default "";
}
