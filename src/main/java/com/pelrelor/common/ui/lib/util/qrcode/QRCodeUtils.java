/*
 * Builds QR code bitmaps off the main thread and reports each result to a QRCodeCallBack on the
 * main thread. The overloads fill in defaults (150 px, black dots, white background, no logo) and
 * pass them down to one of two full methods. Each full method encodes with
 * QRCodeEncoder.syncEncodeQRCode on an io scheduler. The corner variant also runs the encoded
 * image through roundBitmap before calling qrCodeSuc. Errors in the pipeline, including exceptions
 * thrown while encoding, end in qrCodeErr. The methods return nothing, so the caller learns the
 * outcome only through the callback.
 */
package com.pelrelor.common.ui.lib.util.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds only static methods, and each call starts its own independent Rx pipeline with no shared
 * state between calls.
 */
public class QRCodeUtils {

    /**
     * 二维码的像素
     */
    private final static int QRCODE_PIC_SIZE = 150;


    /**
     * Shortest form: 150 px, black on white, no logo.
     */
    public static void createQRCode(final String content,
                                    final QRCodeCallBack qrCodeCallBack) {
        createQRCode(content, QRCODE_PIC_SIZE, qrCodeCallBack);
    }

    public static void createQRCode(final String content, int size,
                                    final QRCodeCallBack qrCodeCallBack) {
        createQRCode(content, size, Color.BLACK, qrCodeCallBack);
    }

    /**
     * Adds a logo but keeps the default 150 px size and black-on-white colors.
     */
    public static void createQRCode(final String content, Bitmap bitmap,
                                    final QRCodeCallBack qrCodeCallBack) {
        createQRCode(content, QRCODE_PIC_SIZE, bitmap, qrCodeCallBack);
    }

    public static void createQRCode(final String content, int size,
                                    Bitmap bitmap, final QRCodeCallBack qrCodeCallBack) {
        createQRCode(content, size, Color.BLACK, Color.WHITE, bitmap,
                qrCodeCallBack);
    }

    public static void createQRCode(final String content, int size, int color,
                                    final QRCodeCallBack qrCodeCallBack) {
        createQRCode(content, size, color, Color.WHITE, qrCodeCallBack);
    }

    public static void createQRCode(final String content, int size, int color,
                                    int bgColor, final QRCodeCallBack qrCodeCallBack) {
        // A null logo asks the encoder for a plain code with nothing drawn over it.
        createQRCode(content, size, color, bgColor, null, qrCodeCallBack);
    }

