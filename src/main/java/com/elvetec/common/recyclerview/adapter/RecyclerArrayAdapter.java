/*
 * A list adapter that appends an optional footer row after the data. The footer is a "more", "no
 * more" or "error" view chosen by a load status. Subclasses create item holders through
 * OnCreateViewHolder and choose item types through getViewType. The footer gets a fixed viewType
 * and is counted only while the current status has a view. Pages arrive through addAll, and addAll
 * moves the status. When the "more" footer is bound, an onLoadMore request for the next page is
 * posted at most once per page, and the next addAll, resume or clear allows another.
 */
package com.elvetec.common.recyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 数组列表适配器, 末尾可显示加载更多/没有更多/加载失败的 footer
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * footer 的 viewType, 与子类的类型(0 起)不冲突
     */
    private static final int TYPE_FOOTER = -100;

    /**
     * Items occupy positions 0 to size - 1. The footer, when present, sits at position size.
     */
    protected List<T> mObjects = new ArrayList<>();
    protected Context mContext;
    protected OnItemClickListener mItemClickListener;
    private final DefaultEventDelegate mEventDelegate = new DefaultEventDelegate();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer view is shared across holders. Each footer holder gets its own empty
        // container, and bindFooter moves the footer into it.
        if (viewType == TYPE_FOOTER) {
            // footer 视图放进新的容器, 绑定时再移入, 这样同一视图不会有两个 parent
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder<Object>(container) {
            };
        }
        BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The position is read when the item is clicked, so items inserted or removed
                // after binding are accounted for.
                mItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            mEventDelegate.bindFooter((ViewGroup) holder.itemView);
        } else {
            holder.setData(getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the data is the footer. getItemCount adds that extra position only
        // while a footer view exists.
        return position < mObjects.size() ? getViewType(position) : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (mEventDelegate.getFooter() != null ? 1 : 0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * 添加一页数据; null 不做任何事, 空页表示没有更多
     */
    public void addAll(Collection<? extends T> collection) {
        if (collection == null) {
            return;
        }
        int start = mObjects.size();
        mObjects.addAll(collection);
        // The items are inserted before the footer status changes. The footer then sits at the new
        // size: with 10 items and 5 added, the footer moves to position 15.
        notifyItemRangeInserted(start, collection.size());
        // A non-empty page keeps the "more" footer. An empty page switches to "no more", or
        // removes the footer if no such view was set.
        mEventDelegate.addData(collection.size());
    }

    public void clear() {
        mObjects.clear();
        // The status resets without a footer notification. notifyDataSetChanged below covers the
        // removal.
        mEventDelegate.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    public List<T> getAllData() {
        // Returns a new list, so changing it does not affect the adapter.
        return new ArrayList<>(mObjects);
    }

    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        mEventDelegate.setMore(inflate(res), listener);
    }

    public void setNoMore(@LayoutRes int res) {
        mEventDelegate.setNoMore(inflate(res));
    }

    public void setError(@LayoutRes int res) {
        mEventDelegate.setErrorMore(inflate(res));
    }

    public void pauseMore() {
        mEventDelegate.pauseLoadMore();
    }

    private View inflate(@LayoutRes int res) {
        // The throwaway parent only supplies layout params. attachToRoot is false, so the view
        // stays detached until bindFooter adds it.
        return LayoutInflater.from(mContext).inflate(res, new FrameLayout(mContext), false);
    }

    /**
     * 按状态决定 footer: 有数据后显示“更多”, 空页后显示“没有更多”, 暂停后显示“失败”
     */
    private class DefaultEventDelegate implements EventDelegate {

        /**
         * NONE (no footer) applies before the first page and after clear. Each other status shows
         * its own view, and a status whose view was never set shows no footer.
         */
        private static final int STATUS_NONE = 0;
        private static final int STATUS_MORE = 1;
        private static final int STATUS_NOMORE = 2;
        private static final int STATUS_ERROR = 3;

        private View mMoreView;
        private View mNoMoreView;
        private View mErrorView;
        private OnLoadMoreListener mListener;
        private int mStatus = STATUS_NONE;
        /**
         * 本页已请求过 onLoadMore
         */
        private boolean mLoading;

        @Override
        public void setMore(View view, OnLoadMoreListener listener) {
            // Each setter records whether a footer existed before the swap, so notifyFooter can
            // choose between insert, change or remove.
            boolean had = getFooter() != null;
            mMoreView = view;
            mListener = listener;
            notifyFooter(had);
        }

        @Override
        public void setNoMore(View view) {
            boolean had = getFooter() != null;
            mNoMoreView = view;
            notifyFooter(had);
        }

        @Override
        public void setErrorMore(View view) {
            boolean had = getFooter() != null;
            mErrorView = view;
            // 点击失败视图重新加载
            view.setOnClickListener(v -> resumeLoadMore());
            notifyFooter(had);
        }

        @Override
        public void stopLoadMore() {
            setStatus(STATUS_NOMORE);
        }

        @Override
        public void pauseLoadMore() {
            setStatus(STATUS_ERROR);
        }

        @Override
        public void resumeLoadMore() {
            mLoading = false;
            setStatus(STATUS_MORE);
        }

        @Override
        public void addData(int size) {
            mLoading = false;
            setStatus(size > 0 ? STATUS_MORE : STATUS_NOMORE);
        }

        @Override
        public void clear() {
            mLoading = false;
            mStatus = STATUS_NONE;
        }

        View getFooter() {
            switch (mStatus) {
                case STATUS_MORE:
                    return mMoreView;
                case STATUS_NOMORE:
                    return mNoMoreView;
                case STATUS_ERROR:
                    return mErrorView;
                default:
                    return null;
            }
        }

        void bindFooter(ViewGroup container) {
            View footer = getFooter();
            // The footer can still be attached to an older holder's container. It is detached
            // there before being added here, since a view can have only one parent. bindFooter
            // runs only for the footer type, which exists only while getFooter() is non-null.
            if (footer.getParent() != container) {
                if (footer.getParent() != null) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                container.removeAllViews();
                container.addView(footer);
            }
            // footer 露出时每页只请求一次; 放到布局之后, 以免回调里改动列表
            if (mStatus == STATUS_MORE && !mLoading && mListener != null) {
                // The flag stays set until addData, resumeLoadMore or clear, so rebinding the same
                // footer does not request the page again.
                mLoading = true;
                // Posting to the main looper runs the callback after the current bind and layout
                // pass.
                mHandler.post(mListener::onLoadMore);
            }
        }

        private void setStatus(int status) {
            boolean had = getFooter() != null;
            mStatus = status;
            notifyFooter(had);
        }

        private void notifyFooter(boolean had) {
            boolean has = getFooter() != null;
            // The footer is always the row just after the last item.
            int position = mObjects.size();
            if (had && has) {
                notifyItemChanged(position);
            } else if (has) {
                notifyItemInserted(position);
            } else if (had) {
                notifyItemRemoved(position);
            }
        }
    }
}
