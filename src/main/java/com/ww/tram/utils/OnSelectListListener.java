package com.ww.tram.utils;

/** Pick from a list dialog: the position and the item's text. */
public interface OnSelectListListener {
    void onResult(int pos, String itemName);
}
