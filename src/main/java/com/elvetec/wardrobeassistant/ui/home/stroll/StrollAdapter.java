/*
 * Renders the stroll feed, choosing one of five layouts for each row from its entityType, and each
 * layout fills its title, time and content through setItem. Posts with more than one image, and
 * item albums, show up to six square thumbnails in a three-column grid through the nested
 * ImgAdapter and AlbumAdapter. The size of those thumbnails comes from the static sWidth that the
 * constructor computes. Single-image posts, collections and videos load their first image with
 * Glide. Tapping a grid thumbnail opens WebViewActivity with the whole row, and unknown entity
 * types get an empty placeholder layout.
 */
package com.elvetec.wardrobeassistant.ui.home.stroll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvetec.common.recyclerview.adapter.BaseViewHolder;
import com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter;
import com.elvetec.common.recyclerview.decoration.SpaceItemDecoration;
import com.elvetec.common.util.DensityUtil;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.AlbumData;
import com.elvetec.wardrobeassistant.bean.CollocationData;
import com.elvetec.wardrobeassistant.ui.web.WebViewActivity;
import com.elvetec.wardrobeassistant.util.StringUtils;

import java.util.List;

public class StrollAdapter extends RecyclerArrayAdapter<CollocationData.DataBean.RowsBean> {

    /**
     * View type codes returned by getViewType; 0 is left for unknown entity types and falls to the
     * default placeholder holder.
     */
    private static final int POST_1IMG = 1;
    private static final int POST_3IMG = 2;
    private static final int ALBUM_TYPE = 3;
    private static final int COLLECTION_TYPE = 4;
    private static final int RECORD_TYPE = 5;
    private Context mAcContext;
    /**
     * Thumbnail edge length in dp, shared by all instances and read by the nested adapters at bind
     * time; each constructor call overwrites it.
     */
    public static int sWidth;

    public StrollAdapter(Context context) {
        super(context);
        mAcContext = context;
        // 得到屏幕的宽
        int widthPixels = DensityUtil.getScreenWidth(context);
        int widthPw = DensityUtil.px2dip(context, widthPixels);
        // The screen width in dp, less 30 dp, is split into three columns with integer division: a
        // 360 dp screen gives (360 - 30) / 3 = 110, and a 361 dp screen also gives 110.
        sWidth = (widthPw - 20 - 10) / 3;
    }

