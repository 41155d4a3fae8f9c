/*
 * Runtime method annotation supplying the message, title, button texts and optional icon for a
 * confirmation dialog.
 */
package com.ww.tram.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AspectNotice {

	String cancelTxt() default "取消";

	String sureTxt() default "确定";

	String title() default "温馨提示";

	String message();

	/**
	 * The default of -1 makes the dialog show no icon.
	 */
	int icon() default -1;
}
