package com.ww.baselibrary.base.widget

import android.support.v4.content.FileProvider

/**
 * Empty subclass; every behaviour comes from the support-library FileProvider.
 */
class MineFileProvider : FileProvider() {
}
