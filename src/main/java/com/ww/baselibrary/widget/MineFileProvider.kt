package com.ww.baselibrary.widget

import androidx.core.content.FileProvider

/**
 * 共用的FileProvider
 */
class MineFileProvider : FileProvider() {
}
