/*
 * Wraps every JPermission method so it runs only with its permissions granted. If all are already
 * granted it runs at once and its result is returned; otherwise the caller gets null and a dialog
 * fragment hosted by the activity or fragment asks for them. The callback later runs the method
 * when granted, or finds by reflection the handler whose annotation carries the same request code.
 */
package com.ww.tram.aop.aspectj;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ww.tram.aop.annotation.JPermission;
import com.ww.tram.aop.annotation.PermissionCanceled;
import com.ww.tram.aop.annotation.PermissionDenied;
import com.ww.tram.aop.permission.bean.CancelInfo;
import com.ww.tram.aop.permission.bean.DenyInfo;
import com.ww.tram.aop.permission.bean.PermissionRemindBean;
import com.ww.tram.aop.permission.callback.PermissionCallback;
import com.ww.tram.aop.permission.utils.JPermissionHelper;
import com.ww.tram.newworkerspace.utils.PermissionRemindConst;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * @JPermission 方法：权限已授予时直接执行；否则经 TestDialogFragment 申请，授予后执行，
 * 拒绝或取消时调用目标上 requestCode 相同的 @PermissionDenied / @PermissionCanceled 方法。
 */
@Aspect
public class JPermissionAspect {
    private static final String TAG = "JPermissionAspect";

    @Around("execution(@com.ww.tram.aop.annotation.JPermission * *(..)) && @annotation(permission)")
    public Object doRequestPermission(final ProceedingJoinPoint joinPoint, final JPermission permission) throws Throwable {
        // The object whose method was called; its type decides both the Context and the dialog's
        // host.
        final Object target = joinPoint.getThis();
        // An activity is its own Context, a fragment gives its own, and anything else falls back
        // to the helper's injected application Context.
        Context context = target instanceof Context ? (Context) target
                : target instanceof Fragment ? ((Fragment) target).getContext() : JPermissionHelper.getContext();
        if (JPermissionHelper.hasSelfPermissions(context, permission.value())) {
            // Granted path: the method runs now and its real return value is passed back.
            return joinPoint.proceed();
        }
        TestDialogFragment dialog;
        if (target instanceof AppCompatActivity) {
            dialog = new TestDialogFragment((AppCompatActivity) target);
        } else if (target instanceof Fragment) {
            dialog = new TestDialogFragment((Fragment) target);
        } else {
            Log.e(TAG, "no screen to ask for " + Arrays.toString(permission.value()));
            return null;
        }
        final int requestCode = permission.requestCode();
        // Permissions are passed in annotation order, with the explanation chosen by remindBean.
        dialog.init(Arrays.asList(permission.value()), remindBean(permission.value()), new PermissionCallback() {
            @Override
            public void ganted() {
                try {
                    // Runs the method later; its return value is dropped and any exception is only
                    // printed.
                    joinPoint.proceed();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void denied(int code, List<String> denyList) {
                // The code given by the dialog is not used; the annotation's code is used for
                // matching and in DenyInfo.
                invoke(target, PermissionDenied.class, requestCode, new DenyInfo(requestCode, denyList));
            }

            @Override
            public void cancel() {
                invoke(target, PermissionCanceled.class, requestCode, new CancelInfo(requestCode));
            }
        });
        // The caller gets null now, whatever the method later does.
        return null;
    }

    /**
     * Picks the explanation shown before asking, with camera checked before location: {CAMERA,
     * ACCESS_FINE_LOCATION} gives the scan text, fine or coarse location alone gives the location
     * text, and anything else gives null.
     */
    private static PermissionRemindBean remindBean(String[] permissions) {
        List<String> list = Arrays.asList(permissions);
        if (list.contains(Manifest.permission.CAMERA)) {
            return PermissionRemindConst.getScanBean();
        }
        if (list.contains(Manifest.permission.ACCESS_FINE_LOCATION) || list.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return PermissionRemindConst.getLocationBean();
        }
        return null;
    }

    /** 调用目标类（含父类）上第一个带该注解且 requestCode 相同的方法 */
    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode, Object info) {
        // Searches the subclass first, then each superclass, so a subclass handler is found before
        // one in its parent.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null) continue;
                // Only these two annotation types reach here, so anything not PermissionDenied is
                // read as PermissionCanceled.
                int code = annotation instanceof PermissionDenied ? ((PermissionDenied) annotation).requestCode()
                        : ((PermissionCanceled) annotation).requestCode();
                if (code != requestCode) continue;
                try {
                    // Lets private handler methods be called.
                    method.setAccessible(true);
                    // The handler must take one parameter that accepts info; otherwise the
                    // exception is printed.
                    method.invoke(target, info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops after the first match, even when the call threw.
                return;
            }
        }
    }
}
