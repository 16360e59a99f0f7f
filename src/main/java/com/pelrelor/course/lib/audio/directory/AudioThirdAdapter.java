/*
 * Renders one row of a nested audio course directory. An entry with child entries becomes a
 * labelled group that holds another instance of the same adapter, and an entry without children
 * becomes a tappable resource row. The directory code given at construction is passed down to
 * every nested adapter, so the leaf that matches it is highlighted in the theme colour at any
 * depth. Tapping a leaf posts an UpdateCodeEvent carrying that leaf on the default EventBus, or
 * shows a toast when the leaf has no resource list.
 */
package com.pelrelor.course.lib.audio.directory;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.AudioDirectoryBean;
import com.pelrelor.course.lib.bus.UpdateCodeEvent;

import org.greenrobot.eventbus.EventBus;

public class AudioThirdAdapter extends BaseQuickAdapter<AudioDirectoryBean, BaseViewHolder> {
    /**
     * Code of the currently selected leaf; each leaf's directoryCode is compared against it to
     * pick the text colour, and it is copied unchanged into child adapters.
     */
    private String mDirectoryCode;

    public AudioThirdAdapter(String directoryCode) {
        super(R.layout.item_category_audio_third);
        mDirectoryCode = directoryCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioDirectoryBean item) {
        // A null or empty child list makes the item a leaf; only a non-empty list produces a group
        // row. Each branch sets the visibility of both llDir and llSource, because a recycled
        // holder may still show the other layout.
        if (item.directoryList != null && item.directoryList.size() > 0) {
            helper.getView(R.id.llDir).setVisibility(View.VISIBLE);
            helper.getView(R.id.llSource).setVisibility(View.GONE);
            helper.setText(R.id.tvDirName, item.directoryName);

            RecyclerView rvLevel = helper.getView(R.id.rvLevel);
            rvLevel.setVisibility(View.VISIBLE);
            rvLevel.setLayoutManager(new LinearLayoutManager(mContext));
            // A new adapter and layout manager are created on every bind, so rebinding a group
            // rebuilds its whole subtree; the recursion stops at entries whose child list is null
            // or empty.
            AudioThirdAdapter adapter = new AudioThirdAdapter(mDirectoryCode);
            rvLevel.setAdapter(adapter);
            adapter.replaceData(item.directoryList);
        } else {
            helper.getView(R.id.llDir).setVisibility(View.GONE);
            helper.getView(R.id.llSource).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvSourceContent, item.directoryName);
            if (item.directoryCode.equals(mDirectoryCode)) {
                helper.setTextColor(R.id.tvSourceContent, mContext.getResources().getColor(R.color.common_theme));
            } else {
                helper.setTextColor(R.id.tvSourceContent, mContext.getResources().getColor(R.color.common_color_dark));
            }
            helper.getView(R.id.llSource).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only null is checked here, so a non-null but empty resource list still posts
                    // the event.
                    if (item.resourceList != null) {
                        EventBus.getDefault().post(new UpdateCodeEvent(item));
                    } else {
                        Toasty.normal(mContext, "暂无资源~").show();
                    }
                }
            });
            //0未学习，1进行中，2已学习
            if (item.studyStatus >= 0) {
                // Style follows studyStatus: 0 uses the theme colour, 1 uses common_color_FF6F30
                // and 2 uses the light colour, each with its own background. A non-negative value
                // outside 0..2 sets only the description text, and a negative value hides the
                // label.
                helper.setVisible(R.id.tvLearnStatus, true);
                helper.setText(R.id.tvLearnStatus, item.studyStatusDesc);
                switch (item.studyStatus) {
                    case 0:
                        helper.setTextColor(R.id.tvLearnStatus, mContext.getResources().getColor(R.color.common_theme));
                        helper.setBackgroundRes(R.id.tvLearnStatus, R.drawable.bg_learn_no_start);
                        break;
                    case 1:
                        helper.setTextColor(R.id.tvLearnStatus, mContext.getResources().getColor(R.color.common_color_FF6F30));
                        helper.setBackgroundRes(R.id.tvLearnStatus, R.drawable.bg_learn_ing);
                        break;
                    case 2:
                        helper.setTextColor(R.id.tvLearnStatus, mContext.getResources().getColor(R.color.common_color_light));
                        helper.setBackgroundRes(R.id.tvLearnStatus, R.drawable.bg_learn_finish);
                        break;
                }
            } else {
                helper.setGone(R.id.tvLearnStatus, false);
            }
        }
    }

}
