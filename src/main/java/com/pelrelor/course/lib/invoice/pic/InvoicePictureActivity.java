/*
 * Shows an electronic invoice PDF whose address arrives in imgUrl, rendering its first page as a
 * bitmap into imgInvoice. On each resume it looks for a local copy, named by the MD5 of the
 * address, in FileUtils.publicInvoiceDir. A copy found there is rendered at once and switches the
 * tvSave label to the open-file text; otherwise DownloadManager fetches the file to that same path
 * and renders it when done. The label text doubles as state: onSaveClicked opens the file when the
 * label shows the open text, and otherwise only flips the label once the file exists.
 */
package com.pelrelor.course.lib.invoice.pic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.download.DownloadListener;
import com.pelrelor.common.ui.lib.http.download.DownloadManager;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.MD5Utils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 电子发票图
 */
public class InvoicePictureActivity extends BaseActivity implements InvoicePictureView {
  /**
   * Bound by id through InvoicePictureActivity_ViewBinding; imgUrl is filled from the "url" Intent
   * extra by the ARouter injector.
   */
  @BindView(2131427727) ImageView imgInvoice;
  @BindView(2131429107) TextView tvSave;
  @Autowired(name = "url") String imgUrl;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayoutView(R.layout.activity_invoice_picture);
    setTitle("电子发票");
  }

  @Override public void initData() {
  }

  @Override protected void onResume() {
    super.onResume();

    // The file name is the MD5 of imgUrl plus .pdf, so one address maps to one local file, and a
    // finished download is found on the next resume.
    File file = new File(FileUtils.publicInvoiceDir + MD5Utils.getMd5(imgUrl) +".pdf");
    if(file.exists()){
      tvSave.setText("打开发票文件");

      List<Bitmap> list = pdfToBitmap(file);
      // pdfToBitmap returns an empty list when rendering fails or the API level is below 21, so
      // the image is set only when a page was actually rendered.
      if(list.size() > 0){
        imgInvoice.setImageBitmap(list.get(0));
      }

    } else {
      // The download targets the same directory and name checked above. Only onFinishDownload
      // acts; the other callbacks ignore start, progress, pause, cancel and failure.
      DownloadManager.getInstance()
          .download(this, imgUrl, FileUtils.publicInvoiceDir, MD5Utils.getMd5(imgUrl) + ".pdf", new DownloadListener() {
        @Override public void onCancelDownload(TextView tv) {

        }

        // Renders the fresh file but leaves the tvSave label unchanged; the label switches on the
        // next resume or on a tap handled by onSaveClicked.
        @Override public void onFinishDownload(String path, TextView tv) {
          List<Bitmap> list = pdfToBitmap(new File(path));
          if(list.size() > 0){
            imgInvoice.setImageBitmap(list.get(0));
          }
        }

        @Override public void onPauseDownload(TextView tv) {

        }

        @Override public void onStartDownload(TextView tv) {

        }

        @Override public void onFail(String errorInfo, TextView t) {

        }

        @Override public void onProgress(long current, long total, TextView t) {

        }
      });
    }

  }

  @Override protected BasePresenter initPresenter() {
    return null;
  }

  /**
   * With the open label showing, the file is handed to FileUtils.openFile. Otherwise, a tap after
   * the download has landed switches the label and shows a download-complete toast, and a tap
   * before the file exists does nothing.
   */
  @OnClick(2131429107) public void onSaveClicked(View view) {
    File file = new File(FileUtils.publicInvoiceDir + MD5Utils.getMd5(imgUrl) +".pdf");
    if("打开发票文件".equals(tvSave.getText().toString())){
      FileUtils.openFile(this, file.getPath());

    } else if(file.exists()){
      tvSave.setText("打开发票文件");
      Toasty.info(this, "下载完成").show();
    }
  }


  /**
   * pdf解析成bitmap
   */
  private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {
    ArrayList<Bitmap> bitmaps = new ArrayList<>();
    ParcelFileDescriptor fileDescriptor = null;
    PdfRenderer pdfRenderer = null;
    PdfRenderer.Page page = null;
    try {
      // Below API 21 the body is skipped, and the empty list is returned.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        //PdfRenderer 是Android5.0(LOLLIPOP)（API 21）加入的
        //需要API Level >= 21才能使用PdfRenderer
        fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
        pdfRenderer = new PdfRenderer(fileDescriptor);

        final int pageCount = pdfRenderer.getPageCount();
        LogUtils.e("InvoicePictureActivity", "图片de 张数： "+pageCount);
        // A PDF with zero pages runs no iteration and yields an empty list.
        for (int i = 0; i < Math.min(pageCount, 1); i++) {
          page = pdfRenderer.openPage(i);
          // The scale is densityDpi / 72 in integer division, treating page size as points of 1/72
          // inch. At 480 dpi the factor is 6, so a 595 by 842 page becomes 3570 by 5052 pixels; at
          // 420 dpi the factor truncates to 5.
          int width = page.getWidth()*(getResources().getDisplayMetrics().densityDpi / 72);
          int height = page.getHeight()*(getResources().getDisplayMetrics().densityDpi / 72);
          // ARGB_8888 uses 4 bytes per pixel, so only the first page, the one shown, is rendered.
          Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(bitmap);
          // The bitmap is filled white before rendering, so transparent areas of the page show as
          // white.
          canvas.drawColor(Color.WHITE);
          canvas.drawBitmap(bitmap, 0, 0, null);

          page.render(bitmap, new Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
          bitmaps.add(bitmap);
          // close the page
          page.close();
          // Nulling page and pdfRenderer after closing them keeps the finally block from closing
          // them a second time.
          page = null;
        }

        // close the renderer
        pdfRenderer.close();
        pdfRenderer = null;

      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Releases what an exception left open: a page that was open when rendering threw, the
      // renderer, or, when no renderer remains, the descriptor. Errors are only printed, so the
      // caller gets whatever bitmaps were added before the failure.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        if (page != null) {
          page.close();
        }
        if (pdfRenderer != null) {
          pdfRenderer.close();
        } else if (fileDescriptor != null) {
          try {
            fileDescriptor.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
    return bitmaps;
  }

}
