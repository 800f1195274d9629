/*
 * Lays out a post's images as nested LinearLayouts. A single image is shown at its natural size
 * with a capped height, four images go in two columns, and any other count goes in rows of three.
 * Cell sizes come from a container width kept in a static field shared by every instance. Until a
 * measure pass supplies that width, setList adds only an empty placeholder view, and onMeasure
 * repeats setList once the width is known. Each image loads through Glide and reports taps, with
 * its position, to an OnItemClickListener.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnonia.ryx.entity.moment.MomentImageInfo;
import com.ralnonia.ryx.utils.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MultiImageView extends LinearLayout {
    private int maxHeight;// 图片单张最大高度

    /**
     * Static, so the first non-zero width measured by any instance is reused by every later
     * instance and is not measured again. It sizes the cells in pixels.
     */
    public static int containerWidth = 0;//图片容器宽度
    private int imageSize = 0;// 每张图片的大小

    private int columnCount = 3;// 每行的列数
    /**
     * Pixel gap between cells, converted from 3.0 with DensityUtils.dp2px when the view is built.
     */
    private int spacing = DensityUtils.dp2px(getContext(), 3.0F);// 图片间的间距

    private List<MomentImageInfo> imageInfos;
    private OnItemClickListener itemClickListener;// 监听接口

    /**
     * These four params are built by initLayoutParams and shared by every view that uses them, so
     * they exist only once containerWidth is known.
     */
    private LayoutParams singleImageParams;
    private LayoutParams rowParams;
    private LayoutParams leadingImageParams;
    private LayoutParams spacedImageParams;

    private List<ImageView> imageViews;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiImageView(Context context) {
        super(context);
    }

    /**
     * An EXACTLY spec, such as a fixed width or MATCH_PARENT, supplies the width here. The other
     * branches leave result at 0, in which case onMeasure keeps containerWidth at 0 and tries
     * again on the next pass.
     */
    private int measureSize(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        //具体数值或MATCH_PARENT
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //先获取容器宽度，再确定显示图片的大小
        if (MultiImageView.containerWidth == 0) {
            int measuredWidth = measureSize(widthMeasureSpec);
            if (measuredWidth > 0) {
                MultiImageView.containerWidth = measuredWidth;

                if (imageInfos != null && imageInfos.size() > 0) {
                    // Rebuilds the layout now that cell sizes can be computed, replacing the
                    // placeholder with the real grid before super measures the children.
                    setList(imageInfos);//宽度确定后重新布置一次
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class ImageClickListener implements OnClickListener {
        /**
         * Index into imageInfos captured for each view and passed back unchanged on click.
         */
        private int position;

        public ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

    /**
     * 动态布置九宫格
     */
    public void setList(List<MomentImageInfo> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }

        // The list reference is kept so that onMeasure can run the layout again once the width
        // becomes known.
        imageInfos = lists;

        int containerWidthLocal = containerWidth;
        if (containerWidthLocal > 0) {
            // Cell size always assumes three columns with two gaps. For example, a width of 300 px
            // and spacing of 9 px give (300 - 18) / 3 = 94 px cells, and a single-image maximum
            // height of 300 * 2 / 3 = 200 px.
            imageSize = (containerWidthLocal - spacing * 2) / 3;// 计算每张图片大小
            maxHeight = containerWidthLocal * 2 / 3;

            initLayoutParams();//动态生成布局参数
        }

        // A fresh list on each call keeps getImageView indexes equal to positions in the current
        // list, because layoutImages creates the views in position order.
        imageViews = new ArrayList<>();
        layoutImages();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void initLayoutParams() {
        singleImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leadingImageParams = new LayoutParams(imageSize, imageSize);
        spacedImageParams = new LayoutParams(imageSize, imageSize);
        // Only a left margin is set, so the first cell in each row sits flush with the edge and
        // the later cells are separated by spacing.
        spacedImageParams.setMargins(this.spacing, 0, 0, 0);

        rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 动态布置图片，采用线性布局的嵌套
     */
    private void layoutImages() {
        setOrientation(VERTICAL);
        // Clearing the old children keeps repeated setList calls from stacking grids on top of
        // each other.
        removeAllViews();

        if (containerWidth == 0) {//未知容器宽度前，用空的view填充
            addView(new View(getContext()));
            return;
        }

        if (imageInfos == null || imageInfos.size() == 0) {
            return;
        }

        if (imageInfos.size() == 1) {
            addView(createImageView(0, false));
        } else {
            int totalCount = imageInfos.size();
            if (totalCount == 4) {
                columnCount = 2;
            } else {
                columnCount = 3;
            }

            // Ceiling division: 5 images in 3 columns give 1 + 1 = 2 rows, 4 images in 2 columns
            // give 2 rows, and 9 images give 3 rows.
            int rowCount = totalCount / columnCount + (totalCount % columnCount > 0 ? 1 : 0);// 计算行数

            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {// 遍历每一行

                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);

                // Rows after the first get top padding equal to spacing, so the vertical gaps
                // match the horizontal margins.
                if (rowIndex != 0) {
                    rowLayout.setPadding(0, spacing, 0, 0);
                }

                int columnCountLocal = columnCount;// 每一行的列数
                // Only the last row of an uneven count is short. With 5 images, the second row
                // holds 5 % 3 = 2 cells.
                if (totalCount % columnCount != 0 && rowIndex == rowCount - 1) {// 需要计算每一行的列数
                    columnCountLocal = totalCount % columnCount;
                }

                addView(rowLayout);

                // The row start uses the full columnCount, so positions run in order from 0 to
                // totalCount - 1 across the rows.
                int rowStartIndex = rowIndex * columnCount;// 每一行的开始
                for (int columnIndex = 0; columnIndex < columnCountLocal; columnIndex++) {// 遍历每一列
                    rowLayout.addView(createImageView(rowStartIndex + columnIndex, true));
                }
            }
        }

    }

    /**
     * 创建ImageView
     *
     * @param position   图片的位置
     * @param showAsGrid 显示多张图时为true，显示单张图时为false
     * @return 创建的ImageView
     */
    private ImageView createImageView(int position, boolean showAsGrid) {
        final MomentImageInfo imageInfo = imageInfos.get(position);

        ImageView imageView = new ImageView(getContext());

        if (showAsGrid) {//九宫格模式
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Holds because every row except the last is full, so positions 0, 3, 6 start rows, or
            // positions 0 and 2 in the two-column case.
            boolean isFirstInRow = position % columnCount == 0;
            imageView.setLayoutParams(isFirstInRow ? leadingImageParams : spacedImageParams);
        } else {//单张图片模式
            // The single image keeps its aspect ratio and wraps its content up to maxHeight.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setMaxHeight(maxHeight);
            imageView.setLayoutParams(singleImageParams);
        }

        imageView.setOnClickListener(new ImageClickListener(position));

        // Glide caches both the source and the transformed images on disk, and the load is tied to
        // this view's context.
        Glide.with(getContext())
                .load(imageInfo.getPath())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
        imageViews.add(imageView);
        return imageView;
    }

    public View getImageView(int i) {
        // Valid only for positions laid out by the latest setList. Before containerWidth is known
        // the list is empty, and this call throws IndexOutOfBoundsException.
        return imageViews.get(i);
    }

    /**
     * 监听点击Item的接口
     */
    public interface OnItemClickListener {
        /**
         * 回调方法
         *
         * @param view 点击的图片对象
         * @param position 图片的位置
         */
        void onItemClick(View view, int position);
    }

}
