/*
 * Keeps a list of up to six image paths plus one trailing null entry, which shows as the "add"
 * tile while fewer than six images are held. Tapping that tile checks permissions, then opens the
 * Matisse picker for the remaining slots. The result comes back to the activity under
 * REQUEST_CODE_CHOOSE. Both addNewImgs and the delete handler restore the placeholder the same
 * way: drop nulls, then append one only if fewer than MAX_IMG_NUM entries remain.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.content.pm.ActivityInfo;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Collection;

public class AddImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private FragmentActivity mActivity;

    public AddImgAdapter(FragmentActivity activity) {
        super(R.layout.item_add_img);
        this.mActivity =activity;
        // trailing null item is the "add image" placeholder
        mData.add(null);
    }

    /**
     * Request code handed to forResult; the activity must match it when reading the picker result.
     */
    public final int  REQUEST_CODE_CHOOSE=10000;
    public final int  MAX_IMG_NUM=6;
    public void addNewImgs(Collection<? extends String> newImgs){
        mData.addAll(newImgs);
        while (mData.remove(null));
        if (mData.size()<MAX_IMG_NUM){
            mData.add(null);
        }
        notifyDataSetChanged();
    }


    @Override
    protected void convert( BaseViewHolder helper, String item) {
        if (item!=null){
            helper.setGone(R.id.ivDelete,true);
            ImageLoadUtils.getInstance().loadCornerSizeImage(item, R.drawable.background_color_f6f6f6_radius_6, ScreenUtils.dp2px(10), ScreenUtils.dp2px(64), ScreenUtils.dp2px(64)
                    ,helper.getView(R.id.ivQa));
        }else {
            helper.setGone(R.id.ivDelete,false);
            helper.setImageResource(R.id.ivQa,R.drawable.xt_common_img_add);
        }
        helper.getView(R.id.ivQa).setOnClickListener(v -> {
            // Only the placeholder tile reacts here; taps on real images do nothing.
            if (item==null){
                PermissionUtil permissionUtil = new PermissionUtil(mActivity);
                if (permissionUtil.isNotHavePermision(102)){
                    String permissionMsg = "拍照需要访问您的相机权限，以及访问拍照后读取照片所需的存储权限。";
                    permissionUtil.showPermissionDialog(permissionMsg, 102);
                    return;
                }
                // The limit subtracts the image count (size minus the placeholder); e.g. [a, b,
                // null] has size 3, so 6 - 2 = 4 more may be picked. Capture uses the package name
                // plus ".fileprovider" as FileProvider authority.
                Matisse.from(mActivity)
                        .choose(MimeType.ofImage())
                        .countable(false)
                        .maxSelectable(MAX_IMG_NUM-(mData.size()-1))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .showPreview(false)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true,mContext.getPackageName()+".fileprovider"))
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        });
        helper.getView(R.id.ivDelete).setOnClickListener(v -> {
            if (item!=null){
                // remove(item) drops the first equal path, so with duplicate paths the earliest
                // copy goes. E.g. six images, delete one: five remain and a null is appended.
                mData.remove(item);
                mData.remove(null);
                if (mData.size()<MAX_IMG_NUM){
                    mData.add(null);
                }
                notifyDataSetChanged();
            }
        });

    }
}
