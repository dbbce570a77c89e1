/*
 * A ViewHolder base that caches child views by id. Fluent setters use that cache so binding code
 * can chain calls such as setText(...).setVisible(...).
 */
package com.elvetec.common.recyclerview.adapter;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项的 ViewHolder, 子类重写 setData 绑定数据
 */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    protected BaseViewHolder holder;
    /**
     * Holds each id's view after its first lookup, so findViewById runs once per id per holder.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    BaseViewHolder(View itemView) {
        super(itemView);
        // A self-reference, so subclasses can use holder as well as this.
        holder = this;
    }

    /**
     * Does nothing by default, so a holder that never overrides it shows its layout unchanged.
     */
    public void setData(M data) {
    }

    public View getView(@IdRes int id) {
        View view = mViews.get(id);
        if (view == null) {
            // A null result is stored too, and it is looked up again on the next call because get
            // returns null for it.
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public BaseViewHolder setText(@IdRes int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    /**
     * 不可见时为 INVISIBLE
     */
    public BaseViewHolder setVisible(@IdRes int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int id, @DrawableRes int res) {
        ((ImageView) getView(id)).setImageResource(res);
        return this;
    }

    public BaseViewHolder setBackgroundColor(@IdRes int id, @ColorInt int color) {
        getView(id).setBackgroundColor(color);
        return this;
    }
}
