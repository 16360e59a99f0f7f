package com.pelrelor.mine.qa;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.mine.R;
import com.pelrelor.mine.qa.detail.QaDetailActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Collection;

/**
 * List adapter for up to five question images, where a null entry is the add-image tile kept at
 * the end while there is room. addNewImgs merges new paths, moves the placeholder back to the end
 * and, in a QaDetailActivity, resizes its pager by entry count. convert shows either an image with
 * a delete icon or the add tile. Tapping the add tile checks permission 102 and then opens the
 * Matisse picker for the remaining quota under REQUEST_CODE_CHOOSE.
 */
public class QaAddImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final int REQUEST_CODE_CHOOSE=10000;

    public final int MAX_IMG_NUM = 5;

    public QaAddImgAdapter() {
        super(R.layout.item_qa_add_img);
        // trailing null entry is the "add image" placeholder
        mData.add(null);
    }

    public void addNewImgs(Collection<? extends String> collection){
        mData.addAll(collection);
        while ((mData.remove(null)));

        // The count above, [a, b, c], has size 3, so the result is [a, b, c, null]. At five images
        // no tile is added and the add tile disappears.
        if (mData.size() < MAX_IMG_NUM){
            mData.add(null);
        }

        if (mContext instanceof QaDetailActivity){
            // The count includes the placeholder: three or fewer entries get the smaller pager
            // height, more get the larger.
            if (mData.size() <= 3){
                ((QaDetailActivity)mContext).refreshVpQa(ScreenUtils.dp2px(431));
            }else {
                ((QaDetailActivity)mContext).refreshVpQa(ScreenUtils.dp2px(529));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder , String item) {
        if (item != null) {
            // setGone(id, true) makes the delete icon visible for real images and hides it on the
            // add tile.
            holder.setGone(R.id.ivDelete, true);
            ImageLoadUtils.getInstance().loadCornerSizeImage(item, R.drawable.user_color_e8e8e8_radius_8_bg,ScreenUtils.dp2px(8),ScreenUtils.dp2px(90), ScreenUtils.dp2px(90),  holder.getView(R.id.ivQa));
        } else {
            holder.setGone(R.id.ivDelete, false);
            holder.setImageResource(R.id.ivQa,R.drawable.xt_user_add_img);
        }

        // The listener is set again on each bind and captures that bind's item, so only the add
        // tile opens the picker.
        holder.getView(R.id.ivQa).setOnClickListener(view -> {
            if (item == null){
                PermissionUtil permissionUtil = new PermissionUtil((BaseActivity) mContext);
                // When the check for 102 reports a missing permission, a dialog explaining it
                // appears instead of the picker.
                if (permissionUtil.isNotHavePermision(102)){
                    permissionUtil.showPermissionDialog("拍照需要访问您的相机权限，以及访问拍照后读取照片所需的存储权限。",102);
                }else{
                    // The quota subtracts the images already present; for [a, b, null], 5 - (3 -
                    // 1) = 3 more. This relies on the placeholder, which exists whenever the tile
                    // can be tapped.
                    Matisse.from((Activity) mContext)
                            .choose(MimeType.ofImage())
                            .countable(false)
                            .maxSelectable(MAX_IMG_NUM-(mData.size()-1))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .showPreview(false)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, mContext.getPackageName() + ".fileprovider"))
                            .forResult(REQUEST_CODE_CHOOSE);
                }
            }
        });

        holder.getView(R.id.ivDelete).setOnClickListener(view -> {
            if (item != null){
                // Removes the first equal string, so a duplicated path is removed one copy at a
                // time.
                mData.remove(item);
                // Removing the placeholder and adding it again keeps it last: deleting c from [a,
                // b, c, d, e] gives [a, b, d, e], then [a, b, d, e, null].
                mData.remove(null);
                if (mData.size() < MAX_IMG_NUM){
                    mData.add(null);
                }
                notifyDataSetChanged();

                // Only a count of exactly 3 after a delete shrinks the pager, as when four entries
                // become three. Other counts keep the current height.
                if (mData.size() == 3){
                    if (mContext instanceof QaDetailActivity){
                        ((QaDetailActivity)mContext).refreshVpQa(ScreenUtils.dp2px(431));
                    }
                }
            }
        });
    }
}
