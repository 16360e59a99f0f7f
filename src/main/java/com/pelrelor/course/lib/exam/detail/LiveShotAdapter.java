/*
 * Binds each live shot to an item_live_shot row. The image loads with 4 dp rounded corners and a
 * default drawable, the name shows the album description, and the count line embeds the image
 * count.
 */
package com.pelrelor.course.lib.exam.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.R;

public class LiveShotAdapter extends BaseQuickAdapter<LiveShotBean, BaseViewHolder> {
    public LiveShotAdapter() {
        super(R.layout.item_live_shot);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveShotBean item) {
        ImageLoadUtils.getInstance().loadCornerImage(item.getImageUrl(), R.drawable.xt_class_defalult, ScreenUtils.dp2px(4.0F),
                helper.getView(R.id.iv));
        helper.setText(R.id.tvName, item.getAlbumDesc());
        // For an image count of 12, the text reads 共12张地图.
        helper.setText(R.id.tvCount, "共" + item.getImageCount() + "张地图");
    }
}
