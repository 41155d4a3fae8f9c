/*
 * Runtime method annotation listing permissions to request, with a request code whose default
 * matches the canceled and denied annotations.
 */
package com.ww.tram.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JPermission {

	/**
	 * 申请权限
	 */
	String[] value();

	/**
	 * 请求标示
	 */
	int requestCode() default 180099476;
}
