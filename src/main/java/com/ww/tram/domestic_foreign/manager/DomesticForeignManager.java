/*
 * Answers whether the app is domestic by delegating to an IDomesticForeign implementation chosen
 * by an integer type. A shared instance comes from getInstance. setType stores the type and
 * getImpl switches on it, but every branch, the default included, returns the one lazily created
 * DomesticForeignBuildConfigImpl, so isDomestic reports that object's answer.
 */
package com.ww.tram.domestic_foreign.manager;

import androidx.annotation.IntDef;

import com.ww.tram.domestic_foreign.callback.IDomesticForeign;
import com.ww.tram.domestic_foreign.impl.DomesticForeignBuildConfigImpl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DomesticForeignManager {
    @IntDef({
            ENV_IMPL_TYPE_BUILD_CONFIG
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ENV_IMPL_TYPE {
    }

    public static final int ENV_IMPL_TYPE_BUILD_CONFIG = 1;

    private int defaultType = ENV_IMPL_TYPE_BUILD_CONFIG;
    private int type = ENV_IMPL_TYPE_BUILD_CONFIG;

    private IDomesticForeign buildConfigImpl;

    public DomesticForeignManager() {
        setType(ENV_IMPL_TYPE_BUILD_CONFIG);
    }

    public DomesticForeignManager(@ENV_IMPL_TYPE int type) {
        setType(type);
    }

    private static final class DomesticForeignManagerInner {
        /**
         * Holder class: the instance is built when getInstance first touches this class, and JVM
         * class initialization creates it exactly once.
         */
        private static final DomesticForeignManager instance = new DomesticForeignManager();
    }

    public static DomesticForeignManager getInstance() {
        return DomesticForeignManagerInner.instance;
    }

    /**
     * 是否为国内,true:国内, false:国外
     */
    public boolean isDomestic() {
        IDomesticForeign impl = getImpl();
        if (impl != null) {
            return impl.isDomestic();
        }

        // This fallback is for a null impl, and it resolves to the same cached build-config
        // object.
        return getDefaultImpl().isDomestic();
    }

    public IDomesticForeign getBuildConfigImpl() {
        // The object is built on the first call and cached, so every later call returns the same
        // one.
        if (buildConfigImpl == null) {
            buildConfigImpl = new DomesticForeignBuildConfigImpl();
        }
        return buildConfigImpl;
    }

    public IDomesticForeign getImpl() {
        switch (type) {
            case ENV_IMPL_TYPE_BUILD_CONFIG: {
                return getBuildConfigImpl();
            }

            default: {
                return getDefaultImpl();
            }
        }
    }

    private IDomesticForeign getDefaultImpl() {
        return getBuildConfigImpl();
    }

    public void setType(@ENV_IMPL_TYPE int type) {
        this.type = type;
    }

    @ENV_IMPL_TYPE
    public int getType() {
        return ENV_IMPL_TYPE_BUILD_CONFIG;
    }
}
