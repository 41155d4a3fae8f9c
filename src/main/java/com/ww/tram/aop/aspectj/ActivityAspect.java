package com.ww.tram.aop.aspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class ActivityAspect {

    /**
     * Runs after every Activity method whose name starts with "on", whether it returns or throws.
     */
    @After("execution(* android.app.Activity.on**(..))")
    public void onResumeMethod(JoinPoint joinPoint) throws Throwable {
    }


}
