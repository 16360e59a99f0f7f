/*
 * Receives the outcome of asynchronous QR code generation: either the finished bitmap or a bare
 * failure signal.
 */
package com.pelrelor.common.ui.lib.util.qrcode;

import android.graphics.Bitmap;

public interface QRCodeCallBack {

    void qrCodeSuc(Bitmap bitmap);

    void qrCodeErr();
}