    /**
     * The colors are ARGB ints and the size is in pixels. The call returns at once, and the
     * callback fires later on the main thread.
     */
    public static void createQRCode(final String content, final int size,
                                    final int color, final int bgColor, final Bitmap bitmap,
                                    final QRCodeCallBack qrCodeCallBack) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // This runs on an io thread. The encoded image is the single item emitted, and the
                // logo passed here is the enclosing method's parameter.
                emitter.onNext(QRCodeEncoder.syncEncodeQRCode(content, size, color, bgColor, bitmap));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Inside accept, bitmap is the encoded QR image, which shadows the logo
                        // parameter of the enclosing method.
                        if (bitmap != null) {
                            qrCodeCallBack.qrCodeSuc(bitmap);
                        } else {
                            qrCodeCallBack.qrCodeErr();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // 编码失败时返回 null,会以错误形式到达这里
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is dropped, so the caller gets only a failure signal with
                        // no cause.
                        qrCodeCallBack.qrCodeErr();
                    }
                });

    }

    /**
     * 生成圆角二维码
     *
     * @param content
     * @param roundPixel
     * @param qrCodeCallBack
     */
    public static void createCornerQRCode(final String content, int roundPixel,
                                          final QRCodeCallBack qrCodeCallBack) {

        // Uses the 150 px default; roundPixel is the corner radius in pixels of the output image.
        createCornerQRCode(content, QRCODE_PIC_SIZE, roundPixel, qrCodeCallBack);
    }

    /**
     * 生成圆角二维码
     *
     * @param content
     * @param roundPixel
     * @param bitmap
     * @param qrCodeCallBack
     */
    public static void createCornerQRCode(final String content, int roundPixel,
                                          Bitmap bitmap, final QRCodeCallBack qrCodeCallBack) {

        createCornerQRCode(content, QRCODE_PIC_SIZE, roundPixel, bitmap, qrCodeCallBack);
    }

    /**
     * 圆角二维码
     *
     * @param content
     * @param size
     * @param roundPixel
     * @param bitmap
     * @param qrCodeCallBack
     */
    public static void createCornerQRCode(final String content, int size, int roundPixel,
                                          Bitmap bitmap, final QRCodeCallBack qrCodeCallBack) {

        // Fills in black dots on a white background.
        createCornerQRCode(content, size, roundPixel, Color.BLACK, Color.WHITE, bitmap, qrCodeCallBack);

    }

    /**
     * 圆角二维码
     *
     * @param content
     * @param size
     * @param roundPixel
     * @param qrCodeCallBack
     */
    public static void createCornerQRCode(final String content, int size, int roundPixel, final QRCodeCallBack qrCodeCallBack) {

        createCornerQRCode(content, size, roundPixel, Color.BLACK, qrCodeCallBack);

    }

    /**
     * 圆角二维码
     *
     * @param content
     * @param size
     * @param roundPixel
     * @param color
     * @param qrCodeCallBack
     */
    public static void createCornerQRCode(final String content, int size, int roundPixel, int color,
                                          final QRCodeCallBack qrCodeCallBack) {

        createCornerQRCode(content, size, roundPixel, color, Color.WHITE, qrCodeCallBack);

    }

    /**
     * 圆角二维码
     *
     * @param content
     * @param size
     * @param roundPixel
     * @param color
     * @param bgColor
     * @param qrCodeCallBack
     */
    public static void createCornerQRCode(final String content, int size, int roundPixel, int color,
                                          int bgColor, final QRCodeCallBack qrCodeCallBack) {

        // Passes a null logo, so no image is placed in the code.
        createCornerQRCode(content, size, roundPixel, color, bgColor, null, qrCodeCallBack);

    }

    /**
     * 圆角二维码
     *
     * @param content        内容
     * @param size           大小
     * @param roundPixel     圆角大小
     * @param color          数据点颜色
     * @param bgColor        背景颜色
     * @param bitmap         logo图
     * @param qrCodeCallBack 回调
     */
    public static void createCornerQRCode(final String content, final int size, final int roundPixel, final int color,
                                          final int bgColor, final Bitmap bitmap, final QRCodeCallBack qrCodeCallBack) {

        // Uses the same pipeline as createQRCode; only the success path differs, rounding the
        // corners first.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                emitter.onNext(QRCodeEncoder.syncEncodeQRCode(content, size, color, bgColor, bitmap));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            // Rounding happens here, after observeOn, so it runs on the main
                            // thread rather than the io thread.
                            qrCodeCallBack.qrCodeSuc(roundBitmap(bitmap, roundPixel));
                        } else {
                            qrCodeCallBack.qrCodeErr();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // 编码失败时返回 null,会以错误形式到达这里
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        qrCodeCallBack.qrCodeErr();
                    }
                });
    }

    /**
     * 把二维码圆角化
     *
     * @param bitmap 参数图
     * @param pixel  大小
     * @return output
     */
    private static Bitmap roundBitmap(Bitmap bitmap, float pixel) {
        // The output has the same dimensions as the input. ARGB_4444 provides the alpha channel
        // that lets the corners become transparent, though each channel is stored with only 4
        // bits.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        // Clears the canvas to fully transparent, so anything outside the mask stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        // Draws the mask with the default opaque paint, using the same radius on both axes. For
        // example, a 150×150 image with pixel 20 gets four quarter-circle corners of radius 20 px.
        canvas.drawRoundRect(rectF, pixel, pixel, paint);
        // SRC_IN keeps source pixels only where the mask already has alpha. The mask therefore has
        // to be drawn first; in the reverse order the source would be drawn with no mask beneath
        // it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Using rect as both source and destination copies the image 1:1, with no scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // The input bitmap is not modified; the caller receives this new bitmap.
        return output;
    }
}
