/*
 * Holds two string tag constants, permission and activity.
 */
package com.ww.tram.aop.aspectj;

/**
 * AspectJAnnotation 的业务标记
 */
public class BusinessType {
    public static final String TAG_PERMISSION = "permission";
    public static final String PERMISSION_ACTIVITY = "activity";
}
