/*
 * A material card that shows one StageValidation's stage name and message, and reports taps on its
 * action button with that item. setValue stores the item in a field that the click handler reads
 * at tap time, so setValue and setOnActionClickListner may run in either order. A tap delivers the
 * item set most recently, or null if setValue has not been called yet.
 */
package com.cynolin.uao.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.cynolin.uao.databinding.LayoutStageValidationBinding;
import com.cynolin.uao.model.StageValidation;
import com.google.android.material.card.MaterialCardView;

public class StageValidationView extends MaterialCardView {


    private LayoutStageValidationBinding binding;

    private IActionClickListner iActionClickListner;
    private StageValidation stageValidation;

    public StageValidationView(Context context) {
        super(context);
        inflateView(context);
    }

    public StageValidationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);

    }

    public StageValidationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    private void inflateView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = LayoutStageValidationBinding.inflate(inflater);
    }

    public LayoutStageValidationBinding getBinding() {
        return binding;
    }


    public void setOnActionClickListner(IActionClickListner iActionClickListner) {
        this.iActionClickListner = iActionClickListner;
        // The handler reads both fields when the click happens. Calling this method again replaces
        // the stored listener and also the button's handler.
        binding.btnAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                StageValidationView.this.iActionClickListner.onCLick(stageValidation);
            }
        });
    }

    public void setValue(StageValidation stageValidation) {
        this.stageValidation = stageValidation;
        // A null stage name leaves the previous text in place, which matters when this view is
        // reused for another item. The message is always set, even when it is null.
        if (stageValidation.getStageName() != null) {
            binding.txtStageName.setText(stageValidation.getStageName());
        }
        binding.txtMessage.setText(stageValidation.getValidationMessage());

    }

    public interface IActionClickListner {
        void onCLick(StageValidation stageValidation);
    }
}
