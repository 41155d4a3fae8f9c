// Stand-in for the Baidu map SDK's Stroke: outline width and colour of a circle or polygon.
package com.baidu.mapapi.map;

public final class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        strokeWidth = width;
        this.color = color;
    }
}
