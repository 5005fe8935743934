// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, one layout per row, filled by {@link #convert}.
 * Rows in order: one header row (all header views), the data rows, one footer row (all footer
 * views), then the load-more row. While the data is empty and an empty view is set, that view is
 * the only row. Positions given to the item listeners count data rows only.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    // View types of the rows that are not data; far from the item types subclasses use.
    private static final int TYPE_HEADER = 0x10000111;
    private static final int TYPE_FOOTER = 0x10000222;
    private static final int TYPE_LOAD_MORE = 0x10000333;
    private static final int TYPE_EMPTY = 0x10000444;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_END = 2;
    private static final int LOAD_FAIL = 3;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnabled;
    private int mLoadMoreState = LOAD_IDLE;
    private boolean mLoadMoreEndGone;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** Fills one data row from its item. */
    protected abstract void convert(K helper, T item);

    /** The view type of the data row at this data index. */
    protected int getDefItemViewType(int dataPosition) {
        return 0;
    }

    /** The row layout for a data view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    // ---- data ----

    /** Replaces the data (null means none) and makes load-more ready to ask again. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreListener != null) {
            mLoadMoreEnabled = true;
            mLoadMoreState = LOAD_IDLE;
            mLoadMoreEndGone = false;
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderRowCount() + start, newData.size());
        }
    }

    public void addData(int position, T item) {
        mData.add(position, item);
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getHeaderRowCount() + position);
        }
    }

    // ---- header, footer, empty view ----

    /** Adds a header view below the existing ones; returns its index among the headers. */
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newRowContainer(header.getContext());
        }
        detach(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.indexOfChild(header);
    }

    /** Adds a footer view at this index among the footers; returns the index used. */
    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = newRowContainer(footer.getContext());
        }
        detach(footer);
        int at = Math.max(0, Math.min(index, mFooterLayout.getChildCount()));
        mFooterLayout.addView(footer, at);
        notifyDataSetChanged();
        return at;
    }

    /** Shows this view as the only row while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        int height = lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT;
        if (mEmptyLayout.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            // Already a row of the list: new params would drop the list's record of its holder.
            mEmptyLayout.getLayoutParams().height = height;
        } else {
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private static LinearLayout newRowContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    // ---- load more ----

    /**
     * Turns load-more on: when its row is shown, the listener is asked for the next page. The
     * list is the one this adapter is (or will be) set on.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // The list argument is ignored here; the library keeps it as its list when none is set
        // yet.
        mLoadMoreListener = listener;
        mLoadMoreEnabled = true;
        mLoadMoreState = LOAD_IDLE;
        mLoadMoreEndGone = false;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreRowCount();
        mLoadMoreEnabled = enable;
        loadMoreRowChanged(before);
    }

    /** The page asked for has arrived; the next one is asked for when the row shows again. */
    public void loadMoreComplete() {
        int before = getLoadMoreRowCount();
        mLoadMoreState = LOAD_IDLE;
        loadMoreRowChanged(before);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the row says so, or is removed when gone is true. */
    public void loadMoreEnd(boolean gone) {
        int before = getLoadMoreRowCount();
        mLoadMoreState = LOAD_END;
        mLoadMoreEndGone = gone;
        loadMoreRowChanged(before);
    }

    /** The page asked for failed: the row says so, and a tap on it asks again. */
    public void loadMoreFail() {
        int before = getLoadMoreRowCount();
        mLoadMoreState = LOAD_FAIL;
        loadMoreRowChanged(before);
    }

    private void loadMoreRowChanged(int before) {
        int after = getLoadMoreRowCount();
        int position = getHeaderRowCount() + mData.size() + getFooterRowCount();
        if (before == 1 && after == 1) {
            notifyItemChanged(position);
        } else if (before == 1) {
            notifyItemRemoved(position);
        } else if (after == 1) {
            notifyItemInserted(position);
        }
    }

    // ---- rows ----

    private boolean isShowingEmpty() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private int getHeaderRowCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterRowCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getLoadMoreRowCount() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mData.isEmpty()) {
            return 0;
        }
        return mLoadMoreState == LOAD_END && mLoadMoreEndGone ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        if (isShowingEmpty()) {
            return 1;
        }
        return getHeaderRowCount() + mData.size() + getFooterRowCount() + getLoadMoreRowCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowingEmpty()) {
            return TYPE_EMPTY;
        }
        int headers = getHeaderRowCount();
        if (position < headers) {
            return TYPE_HEADER;
        }
        int index = position - headers;
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        index -= mData.size();
        return index < getFooterRowCount() ? TYPE_FOOTER : TYPE_LOAD_MORE;
    }

    private static boolean isSpecialType(int viewType) {
        return viewType == TYPE_HEADER || viewType == TYPE_FOOTER
                || viewType == TYPE_LOAD_MORE || viewType == TYPE_EMPTY;
    }

    // Every adapter of this app uses BaseViewHolder itself as K.
    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = mHeaderLayout;
                break;
            case TYPE_FOOTER:
                view = mFooterLayout;
                break;
            case TYPE_EMPTY:
                view = mEmptyLayout;
                break;
            case TYPE_LOAD_MORE:
                // A plain text row here; the library's default load-more row is its own layout
                // with a progress spinner.
                view = newLoadMoreView(mContext);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
                break;
        }
        detach(view);
        // Always a plain BaseViewHolder here; the library builds a subclass K by reflection.
        return (K) new BaseViewHolder(view);
    }

    private static TextView newLoadMoreView(Context context) {
        TextView view = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_LOAD_MORE) {
            bindLoadMore((TextView) holder.itemView);
            return;
        }
        if (isSpecialType(viewType)) {
            return;
        }
        convert(holder, mData.get(position - getHeaderRowCount()));
        bindItemListeners(holder);
    }

    private void bindItemListeners(final K holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = dataPosition(holder);
                    if (position >= 0 && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = dataPosition(holder);
                    return position >= 0 && mOnItemLongClickListener != null
                            && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
                }
            });
        }
    }

    private int dataPosition(K holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        int index = position - getHeaderRowCount();
        return index < mData.size() ? index : -1;
    }

    private void bindLoadMore(TextView view) {
        if (mLoadMoreState == LOAD_FAIL) {
            view.setText("加载失败，点击重试");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMoreComplete();
                }
            });
            return;
        }
        view.setOnClickListener(null);
        view.setClickable(false);
        if (mLoadMoreState == LOAD_END) {
            view.setText("没有更多了");
            return;
        }
        view.setText("加载中...");
        if (mLoadMoreState == LOAD_IDLE) {
            mLoadMoreState = LOAD_LOADING;
            // Asked after the layout pass, since the listener usually changes the adapter.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreState == LOAD_LOADING && mLoadMoreEnabled && mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
    }

    // ---- recycler view ----

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // Header, footer, empty and load-more rows take the whole width of a grid.
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup itemLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSpecialType(getItemViewType(position))
                            ? grid.getSpanCount() : itemLookup.getSpanSize(position);
                }
            });
        }
    }

    // ---- listener types ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
