/*
 * Method annotation holding one or more string tags, kept at run time so reflection and aspects
 * can read it.
 */
package com.ww.tram.aop.aspectj;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法的业务标记（值见 BusinessType）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AspectJAnnotation {
    String[] value();
}
