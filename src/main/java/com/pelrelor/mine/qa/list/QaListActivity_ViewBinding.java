/*
 * Connects QaListActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's field. For the four header rows and the select-course button, it
 * also installs a debouncing click listener that forwards to onClickView. It keeps its own
 * references to those five clickable views so unbind can detach their listeners. unbind may run
 * once; it nulls the activity's fields and the stored views.
 */
package com.pelrelor.mine.qa.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrelor.mine.R;

public class QaListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private QaListActivity target;

    private View llProjectView;
    private View llSubjectView;
    private View llYearView;
    private View llToAskView;
    private View btnQaSelectCourseView;

    public QaListActivity_ViewBinding(QaListActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public QaListActivity_ViewBinding(final QaListActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw, naming the quoted field or method, when the id is
        // missing or the view has another type.
        target.cbProject = Utils.findRequiredViewAsType(source, R.id.cbProject, "field 'cbProject'", CheckBox.class);
        View view = Utils.findRequiredView(source, R.id.llProject, "field 'llProject' and method 'onClickView'");
        target.llProject = Utils.castView(view, R.id.llProject, "field 'llProject'", LinearLayout.class);
        llProjectView = view;
        // The debouncing listener ignores further clicks that come right after one it has handled,
        // so a quick double tap triggers onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.cbSubject = Utils.findRequiredViewAsType(source, R.id.cbSubject, "field 'cbSubject'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.llSubject, "field 'llSubject' and method 'onClickView'");
        target.llSubject = Utils.castView(view, R.id.llSubject, "field 'llSubject'", LinearLayout.class);
        llSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.cbYear = Utils.findRequiredViewAsType(source, R.id.cbYear, "field 'cbYear'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.llYear, "field 'llYear' and method 'onClickView'");
        target.llYear = Utils.castView(view, R.id.llYear, "field 'llYear'", LinearLayout.class);
        llYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.rvQa = Utils.findRequiredViewAsType(source, R.id.rvQa, "field 'rvQa'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.llToAsk, "field 'llToAsk' and method 'onClickView'");
        target.llToAsk = Utils.castView(view, R.id.llToAsk, "field 'llToAsk'", LinearLayout.class);
        llToAskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.llQaNoData = Utils.findRequiredViewAsType(source, R.id.llQaNodata, "field 'llQaNoData'", LinearLayout.class);
        target.srlQa = Utils.findRequiredViewAsType(source, R.id.srlQa, "field 'srlQa'", SmartRefreshLayout.class);
        // The button has no field in the activity; only its click is bound, and the view is kept
        // so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btnQaSelectCourse, "method 'onClickView'");
        btnQaSelectCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QaListActivity target = this.target;
        // A second unbind throws instead of running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbProject = null;
        target.llProject = null;
        target.cbSubject = null;
        target.llSubject = null;
        target.cbYear = null;
        target.llYear = null;
        target.rvQa = null;
        target.llToAsk = null;
        target.llQaNoData = null;
        target.srlQa = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        llProjectView.setOnClickListener(null);
        llProjectView = null;
        llSubjectView.setOnClickListener(null);
        llSubjectView = null;
        llYearView.setOnClickListener(null);
        llYearView = null;
        llToAskView.setOnClickListener(null);
        llToAskView = null;
        btnQaSelectCourseView.setOnClickListener(null);
        btnQaSelectCourseView = null;
    }
}
