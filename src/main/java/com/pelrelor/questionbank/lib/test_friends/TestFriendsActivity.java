/*
 * The screen loads an image from a URL-like value stored under a preference key into the QR view.
 * It then draws the share layout into a bitmap and gives that bitmap to ShareUtils. onCreate sets
 * the layout and initData builds the ShareUtils instance. Each resume posts the capture 200 ms
 * later, and if that attempt throws, retries once after 500 ms more. Once one attempt succeeds,
 * the mShareStarted flag makes later resumes return at once.
 */
package com.pelrelor.questionbank.lib.test_friends;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;

/**
 * Shows the stored QR code and shares a snapshot of the share layout on resume, until one share has started.
 */
public class TestFriendsActivity extends BaseActivity<TestFriendsPresenter> implements ITestFriendsView {

    @BindView(R2.id.ivQrCode)
    ImageView ivQrCode;

    @BindView(R2.id.llTestFriendsShare)
    LinearLayout llTestFriendsShare;

    private ShareUtils mShareUtils;

    /**
     * Set only after shareBitmap returns without throwing. If both attempts fail it stays false,
     * and the next onResume tries the whole sequence again.
     */
    private boolean mShareStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_test_friends);
    }

    @Override
    public void initData() {

        setTitle("考一考朋友");

        // The delayed task in onResume dereferences this field, so it has to be assigned before
        // that task runs.
        mShareUtils = new ShareUtils(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mShareStarted) {
            return;
        }

        // Posting through the view defers the capture until after layout has run. Without the
        // delay, getWidth or getHeight can be 0, and Bitmap.createBitmap throws
        // IllegalArgumentException for a zero dimension; that exception sends control to the retry
        // below.
        ivQrCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取存储二维码的值
                    String qr_code_value = SPUtils.getInstance().getString("key_update_qrcode");
                    ImageLoadUtils.getInstance().loadCornerImage(qr_code_value, 0, 0, ivQrCode);
                    mShareUtils.shareBitmap(loadBitmapFromView());
                    mShareStarted = true;
                } catch (Exception e) {
                    // Second and last attempt, 500 ms later. Any exception from it is swallowed,
                    // leaving mShareStarted false.
                    ivQrCode.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //获取存储二维码的值
                                String qr_code_value = SPUtils.getInstance().getString("key_update_qrcode");
                                ImageLoadUtils.getInstance().loadCornerImage(qr_code_value, 0, 0, ivQrCode);
                                mShareUtils.shareBitmap(loadBitmapFromView());
                                mShareStarted = true;
                            } catch (Exception e1) {

                            }
                        }
                    }, 500);
                }
            }
        }, 200);
    }

    @Override
    protected TestFriendsPresenter initPresenter() {
        return new TestFriendsPresenter(this);
    }

    /**
     * Snapshots the share layout at its current measured size. For example, a 600×800 layout gives
     * an ARGB_8888 bitmap of 600×800×4 = 1,920,000 bytes.
     */
    private Bitmap loadBitmapFromView() {
        int w = llTestFriendsShare.getWidth();
        int h = llTestFriendsShare.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Laying the view out at the origin makes draw paint its content from the bitmap's
        // top-left corner.
        llTestFriendsShare.layout(0, 0, w, h);
        llTestFriendsShare.draw(c);
        return bitmap;
    }
}
