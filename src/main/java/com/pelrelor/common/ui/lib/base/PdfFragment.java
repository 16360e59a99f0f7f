/*
 * Shows a PDF in a fragment, either downloaded from a URL or opened from a local path, both passed
 * in the fragment arguments. initData first checks the storage permission with code 103. When the
 * permission is already held it shows the PDF directly; otherwise it shows a request dialog and
 * waits for allowPermission to call showPdf. Downloaded files are stored under a name taken from
 * the URL's MD5, so the same URL always maps to the same file name.
 */
package com.pelrelor.common.ui.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.R2;
import com.pelrelor.common.ui.lib.http.download.DownloadListener;
import com.pelrelor.common.ui.lib.http.download.DownloadManager;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.util.MD5Utils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;

import java.io.File;

public class PdfFragment extends BaseNoRefreshFragment implements PermissionUtil.PermissionListener {
    @BindView(R2.id.pdfView)
    PDFView pdfView;
    @BindView(R2.id.llPdfBottom)
    LinearLayout llPdfBottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_pdf, inflater);
    }

    @Override
    public void initData() {
        // Code 103 is passed both to the check and to the dialog, so both must keep using the same
        // value.
        PermissionUtil mPermissionUtil = new PermissionUtil(getActivity());
        if(mPermissionUtil.isNotHavePermision(103)){
            mPermissionUtil.setPermissionListener(this);
            mPermissionUtil.showPermissionDialog("图片分享、文件下载需要存储权限，该功能需要申请您的存储权限才可使用。", 103);
        }else{
            showPdf();
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    protected void showPdf() {
        Bundle bundle = getArguments();
        // getArguments must have been set when the fragment was created; with no arguments,
        // getString is called on null here.
        String pdfUrl = bundle.getString("pdfUrl");
        String pdfPath = bundle.getString("pdfPath");

        // When both keys are present, the URL is used and pdfPath is ignored. When neither is
        // present, nothing is shown.
        if (!StringUtils.isNullOrEmpty(pdfUrl)) {
            showPdfByUrl(pdfUrl);
        } else if (!StringUtils.isNullOrEmpty(pdfPath)) {
            showPdfByPath(pdfPath);
        }
    }



    protected void showPdfByUrl(String fileUrl) {
        // The file name is the URL's MD5 plus ".pdf", placed in FileUtils.publicContractDir, so
        // any file stored under a given URL is always saved under the same name.
        DownloadManager.getInstance().download(getActivity(), fileUrl, FileUtils.publicContractDir, MD5Utils.getMd5(fileUrl) + ".pdf",
                new DownloadListener() {

                    @Override
                    public void onStartDownload(TextView textView) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onProgress(long currentLength, long totalLength, TextView textView) {

                    }

                    @Override
                    public void onCancelDownload(TextView textView) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFinishDownload(String savePath, TextView textView) {
                        dismissLoadingDialog();
                        File file = new File(savePath);
                        pdfView.fromFile(file)
                                .enableSwipe(true) // 默认情况下阅读器可以滑动
                                .swipeHorizontal(false)
                                .enableDoubletap(true) // 是否允许双击，如果允许双击，当点击一次时，会放大或者缩小图像
                                .defaultPage(0) // 设置默认显示第一页
                                .enableAnnotationRendering(true) // 是否允许文本注释显示在页面下
                                .password(null) // 设置pdf文档密码
                                .scrollHandle(null)
                                .enableAntialiasing(false)
                                .spacing(ScreenUtils.dp2px(1.0F))
                                .load();
                    }

                    @Override
                    public void onPauseDownload(TextView textView) {

                    }

                    @Override
                    public void onFail(String errMsg, TextView textView) {
                        dismissLoadingDialog();
                        showMessage(errMsg);
                    }
                });
    }

    protected void showPdfByPath(String path) {
        File file = new File(path);
        pdfView.fromFile(file)
                .enableSwipe(true) // 默认情况下阅读器可以滑动
                .swipeHorizontal(false)
                .enableDoubletap(true) // 是否允许双击，如果允许双击，当点击一次时，会放大或者缩小图像
                .defaultPage(0) // 设置默认显示第一页
                .enableAnnotationRendering(true) // 是否允许文本注释显示在页面下
                .password(null) // 设置pdf文档密码
                .scrollHandle(null)
                .enableAntialiasing(false)
                .spacing(ScreenUtils.dp2px(1.0F))
                .load();
    }

    @Override
    public void allowPermission() {
        showPdf();
    }

    @Override
    public void refusePermission() {

    }

    /**
     * visibile takes a View visibility constant such as View.GONE, and must be called after the
     * views are bound.
     */
    public void setVisiblePdfBottom(int visibile) {
        llPdfBottom.setVisibility(visibile);
    }
}
