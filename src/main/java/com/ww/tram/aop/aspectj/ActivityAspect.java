/*
 * Declares after-advice on Activity methods whose names start with "on", plus a nested runtime
 * marker annotation for lifecycle methods.
 */
package com.ww.tram.aop.aspectj;

import org.aspectj.lang.JoinPoint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class ActivityAspect {

    /**
     * Runs after each matching Activity method returns or throws, whatever its arguments.
     */
    @After("execution(* android.app.Activity.on**(..))")
    public void onResumeMethod(JoinPoint joinPoint) {
    }

    /** 标记页面生命周期方法 */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface ActivityLifeMethod {
    }
}
