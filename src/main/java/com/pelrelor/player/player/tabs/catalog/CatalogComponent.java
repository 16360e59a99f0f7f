/*
 * Abstract base view for the course catalog tab. Both constructors inflate a layout into this
 * LinearLayout, find rvCatalog and give it a linear layout manager, so the list exists before
 * subclass code runs. Subclasses supply the behavior: loading the catalog by package code, storing
 * each directory's resource list, switching and advancing sections, directory membership checks,
 * setting the effective end, refreshing adapter selection state and looking up the last local
 * playback progress.
 */
package com.pelrelor.player.player.tabs.catalog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.player.R;
import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;

import java.util.List;

/**
 * 功能: 课程目录界面
 */
public abstract class CatalogComponent extends LinearLayout {
    public RecyclerView rvCatalog;
    public Context     mContext;

    /**
     * Code-only constructor for views built in Java; it does the same setup as the XML constructor
     * below.
     */
    public CatalogComponent(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Two-argument constructor that layout inflation uses when the view is declared in XML; it
     * runs the same initView.
     */
    public CatalogComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true the layout's children become children of this view, so
        // findViewById on the next line resolves rvCatalog.
        LayoutInflater.from(mContext).inflate(R.layout.component_catalog, this, true);
        rvCatalog = (RecyclerView) findViewById(R.id.rvCatalog);
        rvCatalog.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 根据课程code获取目录数据
     *
     * @param packageCode
     */
    public abstract void getCatalogByCourseCode(String packageCode);

    /**
     * 设置当前的 packageCode
     *
     * @param packageCode
     */
    public abstract void setPackageCode(String packageCode);

    /**
     * 切换小节
     */
    public abstract void switchPlayByResourceCode();

    /**
     * 下小节
     */
    public abstract void nextVideo();

    /**
     * 是否是目录下的资源
     *
     * @param directoryCode 目录 code
     * @param resourceCode  资源 code
     */
    public abstract boolean isResourceFromDirectory(String directoryCode,
                                                    String resourceCode);

    /**
     * 设置目录下的资源列表
     *
     * @param directoryCode            目录 code
     * @param resourceListBeans
     */
    public abstract void setResourceListBeans(String  directoryCode,
                                              List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceListBeans);

    /**
     * 切换当前资源的durationSeconds
     */
    public abstract void setEffectiveEnd(long durationSeconds);
    /**
     * 设置各个adapter选中的状态
     */
    public abstract void notifyAdapter() ;

    /**
     * 查询本地播放记录
     */
    public abstract void queryLocalLastProgress(String resourceCode, String packageCode);
}
