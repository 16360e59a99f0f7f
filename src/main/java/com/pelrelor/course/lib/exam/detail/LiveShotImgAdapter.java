/*
 * ViewPager adapter that shows one image per string in data. For each position it builds a new
 * page and loads the image with Glide. Every page gets an ItemClickListener, whose clicks go
 * through ClickLimitAspect.
 */
package com.pelrelor.course.lib.exam.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pelrelor.course.lib.R;

import java.util.List;

public class LiveShotImgAdapter extends PagerAdapter {

    private Context mContext;
    private View view;
    private List<String> data;
    LayoutInflater layoutInflater;

    public LiveShotImgAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * The list is stored as given. Nothing here calls notifyDataSetChanged, so the pager shows the
     * new list only after the caller does.
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    //返回item的个数
    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    //判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是同一个
    //这是个页面是否在View中的判定函数，不能省略
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    //销毁一个页面
    //从当前container中删除指定位置（position）的页面。
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent and then added to the container by hand. The view
        // field holds only the most recent page.
        view = layoutInflater.inflate(R.layout.item_live_shot_img, null);
      ImageView ivMain = (ImageView) view.findViewById(R.id.ivQaBig);
      //加载图片
      Glide.with(mContext).asBitmap().load(data.get(position)).into(ivMain);
        container.addView(view);
        view.setOnClickListener(new ItemClickListener(LiveShotImgAdapter.this));
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE marks every page as gone after notifyDataSetChanged, so the pager destroys
      // all pages and rebuilds them from the current data.
      return POSITION_NONE;
    }
}
