/*
 * Stand-in for the maker's com.wanway.zxing.bean.ZxingConfig (not published; written from its
 * callers): the scanner's options, handed to the scanner screen as the "zxingConfig" extra.
 */
package com.wanway.zxing.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    private boolean isPlayBeep = true;
    private boolean isShake = true;

    public boolean isPlayBeep() {
        return isPlayBeep;
    }

    public boolean isShake() {
        return isShake;
    }
}
