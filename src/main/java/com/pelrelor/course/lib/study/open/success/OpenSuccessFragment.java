package com.pelrelor.course.lib.study.open.success;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelrelor.course.lib.R;

/**
 * 开通成功: the last step of OpenCoursesActivity. Its button closes the flow with result 200,
 * which the optional-course screen takes as "opened" and reloads its lists.
 */
public class OpenSuccessFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_success, container, false);
        view.findViewById(R.id.tvOpenSuccessDone).setOnClickListener(v -> {
            Activity activity = getActivity();
            activity.setResult(200);
            activity.finish();
        });
        return view;
    }
}
