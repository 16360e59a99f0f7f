/*
 * Binds each top-level audio directory of a course outline to one list row. A directory with
 * children shows its name as a header above a nested list driven by
 * SystemOutlineAudioSecondLevelAdapter. A leaf shows a title row whose colour and icon depend on
 * isAudition. Only a leaf with isAudition equal to 1 gets a listen button, and its
 * FirstLevelPlayClickListener calls back into goToPlay, which opens the voice player route with
 * the item's first resource.
 */
package com.pelrelor.course.lib.detail.outline.audio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.AudioDirectoryBean;
import com.pelrelor.course.lib.bean.AudioResourceBean;

import java.util.List;

public class SystemOutlineAudioFirstLevelAdapter extends BaseQuickAdapter<AudioDirectoryBean, BaseViewHolder> {

    public SystemOutlineAudioFirstLevelAdapter(@Nullable List<AudioDirectoryBean> data) {
        super(R.layout.item_course_detail_outline_first_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AudioDirectoryBean item) {
        List<AudioDirectoryBean> directoryBeanList = item.directoryList;
        RecyclerView recyclerView = helper.getView(R.id.rvDirSource);
        // A null list and an empty list are treated alike; for example, a directoryList of size 0
        // takes the leaf branch.
        if (directoryBeanList != null && directoryBeanList.size() != 0) {
            // setGone with true makes a view visible and with false makes it gone, so this shows
            // the header and nested list and hides the leaf row.
            helper.setGone(R.id.tvLevelTwoDirName, true);
            helper.setGone(R.id.rvDirSource, true);
            helper.setGone(R.id.ll_video, false);
            // Every space is stripped from the name, and a null directoryName would throw here.
            helper.setText(R.id.tvLevelTwoDirName, item.directoryName.replace(" ", ""));
            // A new child adapter and layout manager are made on each bind, so a recycled row
            // always shows the current item's children.
            SystemOutlineAudioSecondLevelAdapter adapter = new SystemOutlineAudioSecondLevelAdapter(directoryBeanList);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            helper.setGone(R.id.tvLevelTwoDirName, false);
            helper.setGone(R.id.rvDirSource, false);
            helper.setGone(R.id.ll_video, true);
            helper.setText(R.id.tvThirdTitle, item.directoryName.replace(" ", ""));
            // Any value other than 1 gives the light title, the lock icon and no visible listen
            // button.
            if (item.isAudition == 1) {
                helper.setTextColor(R.id.tvThirdTitle, mContext.getResources().getColor(R.color.common_color_dark));
                helper.setImageResource(R.id.ivVideoTag, R.drawable.xtqb_class_video);
                helper.setVisible(R.id.tvListen, true);
                helper.getView(R.id.tvListen).setOnClickListener(new FirstLevelPlayClickListener(SystemOutlineAudioFirstLevelAdapter.this, item));
            } else {
                helper.setVisible(R.id.tvListen, false);
                helper.setTextColor(R.id.tvThirdTitle, mContext.getResources().getColor(R.color.common_color_light));
                helper.setImageResource(R.id.ivVideoTag, R.drawable.xtqb_class_lock);
            }
        }
    }

    final void goToPlay(@NonNull AudioDirectoryBean item) {
        List<AudioResourceBean> resourceList = item.resourceList;
        // Only the first resource is played; a null list, an empty list or a null first element
        // each end in the same info toast instead of navigation.
        if (resourceList != null && resourceList.size() > 0) {
            AudioResourceBean bean =  resourceList.get(0);
            if (bean != null) {
                ARouter.getInstance().build("/course/voice_player")
                        .withString("resourceUrl", bean.resourceUrl)
                        .withString("resourceName", bean.resourceName)
                        .navigation();
            } else {
                Toasty.info(mContext, "没有播放资源").show();
            }
        } else {
            Toasty.info(mContext, "没有播放资源").show();
        }
    }
}
