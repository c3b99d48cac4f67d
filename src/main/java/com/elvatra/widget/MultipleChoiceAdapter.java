/*
 * Backs a grid of picked images followed by an "add" tile. The add tile appears only while the
 * list holds fewer than maxCount items. Tapping it opens a multi-select gallery whose result
 * replaces the list; picks that are not yet ImageEntity are copied into new ones that start
 * uploading. Image cells show a thumbnail, a delete button and an upload progress overlay that is
 * handed to its entity. Both cell types make themselves square on their first pre-draw.
 */
package com.elvatra.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.imageloader.rotate.RotateTransformation;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvatra.widget.multiplechoice.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class MultipleChoiceAdapter extends RecyclerView.Adapter {
    /**
     * This is 0 until setMaxCount is called, and then the add tile never appears.
     */
    private int maxCount;// 图片最多个数

    /**
     * Elements are expected to be ImageEntity, since binding and the owning view cast them that
     * way.
     */
    List data = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 is an image cell and type 1 is the add tile, as decided by getItemViewType.
        if (viewType == 0) {
            holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiplechoice, parent, false));
        } else {
            ImageView imageView = new ImageView(parent.getContext());
            // The WRAP_CONTENT height is replaced by the measured width on the first pre-draw.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            holder = new HolderAdd(imageView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add tile's position equals data.size() and carries no per-item data, so it is not
        // bound.
        if (position != data.size())
            ((Holder) holder).onBindData((ImageEntity) data.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // With maxCount 3 and two images, positions 0 and 1 are images and position 2 is the add
        // tile.
        return data.size() == position ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // With maxCount 3, two images give three items including the add tile, while three images
        // give three items and no tile.
        if (maxCount > data.size()) {
            return data != null ? data.size() + 1 : 0;
        }
        return data != null ? data.size() : 0;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * The given list itself is kept, not a copy, so later edits made here show in the caller's
     * list. A null list becomes an empty one so size calls stay valid.
     */
    public void setData(List data) {
        this.data = data;
        if (data == null) {
            this.data = new ArrayList<>();
        }
    }

    /**
     * This returns the live list, so changes made by callers skip the adapter's notifications.
     */
    public List getData() {
        return data;
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest. For example, 10dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * This ensures the height is forced to the width only once, on the first pre-draw.
         */
        private boolean isReadWidth;// 是否读取宽度
        protected ImageView itemGridaImage;
        protected ProgressBar myProgressBar;
        protected ImageView ivDel;
        protected FrameLayout flmyProgressBar;
        private ImageEntity mediaBean;
        private int position;

        public Holder(View itemView) {
            super(itemView);
            itemGridaImage = (ImageView) itemView.findViewById(R.id.item_grida_image);
            myProgressBar = (ProgressBar) itemView.findViewById(R.id.myProgressBar);
            flmyProgressBar = (FrameLayout) itemView.findViewById(R.id.flmyProgressBar);
            ivDel = (ImageView) itemView.findViewById(R.id.iv_del);
            ivDel.setOnClickListener(this);
            ivDel.setImageResource(MultipleChoiceConfig.getDelRes());

            ViewTreeObserver vto = itemView.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (!isReadWidth) {
                        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                        // Copying the laid-out width into the height makes the cell square, sized
                        // by the grid column. Returning true lets the draw go on.
                        layoutParams.height = itemView.getWidth();
                        itemView.setLayoutParams(layoutParams);
                        isReadWidth = true;
                    }
                    return true;
                }
            });
        }

        public void onBindData(ImageEntity mediaBean, int position) {
            this.mediaBean = mediaBean;
            if (data.size() == position) {
                ivDel.setVisibility(View.GONE);
            } else {
                ivDel.setVisibility(View.VISIBLE);
            }
            // This stores the binding position, while deletion uses getAdapterPosition.
            this.position = position;
            DrawableRequestBuilder<File> builder = Glide.with(itemView.getContext()).
                    load(new File(mediaBean.getOriginalPath())).
                    placeholder(R.drawable.default_loading);
            // Decoding at most 400 by 400 keeps thumbnail memory bounded.
            builder.override(400, 400);
            // With DiskCacheStrategy.NONE each bind reloads from the file.
            builder.crossFade().transform(new RotateTransformation(itemView.getContext(), 0)).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemGridaImage);

            // The overlay is shown only while progress is below 100, no URL is set yet and uploads
            // are enabled. The entity receives the overlay view so it can drive it.
            if (mediaBean.getProgress() != 100 && TextUtils.isEmpty(mediaBean.getUrl()) && MultipleChoiceConfig.isUpload()) {
                myProgressBar.setProgress(mediaBean.getProgress());
                mediaBean.setProgressRootView(flmyProgressBar);
                flmyProgressBar.setVisibility(View.VISIBLE);
            } else {
                flmyProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The upload is stopped before the entity leaves the list. A full list gets its add
            // cell back.
            mediaBean.stopUpload();
            // getAdapterPosition is read after earlier removals have shifted positions, unlike the
            // stored binding position.
            data.remove(getAdapterPosition());
            notifyItemRemoved(getAdapterPosition());
            // With maxCount 3 and three images, deleting one leaves 2, which equals 3 − 1, so the
            // add tile is inserted at index 2.
            if (data.size() == maxCount - 1) notifyItemInserted(data.size());
        }
    }

    class HolderAdd extends RecyclerView.ViewHolder implements View.OnClickListener {
        private boolean isReadWidth;// 是否读取宽度
        ImageView imageView;

        public HolderAdd(View itemView) {
            super(itemView);
            ViewTreeObserver vto = itemView.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (!isReadWidth) {
                        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                        layoutParams.height = itemView.getWidth();
                        itemView.setLayoutParams(layoutParams);
                        isReadWidth = true;
                    }
                    return true;
                }
            });
            // This gives 10dp of padding inside the square tile around the add drawable.
            int padding = dip2px(itemView.getContext(), 10);
            imageView = (ImageView) itemView;
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setImageResource(R.drawable.bg_addphoto);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The gallery limits the pick to maxCount, pre-selects the current list and crops with
            // the configured maximum bitmap size.
            RxGalleryFinal.with(v.getContext()).image().multiple().crop().cropMaxBitmapSize(MultipleChoiceConfig.FILE_MAX_SIZE).maxSize(maxCount)
                    .selected(data).cropOvalDimmedLayer(true).imageLoader(ImageLoaderType.GLIDE).subscribe(new RxBusResultSubscriber<ImageMultipleResultEvent>() {
                @Override
                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                    // Clearing first makes the gallery result replace the list entirely. Entries
                    // already of type ImageEntity are kept as they are, with their upload state.
                    data.clear();
                    for (MediaBean mediaBean : imageMultipleResultEvent.getResult()) {
                        if (mediaBean instanceof ImageEntity) {
                            data.add((ImageEntity) mediaBean);
                        } else {
                            ImageEntity imageEntity = new ImageEntity();
                            imageEntity.setId(mediaBean.getId());
                            imageEntity.setTitle(mediaBean.getTitle());
                            imageEntity.setOriginalPath(mediaBean.getOriginalPath());
                            imageEntity.setCreateDate(mediaBean.getCreateDate());
                            imageEntity.setModifiedDate(mediaBean.getModifiedDate());
                            imageEntity.setMimeType(mediaBean.getMimeType());
                            imageEntity.setWidth(mediaBean.getWidth());
                            imageEntity.setHeight(mediaBean.getHeight());
                            imageEntity.setLatitude(mediaBean.getLatitude());
                            imageEntity.setLongitude(mediaBean.getLongitude());
                            imageEntity.setOrientation(mediaBean.getOrientation());
                            imageEntity.setLength(mediaBean.getLength());
                            imageEntity.setBucketId(mediaBean.getBucketId());
                            imageEntity.setBucketDisplayName(mediaBean.getBucketDisplayName());
                            imageEntity.setThumbnailSmallPath(mediaBean.getThumbnailSmallPath());
                            imageEntity.setThumbnailBigPath(mediaBean.getThumbnailBigPath());
                            // Only newly wrapped picks start an upload.
                            imageEntity.upload();
                            data.add(imageEntity);
                        }
                    }
                    // A full refresh is used because the item count, and whether the add tile
                    // shows, may both change.
                    notifyDataSetChanged();
                }
            }).openGallery();
        }
    }
}
