/*
 * Splits a flat list of report type items into ViewPager pages of four, each page a horizontal
 * RecyclerView driven by its own StudyReportTypeAdapter. setReportTypeDatas swaps the list and
 * notifies; because getItemPosition returns POSITION_NONE, every page is then torn down and
 * rebuilt. instantiateItem registers each page's adapter in studyReportTypeAdapters and
 * destroyItem unregisters it, so notifyAllStudyReportTypeAdapter redraws only pages that are
 * alive. Page adapters hold the same item objects as datas, so changing an item (such as its
 * checked flag) shows after that redraw.
 */
package com.pelrelor.course.lib.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelrelor.course.lib.R;

import java.util.ArrayList;
import java.util.List;

public class StudyReportPageAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<StudyReportBean.StudyReportTypeBean> datas;

    private final int PAGE_SIZE = 4;
    List<StudyReportTypeAdapter> studyReportTypeAdapters;

    public StudyReportPageAdapter(Context context) {
        studyReportTypeAdapters = new ArrayList<>();
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Ceiling division into pages of PAGE_SIZE: 8 items give 2 pages, 9 items give 9/4 + 1 = 3
        // pages; a null list gives none.
        return datas == null ? 0 : (datas.size() % PAGE_SIZE == 0 ? datas.size() / PAGE_SIZE : datas.size() / PAGE_SIZE + 1);
    }

    public void setReportTypeDatas(List<StudyReportBean.StudyReportTypeBean> datas) {
        this.datas = datas;
        // Old page adapters are dropped here, since notifyDataSetChanged with POSITION_NONE makes
        // the pager recreate every page and register fresh ones.
        studyReportTypeAdapters.clear();
        notifyDataSetChanged();
    }

    public List<StudyReportBean.StudyReportTypeBean> getReportTypeDatas() {
        return datas;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and then added to the container by hand, as PagerAdapter
        // requires the page to be attached here.
        View view = mInflater.inflate(R.layout.item_study_report_page, null);
        container.addView(view);
        RecyclerView rvTypew = view.findViewById(R.id.rvTypew);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTypew.setLayoutManager(linearLayoutManager);
        StudyReportTypeAdapter studyReportTypeAdapter = new StudyReportTypeAdapter();
        rvTypew.setAdapter(studyReportTypeAdapter);
        // Tracked so notifyAllStudyReportTypeAdapter can reach this page; destroyItem removes it
        // again.
        studyReportTypeAdapters.add(studyReportTypeAdapter);
        List<StudyReportBean.StudyReportTypeBean> reportList = new ArrayList<>();
        // Takes the slice for this page; with 9 items, page 2 copies only index 8 and breaks at 9.
        // datas is non-null here because pages exist only when getCount is above zero.
        for (int i = 0; i < PAGE_SIZE; i++) {
            if (position * PAGE_SIZE + i >= datas.size())
                break;
            else
                reportList.add(datas.get(position * PAGE_SIZE + i));
        }
        studyReportTypeAdapter.replaceData(reportList);
        // The context must be a StudyReportActivity, or this cast throws.
        studyReportTypeAdapter.setOnItemClickListener(((StudyReportActivity) mContext).getOnItemClickListener());
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        RecyclerView rvTypew = ((View) object).findViewById(R.id.rvTypew);
        // The RecyclerView's adapter is the same instance added in instantiateItem, so this
        // removes exactly that page's entry.
        studyReportTypeAdapters.remove(rvTypew.getAdapter());
    }

    public void notifyAllStudyReportTypeAdapter() {
        for (StudyReportTypeAdapter studyReportTypeAdapter : studyReportTypeAdapters) {
            studyReportTypeAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages with the new
        // slices.
        return POSITION_NONE;
    }
}
