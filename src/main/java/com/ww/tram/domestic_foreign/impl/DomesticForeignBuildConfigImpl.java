/*
 * Fixed answer for DomesticForeignManager: isDomestic always returns true, which marks the app as
 * domestic.
 */
package com.ww.tram.domestic_foreign.impl;

import com.ww.tram.domestic_foreign.callback.IDomesticForeign;

public class DomesticForeignBuildConfigImpl implements IDomesticForeign {

    @Override
    public boolean isDomestic() {
        return true;
    }
}
