/*
 * Stand-in for LFRecyclerView's me.leefeng.lfrecyclerview.OnItemClickListener (published on
 * jcenter/JitPack only, not reachable here; written from its callers): a tap or long press on a row,
 * given as the row's index in the adapter's data.
 */
package me.leefeng.lfrecyclerview;

public interface OnItemClickListener {
    void onClick(int position);

    void onLongClick(int position);
}
