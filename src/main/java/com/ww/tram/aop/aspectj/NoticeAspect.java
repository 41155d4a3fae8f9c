/*
 * Intercepts methods marked with AspectNotice and shows a confirmation dialog instead of running
 * them right away. The advice finds a Context from the intercepted object or, failing that, its
 * arguments, then builds the dialog from the annotation's texts and icon. The original method runs
 * only when the positive button is clicked. If no Context is found, no dialog appears and the
 * method never runs.
 */
package com.ww.tram.aop.aspectj;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ww.tram.aop.annotation.AspectNotice;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class NoticeAspect {

    private static final String TAG = NoticeAspect.class.getSimpleName();


    @Pointcut("execution(@com.ww.tram.aop.annotation.AspectNotice * *(..))")
    public void onAspectNotice() {
    }

    /**
     * Binds the annotation instance so its values reach the advice. Because this returns void
     * without calling proceed, the caller returns before the user answers.
     */
    @Around("onAspectNotice() && @annotation(aspectNotice)")
    public void doAspectNoticeJoinPoint(final ProceedingJoinPoint joinPoint, AspectNotice aspectNotice) throws Throwable {
        Context context = null;
        // Fragments are not Contexts, so their Activity is used instead. getActivity returns null
        // when the fragment is detached, which falls through to the argument search.
        if (joinPoint.getThis() instanceof Context) {
            context = (Context) joinPoint.getThis();
        } else if (joinPoint.getThis() instanceof androidx.fragment.app.Fragment) {
            context = ((androidx.fragment.app.Fragment) joinPoint.getThis()).getActivity();
        } else if (joinPoint.getThis() instanceof android.app.Fragment) {
            context = ((android.app.Fragment) joinPoint.getThis()).getActivity();
        } else if (joinPoint.getThis() instanceof View) {
            context = ((View) joinPoint.getThis()).getContext();
        }
        // Fall back to the first Context passed as an argument
        if (context == null) {
            for (Object object : joinPoint.getArgs()) {
                if (object instanceof Context) {
                    context = (Context) object;
                    break;
                }
            }
        }
        if (context != null && aspectNotice != null) {
            String message = aspectNotice.message();
            final int icon = aspectNotice.icon();
            String cancelTxt = aspectNotice.cancelTxt();
            String sureTxt = aspectNotice.sureTxt();
            String title = aspectNotice.title();
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(sureTxt, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Runs the intercepted method from the click listener. Its return
                                // value is not handed back to the original caller, and any
                                // throwable is only printed.
                                joinPoint.proceed();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }).setNegativeButton(cancelTxt, null);
            // -1 is the annotation default, so an icon is set only when one was given.
            if (icon != -1) {
                builder.setIcon(icon);
            }
            builder.show();
        }
    }

}
