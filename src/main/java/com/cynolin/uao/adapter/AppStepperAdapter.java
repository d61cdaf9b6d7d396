/*
 * Shows the application steps as a stepper list and routes a tap on a step to the screen that
 * completes or reviews it. Each row's status icon, top and bottom connector colours and trailing
 * icon follow the step's completed, next, first, last and editable flags. A tap passes a
 * completion or next-step gate, then next switches on the stage key to build an Intent, either
 * started at the end or, for some stages, started for result through AppStepperActivity.
 * getObservationIntent builds the ObservationActivity intent used when a step has an observation
 * message to show.
 */
package com.cynolin.uao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.cynolin.uao.AddBankActivity;
import com.cynolin.uao.AppStepperActivity;
import com.cynolin.uao.BusinessCoapplicantActivity;
import com.cynolin.uao.CapturePanActivity;
import com.cynolin.uao.Constants;
import com.cynolin.uao.CustChooseProductsActivity;
import com.cynolin.uao.CustIPVGuideActivity;
import com.cynolin.uao.CustJobInfoActivity;
import com.cynolin.uao.CustStartEsignActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.KYCOTPVerificationActivity;
import com.cynolin.uao.LifeInsuranceDetailActivity;
import com.cynolin.uao.ObservationActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.SelectAddressActivity;
import com.cynolin.uao.databinding.ItemApplicationStepBinding;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.mvvm.BaseRecyclerViewAdapter;

import java.io.Serializable;
import java.util.List;

import androidx.core.content.ContextCompat;

public class AppStepperAdapter extends BaseRecyclerViewAdapter {


    private List<ApplicationStepper> applicationSteppers;
    /**
     * Must be the AppStepperActivity for the personal-info, ipv, joint-accounts and
     * review-application stages, which cast it to call that activity's methods.
     */
    private Context context;

    public AppStepperAdapter(Context context, List<ApplicationStepper> applicationSteppers) {
        this.context = context;
        this.applicationSteppers = applicationSteppers;
    }

    @Override
    public int getItemCount() {
        return applicationSteppers.size();
    }

    @Override
    public int getLayoutIdForPosition(int position) {
        return R.layout.item_application_step;
    }

