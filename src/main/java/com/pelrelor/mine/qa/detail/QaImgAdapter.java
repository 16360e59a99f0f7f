/*
 * Binds each string in the list as the image source of ivQa, loaded at 90 by 90 dp with 8 dp
 * corners over a placeholder drawable. It also registers ivQa for item-child clicks, so the host's
 * child click listener receives taps.
 */
package com.pelrelor.mine.qa.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.mine.R;

public class QaImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QaImgAdapter() {
        super(R.layout.item_qa_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoadUtils.getInstance().loadCornerSizeImage(item, R.drawable.user_color_e8e8e8_radius_8_bg, ScreenUtils.dp2px(8), ScreenUtils.dp2px(90),ScreenUtils.dp2px(90), helper.getView(R.id.ivQa));

        helper.addOnClickListener(R.id.ivQa);
    }

}
