/*
 * Stand-in for LFRecyclerView's me.leefeng.lfrecyclerview.LFRecyclerView (published on jcenter/JitPack
 * only, not reachable here; written from its callers): a vertical RecyclerView that wraps its adapter
 * with a refresh row on top and a load-more row below. Pulling down at the top starts a refresh,
 * reaching the load-more row (or tapping it) loads more; rows report taps by their data index.
 */
package me.leefeng.lfrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LFRecyclerView extends RecyclerView {

    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_LOAD_MORE = "点击加载更多";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_NO_DATA = "暂无数据";

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean autoLoadMore;
    private boolean noDataShow;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;
    private final float pullDistance;

    private WrapAdapter wrapAdapter;
    private OnItemClickListener itemClickListener;
    private LFRecyclerViewListener listener;
    private LFRecyclerViewScrollChange scrollChange;

    public LFRecyclerView(Context context) {
        this(context, null);
    }

    public LFRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrollChange != null) {
                    scrollChange.onRecyclerViewScrollChange(LFRecyclerView.this, dx, dy);
                }
                if (autoLoadMore && dy > 0 && wrapAdapter != null && wrapAdapter.hasFooter()) {
                    LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
                    if (lm.findLastVisibleItemPosition() == wrapAdapter.getItemCount() - 1) {
                        startLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    /** Whether pulling down at the top refreshes. */
    public void setRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** Whether the load-more row shows below the rows. */
    public void setLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        update();
    }

    /** Load more as soon as the load-more row scrolls into view. */
    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** With no rows, a "no data" row shows. */
    public void setNoDateShow() {
        noDataShow = true;
        update();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setLFRecyclerViewListener(LFRecyclerViewListener listener) {
        this.listener = listener;
    }

    public void setScrollChangeListener(LFRecyclerViewScrollChange scrollChange) {
        this.scrollChange = scrollChange;
    }

    /** Ends a refresh: the refresh row goes away. */
    public void stopRefresh(boolean success) {
        refreshing = false;
        update();
    }

    public void stopLoadMore() {
        loadingMore = false;
        update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && e.getRawY() - downY >= pullDistance && !canScrollVertically(-1)) {
                    startRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private void startRefresh() {
        if (!refreshEnabled || refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        update();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!loadMoreEnabled || refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        update();
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void update() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public interface LFRecyclerViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface LFRecyclerViewScrollChange {
        void onRecyclerViewScrollChange(View view, int dx, int dy);
    }

    /** The caller's adapter between an optional refresh row and an optional footer row. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_HEADER = -0x4C46_0001;
        private static final int TYPE_FOOTER = -0x4C46_0002;

        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        int headerCount() {
            return refreshing ? 1 : 0;
        }

        boolean hasFooter() {
            return loadMoreEnabled && inner.getItemCount() > 0;
        }

        boolean showsFooter() {
            return hasFooter() || (noDataShow && inner.getItemCount() == 0);
        }

        @Override
        public int getItemCount() {
            return headerCount() + inner.getItemCount() + (showsFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount()) {
                return TYPE_HEADER;
            }
            int index = position - headerCount();
            if (index >= inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(index);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                TextView text = new TextView(parent.getContext());
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                text.setPadding(pad, pad, pad, pad);
                text.setGravity(Gravity.CENTER);
                text.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(text) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == TYPE_HEADER) {
                ((TextView) holder.itemView).setText(TEXT_REFRESHING);
                return;
            }
            if (type == TYPE_FOOTER) {
                TextView footer = (TextView) holder.itemView;
                if (!hasFooter()) {
                    footer.setText(TEXT_NO_DATA);
                    footer.setOnClickListener(null);
                } else {
                    footer.setText(loadingMore ? TEXT_LOADING : TEXT_LOAD_MORE);
                    footer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startLoadMore();
                        }
                    });
                }
                return;
            }
            inner.onBindViewHolder(holder, position - headerCount());
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = holder.getLayoutPosition() - headerCount();
                        if (index >= 0 && index < inner.getItemCount()) {
                            itemClickListener.onClick(index);
                        }
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int index = holder.getLayoutPosition() - headerCount();
                        if (index >= 0 && index < inner.getItemCount()) {
                            itemClickListener.onLongClick(index);
                        }
                        return true;
                    }
                });
            }
        }
    }
}
