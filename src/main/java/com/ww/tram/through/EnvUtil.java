/*
 * Tells whether the app runs as the domestic build, asking the single DomesticForeignManager
 * instance.
 */
package com.ww.tram.through;

import com.ww.tram.domestic_foreign.manager.DomesticForeignManager;

/**
 * 国内/国外版本
 */
public class EnvUtil {
    public static boolean isDomestic() {
        return DomesticForeignManager.getInstance().isDomestic();
    }
}
