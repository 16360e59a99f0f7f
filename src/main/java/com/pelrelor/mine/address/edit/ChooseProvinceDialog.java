/*
 * Shows a bottom-sheet dialog with three wheel pickers for province, city and area, configured
 * through the nested Builder. The Builder fills each picker with the names from a list of
 * ProvinceCityAreaBean, selects the entry whose area id matches a given default, and keeps the
 * selected list index for each level. create() wires the two buttons and the three pickers.
 * Scrolling updates the stored index and reports it to a ChooseListener, and the confirm button
 * reports all three. The dialog does not reload lower levels by itself; refreshing the city or
 * area list after a change is left to the listener, for example through updateChoicesCity.
 */
package com.pelrelor.mine.address.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrelor.common.ui.lib.widget.picker.NumberPickerView;
import com.pelrelor.mine.R;

import java.util.List;

/**
 * Description：省市县选择器
 */

public class ChooseProvinceDialog extends BottomSheetDialog {
    /**
     * tvLeft cancels, tvRight confirms and tvMid carries the title, which setTitle also makes
     * visible.
     */
    private TextView tvLeft;
    private TextView tvMid;
    private TextView tvRight;
    /**
     * picker1, picker2 and picker3 hold the province, city and area levels; a picker value is an
     * index into the matching list, not an area id.
     */
    private NumberPickerView picker1;
    private NumberPickerView picker2;
    private NumberPickerView picker3;

