/*
 * Bottom sheet with a NumberPickerView, a title and two text buttons, configured through its
 * Builder. The Builder holds the selected index, choice. It is updated by picker scrolls (through
 * the listener installed in create), setDefaultChoosed, setChoice, setChoosed and refreshChoices.
 * The confirm listener reports that index and its displayed value. create() must run before
 * showing, since the button and picker listeners are attached only there.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.picker.NumberPickerView;

public class BottomChooseDialog extends BottomSheetDialog {
    private TextView tvLeft,tvMid,tvRight;
    NumberPickerView  picker;
    /**
     * Set by the Builder constructor so dialog-side methods can keep the Builder's choice in step
     * with the picker.
     */
    private Builder builder;

    public BottomChooseDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_pop, null);
        tvLeft = view.findViewById(R.id.tvLeft);
        tvMid = view.findViewById(R.id.tvMid);
        tvRight = view.findViewById(R.id.tvRight);
        picker = view.findViewById(R.id.picker);
        setContentView(view);
    }

    public void setChoosed(int choice){
        // -1 means no selection and leaves both the picker and choice untouched.
        if (choice==-1){
            return;
        }
        String [] orignalData = picker.getDisplayedValues();
        int orignalMaxValue = picker.getMaxValue();
        picker.setValue(choice);
        if (builder != null) {
            builder.choice = choice;
        }
    }
    public void refreshChoices(String[] choices){
        // An empty array is ignored, keeping the old values. Otherwise the picker jumps to index 0
        // and choice resets to 0, so the confirm callback never indexes past a shorter new array.
        if (choices.length>0){
            picker.setDisplayedValuesAndPickedIndex(choices,0,true);
            picker.setMaxValue(choices.length-1);
            if (builder != null) {
                builder.choice = 0;
            }
        }
    }

    public static class Builder{
        BottomChooseDialog dialog;
        ChooseListener listener;
        public Builder(Context context){
            dialog = new BottomChooseDialog(context);
            dialog.builder = this;
        }

        public Builder setTitle(String title){
            dialog.tvMid.setVisibility(View.VISIBLE);
            dialog.tvMid.setText(title);
            return this;
        }
        int  choice;
        String[] mChoices;
        /**
         * Sets the range to 0..length-1 and shows the first item, but leaves choice as it is;
         * setDefaultChoosed aligns both.
         */
        public Builder setChoices(String[] choices){
            this.mChoices=choices;
             dialog.picker.setDisplayedValues(choices);
            dialog.picker.setMinValue(0);
            dialog.picker.setMaxValue(choices.length-1);
            dialog.picker.setValue(0);
            return this;
        }

        public void setDrawableRight(Bitmap[] bitmaps){
            dialog.picker.setDrawableRight(bitmaps);
        }
        /**
         * Updates only the stored index, not the picker position, so the reported choice can
         * differ from the one shown.
         */
        public void  setChoice(int choice){
            this.choice=choice;
        }

        public Builder  setDefaultChoosed(int choice){
            dialog.picker.setValue(choice);
            this.choice=choice;
            return this;
        }
        public Builder setLeftButton(String content){
            dialog.tvLeft.setText(content);
            return this;
        }
        public Builder setRightButton(String content){
            dialog.tvRight.setText(content);
            return this;
        }
        public Builder setOnChooseListener(ChooseListener listener){
         this.listener = listener;
         return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        /**
         * 是否可以下拉取消
         * @param pullDownCancelable
         * @return
         */
        public Builder setPullDownCancelable(boolean pullDownCancelable){
            // Relies on the constructor having called setContentView, which places the content
            // inside the design_bottom_sheet container; false stops the sheet being dragged away.
            BottomSheetBehavior.from(dialog.getDelegate().findViewById(com.pelrelor.common.ui.lib.R.id.design_bottom_sheet)).setHideable(pullDownCancelable);
            return this;
        }

        public BottomChooseDialog create(){
            dialog.tvLeft.setOnClickListener(new BottomChooseDialogCancelListener(this));
            dialog.tvRight.setOnClickListener(new BottomChooseDialogConfirmListener(this));
            // Keeps choice equal to the picker's current index as the user scrolls.
            dialog.picker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    choice = newVal;
                    LogUtils.e(oldVal+"====onValueChange==="+newVal);
                }
            });
            return dialog;
        }

    }


    public interface ChooseListener {
        void onChoose(int choice, String choiceValue);
    }

}