    /**
     * Puts the row object itself, not a URL string, under the "url" key as a Serializable, which
     * is the same key StrollFragment.onItemClick uses.
     */
    private void toWebView(CollocationData.DataBean.RowsBean item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", item);
        Intent intent = new Intent(mAcContext, WebViewActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mAcContext.startActivity(intent);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder mBaseViewHolder;
        // viewType comes from getViewType, so every case here must match a code that method
        // returns.
        switch (viewType) {
            case POST_1IMG:
                mBaseViewHolder = new BaseViewHolder<CollocationData.DataBean.RowsBean>(parent, R.layout.item_content_post) {
                    @Override
                    public void setData(CollocationData.DataBean.RowsBean item) {
                        super.setData(item);
                        ImageView imageView = (ImageView) holder.getView(R.id.img);
                        // The image URLs are stored without a scheme, so "http:" is put in front.
                        // A post with no image loads nothing, and the image view stays empty.
                        Glide.with(mContext).load(item.getImages().isEmpty() ? null : "http:" + item.getImages().get(0))
                                .into(imageView);
                        StrollAdapter.this.setItem(holder, item);
                    }
                };
                break;
            case POST_3IMG:
                mBaseViewHolder = new BaseViewHolder<CollocationData.DataBean.RowsBean>(parent, R.layout.item_content_album) {
                    @Override
                    public void setData(CollocationData.DataBean.RowsBean item) {
                        super.setData(item);
                        StrollAdapter.this.setItem(holder, item);
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
                        // A fresh ImgAdapter is built on every bind over the post's image list,
                        // and only the first six entries of that list are shown.
                        ImgAdapter mAdapter = new ImgAdapter(item.getImages());
                        recyclerView.setAdapter(mAdapter);
                        recyclerView.setNestedScrollingEnabled(false);
                        // Every thumbnail opens the same row; the tapped position is not used.
                        mAdapter.setOnItemClickListener((adapter, view, position) -> StrollAdapter.this.toWebView(item));
                        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                        recyclerView.setLayoutManager(layoutManager);
                        // The spacing decoration is added only when there is none yet, so a rebound
                        // holder does not stack decorations. SpaceItemDecoration(3, 5, false) uses
                        // 3 columns and 5 spacing.
                        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(3, 5, false);
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(itemDecoration, 0);
                        }
                    }
                };
                break;
            case ALBUM_TYPE:
                mBaseViewHolder = new BaseViewHolder<CollocationData.DataBean.RowsBean>(parent, R.layout.item_content_album) {
                    @Override
                    public void setData(CollocationData.DataBean.RowsBean item) {
                        super.setData(item);
                        StrollAdapter.this.setItem(holder, item);
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
                        // Albums draw their thumbnails from the itemImage values of their items
                        // rather than from the row's image list.
                        AlbumAdapter mAdapter = new AlbumAdapter(item.getItems());
                        recyclerView.setAdapter(mAdapter);
                        recyclerView.setNestedScrollingEnabled(false);
                        mAdapter.setOnItemClickListener((adapter, view, position) -> StrollAdapter.this.toWebView(item));
                        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                        recyclerView.setLayoutManager(layoutManager);
                        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(3, 5, false);
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(itemDecoration, 0);
                        }
                    }
                };
                break;
            case COLLECTION_TYPE:
                mBaseViewHolder = new BaseViewHolder<CollocationData.DataBean.RowsBean>(parent, R.layout.item_content_collection) {
                    @Override
                    public void setData(CollocationData.DataBean.RowsBean item) {
                        super.setData(item);
                        StrollAdapter.this.setItem(holder, item);
                        ImageView imageView = (ImageView) holder.getView(R.id.img);
                        // Collections and videos load the first image, with the same "http:"
                        // prefix that posts use.
                        Glide.with(mContext).load("http:" + item.getImages().get(0))
                                .into(imageView);
                    }
                };
                break;
            case RECORD_TYPE:
                mBaseViewHolder = new BaseViewHolder<CollocationData.DataBean.RowsBean>(parent, R.layout.item_content_record) {
                    @Override
                    public void setData(CollocationData.DataBean.RowsBean item) {
                        super.setData(item);
                        StrollAdapter.this.setItem(holder, item);
                        ImageView imageView = (ImageView) holder.getView(R.id.img);
                        Glide.with(mContext).load("http:" + item.getImages().get(0))
                                .into(imageView);
                    }
                };
                break;
            default:
                // Placeholder for unrecognised types: its setData does not call super and binds
                // nothing.
                mBaseViewHolder = new BaseViewHolder<CollocationData.DataBean.RowsBean>(parent, R.layout.item_null) {
                    @Override
                    public void setData(CollocationData.DataBean.RowsBean item) {
                    }
                };
                break;
        }
        return mBaseViewHolder;
    }

    /**
     * Fills the three text views that the layouts share; the time is a fixed prefix followed by
     * StringUtils.formatData of createTime's getTime value.
     */
    private void setItem(BaseViewHolder holder, CollocationData.DataBean.RowsBean item) {
        holder.setText(R.id.title, item.getTitle())
                .setText(R.id.time, "发布时间:" + StringUtils.formatData(item.getCreateTime().getTime()))
                .setText(R.id.content, item.getContent());
    }

    @Override
    public int getViewType(int position) {
        int viewType = 0;
        // Entity types other than the four listed keep viewType 0.
        switch (mObjects.get(position).getEntityType()) {
            case "ContentPost":
                // A post with two or more images uses the grid layout; with one image or none it
                // uses the single-image layout, whose binding handles an empty list.
                viewType = mObjects.get(position).getImages().size() > 1 ? POST_3IMG : POST_1IMG;
                break;
            case "ContentItemAlbum":
                viewType = ALBUM_TYPE;
                break;
            case "ContentCollection":
                viewType = COLLECTION_TYPE;
                break;
            case "ContentRecordVideo":
                viewType = RECORD_TYPE;
                break;
        }
        return viewType;
    }

    /**
     * Grid adapter over image path strings, with each cell sized from sWidth and the count capped
     * at six cells.
     */
    static class ImgAdapter extends BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {

        public ImgAdapter(@Nullable List<String> data) {
            super(R.layout.item_album_img, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.img);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

            // sWidth is in dp, so DensityUtil.dip2px converts it to pixels before it becomes both
            // the height and the width of the cell.
            layoutParams.height = DensityUtil.dip2px(mContext, sWidth);
            layoutParams.width = DensityUtil.dip2px(mContext, sWidth);
            imageView.setLayoutParams(layoutParams);
            // Glide is asked for the same pixel size as the view, so the image is decoded at the
            // size of the cell.
            Glide.with(mContext)
                    .load("http:" + item)
                    .override(layoutParams.width, layoutParams.height)
                    .into(imageView);
        }

        @Override
        public int getItemCount() {
            // At most six cells are shown: 4 images give 4 cells and 9 images give 6, which fill
            // two rows of the three-column grid.
            return mData.size() < 6 ? mData.size() : 6;
        }
    }

    /**
     * Same grid cell logic as ImgAdapter, but over AlbumData entries, reading each entry's
     * itemImage.
     */
    static class AlbumAdapter extends BaseQuickAdapter<AlbumData, com.chad.library.adapter.base.BaseViewHolder> {

        public AlbumAdapter(@Nullable List<AlbumData> data) {
            super(R.layout.item_album_img, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, AlbumData item) {
            ImageView imageView = helper.getView(R.id.img);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(mContext, sWidth);
            layoutParams.width = DensityUtil.dip2px(mContext, sWidth);
            imageView.setLayoutParams(layoutParams);
            Glide.with(mContext)
                    .load("http:" + item.getItemImage())
                    .override(layoutParams.width, layoutParams.height)
                    .into(imageView);

        }

        @Override
        public int getItemCount() {
            // Same six-cell cap as ImgAdapter.
            return mData.size() < 6 ? mData.size() : 6;
        }
    }

}
