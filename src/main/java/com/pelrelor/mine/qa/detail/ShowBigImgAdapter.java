/*
 * Shows one full-screen page per string in the list given to setData, with Glide loading that
 * string as a bitmap into each page's image view. Until setData is called, getCount reports zero
 * pages. Tapping any page hides the big-image container of QaDetailActivity when that activity is
 * the adapter's context.
 */
package com.pelrelor.mine.qa.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pelrelor.mine.R;

import java.util.List;

public class ShowBigImgAdapter  extends PagerAdapter {
    LayoutInflater layoutInflater;


    Context mContext;
    private  List<String> data;
    public ShowBigImgAdapter(Context mcontext) {
        this.mContext=mcontext;
        this.layoutInflater = LayoutInflater.from(mcontext);
    }

    /**
     * Holds only the most recently inflated page, because each instantiateItem call overwrites it.
     */
    View view;


    public void setData(List<String>  data){
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a list passed to setData
        // replaces all the images on screen.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is matched by identity with the view that instantiateItem returned.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without a parent and attached to the container by the addView call
        // below.
        this.view = this.layoutInflater.inflate(R.layout.item_big_imgs, null);
        ImageView ivQaBig =  view.findViewById(R.id.ivQaBig);
        Glide.with(mContext).asBitmap().load(data.get(position)).into(ivQaBig);
        container.addView(this.view);
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With any other context, a tap does nothing.
                if (mContext instanceof QaDetailActivity) {
                    ((QaDetailActivity)mContext).getLlShowBig().setVisibility(View.GONE);
                }
            }
        });
        return this.view;
    }
}
