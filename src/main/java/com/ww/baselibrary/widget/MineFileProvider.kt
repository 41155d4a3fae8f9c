package com.ww.baselibrary.widget

import android.support.v4.content.FileProvider

/**
 * 共用的FileProvider
 */
class MineFileProvider : FileProvider() {
}
