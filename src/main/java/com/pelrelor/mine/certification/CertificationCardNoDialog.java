/*
 * Shows a modal confirmation dialog with caller-supplied text, a close icon, a negative button and
 * a positive button. The constructor only stores the context, listener and text, and the views are
 * looked up and bound in onCreate, so the text appears once the dialog is created. The close icon
 * and the negative button just dismiss, while the positive button dismisses and then calls the
 * listener's sureClick. show resizes the window right after the base call.
 */
package com.pelrelor.mine.certification;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.mine.R;

public class CertificationCardNoDialog extends Dialog {

  private  Context mContext;
  private  String mContent;
  ButtonClickListener mButtonClickListener;
  private AppCompatImageView ivClose;
  private AppCompatTextView tvNegative;
  private AppCompatTextView tvPositive;
  private AppCompatTextView tvContent;

  public interface ButtonClickListener {
    void sureClick();
  }

  public CertificationCardNoDialog(Context context, ButtonClickListener btListener,
                                   String content) {
    super(context, R.style.CommonDialog);
    mContext = context;
    mButtonClickListener = btListener;
    mContent = content;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_certification_card_no);
    initView();
  }

  private void initView() {
    ivClose = findViewById(R.id.ivClose);
    tvNegative = findViewById(R.id.tvNegative);
    tvPositive = findViewById(R.id.tvPositive);
    tvContent = findViewById(R.id.tvContent);
    tvContent.setText(mContent);
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    tvNegative.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    tvPositive.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Dismisses before notifying, so the callback runs with the dialog already closing; with a
        // null listener this button acts like the other two.
        dismiss();
        if (mButtonClickListener != null)
          mButtonClickListener.sureClick();
      }
    });
  }

  @Override
  public void show() {
    super.show();
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    // Width is the screen width less 60dp: if dp2px(60) returns 180, a 1080px-wide screen gives
    // 900px. Height is fixed at 290dp whatever the text length.
    layoutParams.width = ScreenUtils.getScreenWidthPixels() - ScreenUtils.dp2px(60);
    layoutParams.height = ScreenUtils.dp2px(290);
    getWindow().setAttributes(layoutParams);
  }
}
