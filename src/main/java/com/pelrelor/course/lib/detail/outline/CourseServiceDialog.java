/*
 * Shows a bottom-anchored dialog listing plain text labels, one per row, with a close icon. The
 * constructor builds the view and the adapter at once, so setServiceList can be called any time
 * after construction to swap the rows. The nested adapter only puts each string into a single text
 * view.
 */
package com.pelrelor.course.lib.detail.outline;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.course.lib.R;

import java.util.ArrayList;
import java.util.List;

public class CourseServiceDialog extends Dialog {

    private Context mContext;
    private RecyclerView rvService;
    private ServiceAdapter mAdapter;
    private List<String> mServiceList = new ArrayList<>();

    /**
     * Applies the shared CommonDialog style, then builds the content immediately, so mAdapter is
     * never null once the constructor returns.
     */
    public CourseServiceDialog(Context context) {
        super(context, R.style.CommonDialog);
        mContext = context;
        initView();
    }


    public List<String> getServiceList() {
        return mServiceList;
    }

    /**
     * Keeps the caller's list itself as the field, so getServiceList afterwards returns that same
     * list, and hands it to the adapter to replace every row shown.
     */
    public void setServiceList(List<String> serviceList) {
        this.mServiceList = serviceList;
        mAdapter.replaceData(mServiceList);
    }

    private void initView() {
        // Inflated with no parent, so the root's layout params are ignored; the minimum width set
        // next is what makes the sheet span the full screen width.
        View view = getLayoutInflater().inflate(R.layout.dialog_course_service, null);

        view.setMinimumWidth(ScreenUtils.getScreenWidthPixels());//设置弹出的宽度
        setContentView(view);

        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);//从底部显示
        mWindow.setWindowAnimations(R.style.bottom_menu_animation);//添加动画

        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        rvService = (RecyclerView) findViewById(R.id.rvService);
        rvService.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ServiceAdapter();
        rvService.setAdapter(mAdapter);
    }

    /**
     * Binds each label string to the tvLabel view of one row layout; nothing else about the row
     * changes.
     */
    static class ServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ServiceAdapter() {
            super(R.layout.item_service_label_dialog);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvLabel, item);
        }
    }
}
