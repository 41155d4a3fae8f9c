/*
 * Holds the fragment, view and join point in its state array; running it calls
 * CompanyLoginFragment.qrcodeLoginImpl with those three values.
 */
package com.ww.tram.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompanyLoginFragment$AjcClosure1 extends AroundClosure
{

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        CompanyLoginFragment.qrcodeLoginImpl((CompanyLoginFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public CompanyLoginFragment$AjcClosure1(Object[] args)
    {
        super(args);
    }
}
