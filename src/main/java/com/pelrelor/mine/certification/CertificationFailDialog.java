/*
 * Shows a failure message dialog that closes itself after about three seconds. The text is stored
 * in the constructor and bound in onCreate, and the close icon and the positive button dismiss at
 * once. show sizes the window, then starts a countdown that rewrites the button label each second
 * and dismisses when it finishes. dismiss cancels the timer, so a manual close stops any further
 * ticks.
 */
package com.pelrelor.mine.certification;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.mine.R;

public class CertificationFailDialog extends Dialog {

  private Context mContext;
  private String mContent;
  CountDownTimer mCountDownTimer;
  private AppCompatImageView ivClose;

  private AppCompatTextView tvPositive;
  private AppCompatTextView tvContent;

  public CertificationFailDialog(Context context, String content) {
    super(context, R.style.CommonDialog);
    mContext = context;
    mContent = content;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_certification_fail);
    initView();
  }

  private void initView() {
    ivClose = findViewById(R.id.ivClose);
    tvPositive = findViewById(R.id.tvPositive);
    tvContent = findViewById(R.id.tvContent);
    tvContent.setText(mContent);
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    tvPositive.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }


  @Override
  public void show() {
    super.show();
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.width = ScreenUtils.getScreenWidthPixels() - ScreenUtils.dp2px(60);
    layoutParams.height = ScreenUtils.dp2px(
        265);
    getWindow().setAttributes(layoutParams);
    // Runs for 3000ms with a 1000ms interval. The first tick arrives with just under 3000ms left,
    // so 2 + 1 shows 3, and the label counts down from there.
    mCountDownTimer = new CountDownTimer(3000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        if (tvPositive != null)
          tvPositive.setText("关闭(" + ((millisUntilFinished / 1000) + 1) + ")");
      }

      @Override
      public void onFinish() {
        //计时完自动关闭
        dismiss();
      }
    };
    mCountDownTimer.start();
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // The timer is null if show was never called. Cancelling it stops onTick and onFinish from
    // running after the dialog is gone.
    if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
    }
  }

}
