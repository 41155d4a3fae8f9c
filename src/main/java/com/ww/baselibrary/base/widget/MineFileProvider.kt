/*
 * An empty FileProvider subclass whose file-sharing behavior comes entirely from the androidx base
 * class.
 */
package com.ww.baselibrary.base.widget

import androidx.core.content.FileProvider

class MineFileProvider : FileProvider() {
}
