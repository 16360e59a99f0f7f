/*
 * Builds Glide requests for an ImageView. Every public load goes through request, which picks the
 * model and the placeholder and error images. It then adds either a CircleCrop or, through corner,
 * a CenterCrop plus a RoundedCornersTransformation, and loads the result into the view. The one
 * shared INSTANCE holds no state, so calls from different screens do not affect each other.
 */
package com.pelrelor.common.ui.lib.util.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.pelrelor.common.ui.lib.util.BitmapUtils;

/**
 * Glide 图片加载。地址为空时直接显示传入的默认图（同样做圆形或圆角处理）；
 * 加载中显示 placeholder，失败显示 error。资源 id 为 0 表示不设。
 */
public class ImageLoadUtils {

    private static final ImageLoadUtils INSTANCE = new ImageLoadUtils();

    private ImageLoadUtils() {
    }

    public static ImageLoadUtils getInstance() {
        return INSTANCE;
    }

    /**
     * empty 为地址为空时显示的默认图，为 0 时依次用 error、placeholder。
     */
    private RequestBuilder<Drawable> request(String url, int placeholder, int error, int empty, ImageView imageView) {
        Object model = url;
        if (TextUtils.isEmpty(url)) {
            // Picks the first non-zero of empty, error and placeholder: for example, empty 0,
            // error R1 and placeholder R2 load R1. If all three are 0 the model is null and Glide
            // gets nothing to load.
            int res = empty != 0 ? empty : error != 0 ? error : placeholder;
            model = res != 0 ? Integer.valueOf(res) : null;
        }
        // The chosen default is loaded as a resource model, so the transform the caller adds
        // afterwards is applied to it too.
        return Glide.with(imageView).load(model).placeholder(placeholder).error(error);
    }

    /**
     * 圆形头像
     */
    public void loadCircle(String url, int placeholder, ImageView imageView) {
        // Uses placeholder as the error image as well.
        loadCircle(url, placeholder, placeholder, imageView);
    }

    public void loadCircle(String url, int placeholder, int error, ImageView imageView) {
        request(url, placeholder, error, 0, imageView).transform(new CircleCrop()).into(imageView);
    }

    /**
     * 四角圆角图，radius 为 0 时按控件的 scaleType 显示。
     */
    public void loadCornerImage(String url, int placeholder, int radius, ImageView imageView) {
        // Passes error 0, so no error image is set.
        loadCornerImage(url, placeholder, 0, radius, imageView);
    }

    public void loadCornerImage(String url, int placeholder, int error, int radius, ImageView imageView) {
        loadCornerImage(url, placeholder, error, radius, imageView, RoundedCornersTransformation.CornerType.ALL);
    }

    public void loadCornerImage(String url, int placeholder, int error, int radius, ImageView imageView,
                                RoundedCornersTransformation.CornerType cornerType) {
        corner(request(url, placeholder, error, 0, imageView), radius, cornerType).into(imageView);
    }

    /**
     * 地址为空时显示 fallback。
     */
    public void loadCornerImage(String url, int placeholder, int error, int fallback, int radius, ImageView imageView,
                                RoundedCornersTransformation.CornerType cornerType) {
        corner(request(url, placeholder, error, fallback, imageView), radius, cornerType).into(imageView);
    }

    /**
     * 按给定宽高裁剪的圆角图
     */
    public void loadCornerSizeImage(String url, int placeholder, int radius, int width, int height, ImageView imageView) {
        // override fixes the decoded size to width by height before the centre crop and rounding,
        // so the corners fall on that size.
        corner(request(url, placeholder, 0, 0, imageView).override(width, height), radius,
                RoundedCornersTransformation.CornerType.ALL).into(imageView);
    }

    private RequestBuilder<Drawable> corner(RequestBuilder<Drawable> builder,
                                                                      int radius, RoundedCornersTransformation.CornerType cornerType) {
        if (radius <= 0) {
            return builder;
        }
        // CenterCrop runs first so the image already fills its final shape, and the rounded
        // corners then sit on the visible edges.
        return builder.transform(new CenterCrop(), new RoundedCornersTransformation(radius, cornerType));
    }

    /**
     * 控件截图，用于分享图片。
     */
    public Bitmap loadBitmapFromView(View view) {
        return BitmapUtils.viewToBitmap(view);
    }
}
