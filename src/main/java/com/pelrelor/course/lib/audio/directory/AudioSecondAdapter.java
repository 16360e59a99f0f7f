/*
 * Binds second-level directory rows in the same way as the top level: a folder row nests an
 * AudioThirdAdapter for its children, and a leaf row shows the resource name, a selection colour
 * and a study status badge. The selected code arrives through the constructor from
 * AudioFirstAdapter and is passed on to each third-level adapter. Taps on a leaf go through
 * AudioSecondSourceClickListener.
 */
package com.pelrelor.course.lib.audio.directory;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.AudioDirectoryBean;

public class AudioSecondAdapter extends BaseQuickAdapter<AudioDirectoryBean, BaseViewHolder> {

    /**
     * Set only in the constructor, so a new selection shows here only after the parent row rebinds
     * and builds a fresh adapter.
     */
    private String mDirectoryCode;

    public AudioSecondAdapter(String directoryCode) {
        super(R.layout.item_category_audio_second);
        mDirectoryCode = directoryCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioDirectoryBean item) {
        // A null or empty directoryList makes the row a leaf; otherwise it becomes a folder with a
        // further nested list.
        if (item.directoryList != null && item.directoryList.size() > 0) {
            helper.getView(R.id.llDir).setVisibility(View.VISIBLE);
            helper.getView(R.id.llSource).setVisibility(View.GONE);

            helper.setText(R.id.tvDirName, item.directoryName);
            RecyclerView secondRecyclerView = helper.getView(R.id.rvLevel);
            secondRecyclerView.setVisibility(View.VISIBLE);
            secondRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Each bind creates a fresh third-level adapter carrying this adapter's selection
            // code, so the highlight travels one level further down.
            AudioThirdAdapter thirdAdapter = new AudioThirdAdapter(mDirectoryCode);
            secondRecyclerView.setAdapter(thirdAdapter);
            thirdAdapter.replaceData(item.directoryList);
        } else {
            helper.getView(R.id.llDir).setVisibility(View.GONE);
            helper.getView(R.id.llSource).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvSourceContent, item.directoryName);
            // Only the leaf whose directoryCode equals the selected code gets the theme colour;
            // every other leaf gets the dark colour.
            if (item.directoryCode.equals(mDirectoryCode)) {
                helper.setTextColor(R.id.tvSourceContent, mContext.getResources().getColor(R.color.common_theme));
            } else {
                helper.setTextColor(R.id.tvSourceContent, mContext.getResources().getColor(R.color.common_color_dark));
            }
            // A new listener per bind ties the click to this row's current item, so recycled views
            // report the right entry.
            helper.getView(R.id.llSource).setOnClickListener(new AudioSecondSourceClickListener(this, item));
            // A negative studyStatus hides the badge; 0, 1 and 2 each choose their own text colour
            // and background, with the label text from studyStatusDesc.
            if (item.studyStatus >= 0) {
                helper.setVisible(R.id.tvLearnStatus, true);
                helper.setText(R.id.tvLearnStatus, item.studyStatusDesc);
                switch (item.studyStatus) {
                    case 0:
                        //未开始学习
                        helper.setTextColor(R.id.tvLearnStatus, mContext.getResources().getColor(R.color.common_theme));
                        helper.setBackgroundRes(R.id.tvLearnStatus, R.drawable.bg_learn_no_start);
                        break;
                    case 1:
                        //学习中
                        helper.setTextColor(R.id.tvLearnStatus, mContext.getResources().getColor(R.color.common_color_FF6F30));
                        helper.setBackgroundRes(R.id.tvLearnStatus, R.drawable.bg_learn_ing);
                        break;
                    case 2:
                        //学习完毕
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
