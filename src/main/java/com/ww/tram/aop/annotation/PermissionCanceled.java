/*
 * Runtime method annotation holding only a request code, whose default matches JPermission and
 * PermissionDenied.
 */
package com.ww.tram.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionCanceled {

	int requestCode() default 180099476;
}
