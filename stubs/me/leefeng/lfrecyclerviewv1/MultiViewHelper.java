/*
 * Stand-in for LFRecyclerView's me.leefeng.lfrecyclerviewv1.MultiViewHelper (not reachable here).
 * Its only caller declares a field of this type and never uses it, so it has no members.
 */
package me.leefeng.lfrecyclerviewv1;

public class MultiViewHelper {
}