    public ChooseProvinceDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_province, null);
        tvLeft = (TextView) view.findViewById(R.id.tvLeft);
        tvMid = (TextView) view.findViewById(R.id.tvMid);
        tvRight = (TextView) view.findViewById(R.id.tvRight);
        picker1 = (NumberPickerView) view.findViewById(R.id.picker1);
        picker2 = (NumberPickerView) view.findViewById(R.id.picker2);
        picker3 = (NumberPickerView) view.findViewById(R.id.picker3);
        setContentView(view);
    }

    /**
     * onChoose receives the three stored indexes when the right button is pressed, while each
     * changed callback fires on every scroll of its picker with the new index.
     */
    public interface ChooseListener {
        void onChoose(int provincePosition, int cityPosition, int areaPosition);

        void onProviceChanged(int position);

        void onCityChanged(int position);

        void onAreaChanged(int position);
    }

    /**
     * Keeps list order, so picker value i shows the name of element i; a null list gives a null
     * array.
     */
    private static String[] getChoicesArray(List<ProvinceCityAreaBean> mChoices) {
        if (mChoices == null) {
            return null;
        } else {
            String[] choices = new String[mChoices.size()];
            for (int i = 0; i < mChoices.size(); i++) {
                choices[i] = mChoices.get(i).getName();
            }
            return choices;
        }
    }

    public static class Builder {
        ChooseProvinceDialog dialog;
        ChooseListener listener;
        private String[] mProvinceChoices;
        private String[] mCityChoices;
        private String[] mAreaChoices;
        private List<ProvinceCityAreaBean> mProvinceList;
        private List<ProvinceCityAreaBean> mCityList;
        private List<ProvinceCityAreaBean> mAreaList;
        /**
         * These indexes start at 0 and are written by the set and update methods and by scrolling,
         * then read when the choice is confirmed.
         */
        int mProvincePosition;
        int mCityPosition;
        int mAreaPosition;

        public Builder(Context context) {
            dialog = new ChooseProvinceDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.tvMid.setVisibility(View.VISIBLE);
            dialog.tvMid.setText(title);
            return this;
        }

        /**
         * The list must not be null, since its size sets the picker range 0 to size - 1. With ids
         * 11, 12 and 13 and provinceDefault 12, getIndex returns 1 and the second name is
         * selected.
         */
        public Builder setChoicesProvince(List<ProvinceCityAreaBean> choicesProvince, int provinceDefault) {
            mProvinceChoices = getChoicesArray(choicesProvince);
            dialog.picker1.setDisplayedValues(mProvinceChoices);
            dialog.picker1.setMinValue(0);
            dialog.picker1.setMaxValue(choicesProvince.size() - 1);
            int index = getIndex(choicesProvince, provinceDefault);
            mProvincePosition = index;
            dialog.picker1.setValue(index);
            return this;
        }

        public Builder setChoicesCity(List<ProvinceCityAreaBean> choicesCity, int cityDefault) {
            mCityChoices = getChoicesArray(choicesCity);
            dialog.picker2.setDisplayedValues(mCityChoices);
            dialog.picker2.setMinValue(0);
            dialog.picker2.setMaxValue(choicesCity.size() - 1);
            int index = getIndex(choicesCity, cityDefault);
            mCityPosition = index;
            dialog.picker2.setValue(index);
            return this;
        }

        public Builder setChoicesArea(List<ProvinceCityAreaBean> choicesArea, int areaDefault) {
            mAreaChoices = getChoicesArray(choicesArea);
            dialog.picker3.setDisplayedValues(mAreaChoices);
            dialog.picker3.setMinValue(0);
            dialog.picker3.setMaxValue(choicesArea.size() - 1);
            int index = getIndex(choicesArea, areaDefault);
            mAreaPosition = index;
            dialog.picker3.setValue(index);
            return this;
        }

        /**
         * Unlike the set methods this returns nothing and only replaces the shown names, so it can
         * be called from listener callbacks after the dialog is shown; the stored index is set
         * directly so confirm stays in step.
         */
        public void updateChoicesProvince(List<ProvinceCityAreaBean> choicesProvince, int provinceDefault) {
            dialog.picker1.refreshByNewDisplayedValues(ChooseProvinceDialog.getChoicesArray(choicesProvince));
            int index = getIndex(choicesProvince, provinceDefault);
            mProvincePosition = index;
            dialog.picker1.setValue(index);
        }

        public void updateChoicesCity(List<ProvinceCityAreaBean> choicesCity, int cityDefault) {
            dialog.picker2.refreshByNewDisplayedValues(ChooseProvinceDialog.getChoicesArray(choicesCity));
            int index = getIndex(choicesCity, cityDefault);
            mCityPosition = index;
            dialog.picker2.setValue(index);
        }

        public void updateChoicesArea(List<ProvinceCityAreaBean> choicesArea, int areaDefault) {
            dialog.picker3.refreshByNewDisplayedValues(ChooseProvinceDialog.getChoicesArray(choicesArea));
            int index = getIndex(choicesArea, areaDefault);
            mAreaPosition = index;
            dialog.picker3.setValue(index);
        }

        /**
         * Linear search on getAreaId; the first matching bean wins. A null or empty list, or a
         * default with no match, falls back to index 0, so an unknown id selects the first entry.
         */
        private int getIndex(List<ProvinceCityAreaBean> dataList, int value) {
            if (dataList == null || dataList.size() == 0) {
                return 0;
            }
            for (ProvinceCityAreaBean areaBean : dataList) {
                if (areaBean.getAreaId() == value) {
                    return dataList.indexOf(areaBean);
                }
            }
            return 0;
        }

        public Builder setLeftButton(String text) {
            dialog.tvLeft.setText(text);
            return this;
        }

        public Builder setRightButton(String text) {
            dialog.tvRight.setText(text);
            return this;
        }

        public Builder setOnChooseListener(ChooseListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            dialog.setCanceledOnTouchOutside(cancelable);
            return this;
        }

        public Builder setPullDownCancelable(boolean pullDownCancelable) {
            // Looks up the bottom sheet container by the Material library id; passing false stops
            // the sheet from being dragged down to close.
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
            behavior.setHideable(pullDownCancelable);
            return this;
        }

        /**
         * The click handlers read the listener field when they run, so a listener set after create
         * still receives callbacks.
         */
        public ChooseProvinceDialog create() {
            dialog.tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is cancelled before the listener runs, so onChoose is called with
                    // the sheet already closing.
                    dialog.cancel();
                    if (listener != null) {
                        listener.onChoose(mProvincePosition, mCityPosition, mAreaPosition);
                    }
                }
            });
            dialog.picker1.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    // Keeping the stored index in step with scrolling is what lets the confirm
                    // button report the current choice rather than the default.
                    mProvincePosition = newVal;
                    if (listener != null) {
                        listener.onProviceChanged(newVal);
                    }
                }
            });
            dialog.picker2.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    mCityPosition = newVal;
                    if (listener != null) {
                        listener.onCityChanged(newVal);
                    }
                }
            });
            dialog.picker3.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    mAreaPosition = newVal;
                    if (listener != null) {
                        listener.onAreaChanged(newVal);
                    }
                }
            });
            return dialog;
        }

    }
}