    @Override
    public Object getObjForPosition(int position) {
        return applicationSteppers.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        try {
            final ApplicationStepper applicationStepper = applicationSteppers.get(position);

            ItemApplicationStepBinding binding = (ItemApplicationStepBinding) holder.binding;

            // The next-item check comes after, so it overrides: a step that is both completed and
            // next shows the current-step icon, not the tick.
            if (applicationStepper.isCompleted()) {
                binding.imageviewStatus.setImageDrawable(DIY.getInstance().getContext().getDrawable(R.drawable.ic_tick));
            } else
                binding.imageviewStatus.setImageDrawable(DIY.getInstance().getContext().getDrawable(R.drawable.ic_untick));

            if (applicationStepper.isNextItem())
                binding.imageviewStatus.setImageDrawable(DIY.getInstance().getContext().getDrawable(R.drawable.ic_current_step));

            binding.imageviewStatus.bringToFront();

            // Top connector: transparent on the first step, green when the step is completed or
            // next, gray otherwise, so the line leading into the current step is already green.
            if (applicationStepper.isFirstMember())
                binding.viewStatus1.setBackgroundColor(ContextCompat
                        .getColor(DIY.getInstance().getContext(), android.R.color.transparent));
            else if (applicationStepper.isCompleted()) {
                binding.viewStatus1.setBackgroundColor(ContextCompat
                        .getColor(DIY.getInstance().getContext(), R.color.uao_ppt_green_lower));
            } else if (applicationStepper.isNextItem()) {
                binding.viewStatus1.setBackgroundColor(ContextCompat
                        .getColor(DIY.getInstance().getContext(), R.color.uao_ppt_green_lower));
            } else
                binding.viewStatus1.setBackgroundColor(ContextCompat
                        .getColor(DIY.getInstance().getContext(), R.color.uao_gray_lightest));


            // Bottom connector turns green only for completed steps, so the line leaving the
            // current step stays gray until it is done; the last step has none.
            if (applicationStepper.isLastMember()) {
                binding.viewStatus2.setBackgroundColor(ContextCompat
                        .getColor(DIY.getInstance().getContext(), android.R.color.transparent));
            } else if (applicationStepper.isCompleted()) {
                binding.viewStatus2.setBackgroundColor(ContextCompat
                        .getColor(DIY.getInstance().getContext(), R.color.uao_ppt_green_lower));
            } else
                binding.viewStatus2.setBackgroundColor(ContextCompat
                        .getColor(DIY.getInstance().getContext(), R.color.uao_gray_lightest));

            // Trailing icon: edit for completed editable steps, lock for completed locked ones,
            // and an arrow for every incomplete step, including those not yet reachable.
            if (applicationStepper.isCompleted()) {
                if (applicationStepper.isEditable()) {
                    binding.ivNext.setImageResource(R.drawable.ic_edit_24);
                } else {
                    binding.ivNext.setImageResource(R.drawable.ic_lock_outline_black_24dp);
                }
            } else
                binding.ivNext.setImageResource(R.drawable.ic_next_right_black_32dp);


            // Completed steps open only when they are editable or have an observation message;
            // incomplete steps open only when they are the next step, so later steps ignore taps.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (applicationStepper.isCompleted()) {
                        if (applicationStepper.showMessageView() || applicationStepper.isEditable())
                            next(applicationStepper);
                    } else {
                        if (applicationStepper.isNextItem()) {
                            next(applicationStepper);
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Maps the step's stage key to its screen. Stages that need a result (ipv, joint-accounts,
     * review-application) are started for result on AppStepperActivity so the answer returns
     * there; the rest set intent and start it at the end, and an unknown key does nothing.
     */
    private void next(ApplicationStepper stepper) {
        Intent intent = null;

        // The key must not be null, since a switch on a null String throws NullPointerException.
        switch (stepper.getStage().getKey()) {
            case "address-proof":
                intent = new Intent(context, SelectAddressActivity.class);
                break;
            case "bank-proof":
                // When the step carries an observation message, the observation screen opens for a
                // cheque-leaf image instead of the bank form; identity-proof and personal-info
                // follow the same pattern with PAN and profile.
                if (stepper.showMessageView())
                    intent = getObservationIntent(stepper, Constants.DOC_TYPE_IMAGE, EIdentification.ChequeLeaf.toString());
                else
                    intent = new Intent(context, AddBankActivity.class);
                break;
            case "customer-verification":
                intent = new Intent(context, KYCOTPVerificationActivity.class);
                // true marks the OTP as the customer's and passes the logged-in user's name;
                // officer-verification passes false with the dsaUser's name.
                intent.putExtra(KYCOTPVerificationActivity.OTP_FOR_CUSTOMER, true);
                intent.putExtra(KYCOTPVerificationActivity.EXTRA_USERNAME, DIYGlobals.user.getUsername());
                break;
            case "identity-proof":
                if (stepper.showMessageView())
                    intent = getObservationIntent(stepper, Constants.DOC_TYPE_IDENTIFICATION, EIdentification.Pan.toString());
                else
                    intent = new Intent(context, CapturePanActivity.class);
                break;
            case "income-proof":
                intent = new Intent(context, CustJobInfoActivity.class);
                break;
            case "officer-verification":
                // Without a dsaUser no intent is built, so the tap opens nothing.
                if (DIYGlobals.dsaUser != null) {
                    intent = new Intent(context, KYCOTPVerificationActivity.class);
                    intent.putExtra(KYCOTPVerificationActivity.OTP_FOR_CUSTOMER, false);
                    intent.putExtra(KYCOTPVerificationActivity.EXTRA_USERNAME, DIYGlobals.dsaUser.getUsername());
                }
                break;
            // Without an observation message this stage hands control to
            // AppStepperActivity.checkPersonalInfo rather than setting an intent.
            case "personal-info":
                if (stepper.showMessageView())
                    intent = getObservationIntent(stepper, Constants.DOC_TYPE_IMAGE, EIdentification.Profile.toString());
                else
                    ((AppStepperActivity) context).checkPersonalInfo();
                break;
            case "ipv":
                // The result returns to AppStepperActivity under request code 222.
                Intent i = new Intent(context, CustIPVGuideActivity.class);
                ((AppStepperActivity) context).startActivityForResult(i, 222);
                break;
            case "joint-accounts":
                Intent newIntent = new Intent(context, BusinessCoapplicantActivity.class);
                ((AppStepperActivity) context).startActivityForResult(newIntent, Constants.REQUEST_CODE_COAPPLICANT);
                break;
            case "insurance-premium-details":
                intent = new Intent(context, LifeInsuranceDetailActivity.class);
                break;
            case "product-selection":
                intent = new Intent(context, CustChooseProductsActivity.class);
                break;
            case "review-application":
                Intent esign = new Intent(context, CustStartEsignActivity.class);
                ((AppStepperActivity) context).startActivityForResult(esign, Constants.REQUEST_CODE_REVIEW_APPLICATION);
                break;
        }


        // intent stays null for stages that started their own activity, for a missing dsaUser and
        // for unknown keys.
        if (intent != null)
            context.startActivity(intent);

    }


    /**
     * Always returns an ObservationActivity intent; the reason ids, document type and attachment
     * extras are added only when the step has at least one observation detail, so an empty list
     * opens the screen with no extras.
     */
    private Intent getObservationIntent(ApplicationStepper stepper, int type, String attachment) {
        Intent intent = new Intent(context, ObservationActivity.class);

        if (stepper.getObservationDetails().size() > 0) {
            // The list is stored as a Serializable extra, so its runtime class must be
            // serializable for the cast to succeed.
            intent.putExtra("verification_reason_ids", ((Serializable) stepper.getObservationDetails()));
            intent.putExtra("document_type", type);
            intent.putExtra("attachment", attachment);
        }

        return intent;
    }


}
