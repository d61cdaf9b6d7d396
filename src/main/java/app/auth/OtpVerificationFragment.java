/*
 * Runs the OTP step of two-factor login inside a TwoFaDialog. On view creation it asks the server
 * to generate an OTP, or replays the reply the dialog has cached. handleResponse parses that reply
 * to show where the code went, start the resend countdown and track wrong attempts, which are kept
 * in shared preferences and shown as n/5. A blocked status turns submit into an "Activate OTP"
 * button that opens OtpActivationDialog. Its success broadcast makes this screen reset and request
 * a new OTP.
 */
package app.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import account.CustomerSession;

import analytics.Analytics;

import app.binding2.BaseOtpBinding;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;

import app.dialog.AppChannel;
import app.dialog.DialogManager;

import app.io.ByteReader;

import network.NetworkUtils;

import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;

import app.twofa2.CountdownTimer;
import app.twofa2.TwoFaDialog;

import com.renbevel.genericmodule.mobExceptions.InfoExceptions;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.LinkedHashMap;

public final class OtpVerificationFragment extends Fragment implements View.OnClickListener
{
    public BaseOtpBinding binding;
    public OtpSubmitListener listener;
    public int origin;
    public BroadcastReceiver otpReceiver;

    /**
     * getInstance lazily creates this single shared fragment and returns it on every later call.
     */
    public static OtpVerificationFragment instance = null;
    /**
     * Becomes true after the first reply with status "1"; onResume only refreshes the counter once
     * it is set.
     */
    public boolean otpSent = false;
    public LocalBroadcastManager broadcastManager;

    /**
     * enableResend puts an underline span on this text, and handleResponse removes it when the
     * countdown starts. The underline actually drawn comes from the paint flag set alongside.
     */
    public final SpannableString resendText = new SpannableString("Resend OTP");
    public UnderlineSpan underlineSpan;

    public interface OtpSubmitListener
    {
        void onSubmit(String otp);
    }

    /**
     * Lets the dialog's login reply reach this screen: it clears the code on success and shows
     * the attempts or the lock on a wrong code.
     */
    public static final class OtpOptionsListener implements TwoFaDialog.OptionsListener
    {
        public final OtpVerificationFragment fragment;

        public OtpOptionsListener(OtpVerificationFragment fragment)
        {
            this.fragment = fragment;
        }
    }


    public static OtpVerificationFragment getInstance()
    {
        if (instance == null)
        {
            instance = new OtpVerificationFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, LayoutRes2.fragment_otpverification, container, false, null);
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder(getActivity());
        int cornerRadius = AppUtils.getInstance().dpToPx(getResources(), 25);
        builder.setFillColorRes(ColorRes.appBrandColor);
        builder.cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        builder.applyDrawable(binding.submitButton);

        // Landscape hides the details block and shows the compact view. It shrinks the image to
        // 200 by 200 pixels and tightens the margins of the input and the button.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            binding.detailsLayout.setVisibility(View.GONE);
            binding.landscapeView.setVisibility(View.VISIBLE);
            binding.imageView.getLayoutParams().width = 200;
            binding.imageView.getLayoutParams().height = 200;
            binding.imageView.requestLayout();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.otpLayout.getLayoutParams();
            layoutParams.setMargins(0, 10, 0, 0);
            binding.otpLayout.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) binding.submitButton.getLayoutParams();
            layoutParams.setMargins(0, 15, 0, 0);
            binding.submitButton.setLayoutParams(layoutParams);
        } else
        {
            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.landscapeView.setVisibility(View.GONE);
        }

        binding.hideButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.detailsLayout.setVisibility(View.INVISIBLE);
            }
        });
        binding.submitButton.setOnClickListener(this);
        // Whatever the orientation branch set, the details start hidden and only a successful
        // reply shows them.
        binding.detailsLayout.setVisibility(View.INVISIBLE);
        // Outside a TwoFaDialog no callback is registered, and requestOtp does nothing.
        if (getParentFragment() instanceof TwoFaDialog)
            ((TwoFaDialog) getParentFragment()).optionsCallback = new OtpOptionsListener(this);

        // The attempts label stays hidden until updateAttemptsCounter first runs.
        binding.attemptsText.setVisibility(View.INVISIBLE);
        requestOtp();
        // Fired by ActivationAlertCallback after a successful activation from origin 2. The button
        // goes back to SUBMIT, the counter (already reset to 0 by the response handler) is
        // redrawn, and a new OTP is requested.
        otpReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                binding.submitButton.setText("SUBMIT");
                updateAttemptsCounter();
                requestOtp();
            }
        };

        // Without an activity no receiver is registered, so the activation broadcast cannot reach
        // this screen.
        if (getActivity() != null)
        {
            broadcastManager = LocalBroadcastManager.getInstance(getActivity());
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("otpPanActive");
            // The receiver is registered here and unregistered in onDestroyView.
            broadcastManager.registerReceiver(otpReceiver, intentFilter);
        }

        underlineSpan = new UnderlineSpan();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        if (broadcastManager != null && otpReceiver != null)
        {
            broadcastManager.unregisterReceiver(otpReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The count can change while the screen is away, for example when a successful activation
        // resets it. It is therefore redrawn on return once an OTP has been sent.
        if (otpSent)
        {
            updateAttemptsCounter();

        }
    }

    /**
     * The dialog's pinVisible and pinValue cache the last generate reply. While pinVisible is
     * false the server is called. Once a reply sets it true, later calls replay pinValue through
     * handleResponse instead, so a recreated view restores its state without a new OTP.
     */
    public void requestOtp()
    {
        binding.otpLayout.setError(null);
        if (getParentFragment() instanceof TwoFaDialog)
        {
            boolean isValue = ((TwoFaDialog) getParentFragment()).pinVisible;
            if (!((TwoFaDialog) getParentFragment()).pinVisible)
            {
                if (NetworkUtils.isNetworkAvailable(getActivity()))
                {
                    try
                    {
                        // The logging is wrapped so that an analytics failure cannot stop the
                        // request.
                        String message = "Generate OTP is called " + CustomerSession.getInstance().customerId;
                        Analytics.getInstance().logMessage(message);
                        Analytics.getInstance().recordException(new InfoExceptions(message));
                    } catch (Exception e)
                    {
                    }
                    AppUtils.getInstance().showProgress(getActivity(), true, null);
                    LinkedHashMap<String, Object> headerParams = new LinkedHashMap<>();
                    // The customer id must parse as a long, or the request is never sent.
                    headerParams.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));
                    headerParams.put("loginId", CustomerSession.getInstance().loginId);
                    headerParams.put("devideId", AppUtils.getInstance().getOrCreateImei(getActivity()));
                    headerParams.put("channel", AppChannel.MOBILE_AND.toValue());
                    new SkRequestSender(getActivity(), headerParams, 2104, "https://dftmobile.broker.example/skleap/service/customer/generateTwoFAOTP", new SkRequestSender.ResponseListener()
                    {
                        @Override
                        public void onData(int r, byte[] data)
                        {
                            AppUtils.getInstance().dismissProgress();
                            ByteReader byteReader = new ByteReader(data);
                            // Two skip calls come before the reply string, the same layout
                            // ActivationResponseHandler reads.
                            byteReader.skip();
                            byteReader.skip();
                            String message = byteReader.readString().trim();
                            // Caching happens before parsing, so even an error reply is what later
                            // requestOtp calls replay.
                            if (getParentFragment() instanceof TwoFaDialog)
                            {
                                ((TwoFaDialog) getParentFragment()).pinVisible = true;
                                ((TwoFaDialog) getParentFragment()).pinValue = message;

                            }
                            handleResponse(message);

                        }

                        @Override
                        public void onError(String errorMsg)
                        {
                            enableResend();
                            AppUtils.getInstance().dismissProgress();
                            DialogManager.getInstance(getActivity()).showSingleButtonAlert("", errorMsg, "OK", -1, true, null);
                        }
                    }).sendPostRequest(1);
                } else
                {
                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                }
            } else
            {
                String message = ((TwoFaDialog) getParentFragment()).pinValue;
                if (!message.isEmpty())
                {
                    handleResponse(message);
                }
            }
        }
    }

    /**
     * Takes the seconds left: 59 shows "59s" with the resend view not clickable, while a negative
     * value replaces the text with a clickable "Resend OTP". The isAdded check keeps a late tick
     * from touching a detached view.
     */
    public void updateTimer(long timer)
    {
        if (isAdded())
        {
            binding.resendView.setText(timer + "s", TextView.BufferType.SPANNABLE);
            if (timer >= 0L)
            {
                binding.resendView.setClickable(false);
                binding.resendView.setOnClickListener(null);
            } else
            {
                enableResend();
            }
        }
    }

    /**
     * Parses KEY=value pairs joined by "|"; keys match ignoring case, unknown keys are skipped and
     * missing ones stay empty. For "STATUS=1|MSG=Sent|OTPCOUNTER=2" it saves 2 as the wrong count
     * and draws "2/5 attempts" at once. It then shows "Sent" with both contact labels hidden.
     */
    public void handleResponse(String result)
    {
        String status = "";
        String msg = "";
        String mobile = "";
        String email = "";

        String[] tokens = result.split("\\|");
        for (String token : tokens)
        {
            // The -1 limit keeps an empty value, so "MSG=" gives an empty message rather than a
            // missing element.
            String[] data = token.split("=", -1);
            if ("STATUS".equalsIgnoreCase(data[0]))
            {
                status = data[1];
            } else if ("MSG".equalsIgnoreCase(data[0]))
            {
                msg = data[1];
            } else if ("EMAIL".equalsIgnoreCase(data[0]))
            {
                email = data[1];
            } else if ("MOBILE".equalsIgnoreCase(data[0]))
            {
                mobile = data[1];
            } else if ("OTPCOUNTER".equalsIgnoreCase(data[0]))
            {
                CommonSharedPrefs.getInstance(getActivity()).saveTwoFaOtpWrongCount(Integer.parseInt(data[1]));
                updateAttemptsCounter();
            }
        }

        // Parsing and saving the count happen even when detached; only the screen updates wait for
        // isAdded.
        if (isAdded())
        {
            if ("1".equalsIgnoreCase(status))
            {
                otpSent = true;
                binding.detailsLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mobile))
                {
                    binding.mobileLabel.setVisibility(View.GONE);
                } else
                {
                    binding.mobileText.setText(mobile);
                }

                if (TextUtils.isEmpty(email))
                {
                    binding.emailLabel.setVisibility(View.GONE);
                } else
                {
                    binding.emailText.setText(email);
                }
                binding.messageText.setText(msg);

                // Starting the countdown strips the resend underline first. The timer is only
                // created when the dialog's timeoutSeconds is exactly 60, so other values leave
                // the current timer alone.
                if (getParentFragment() instanceof TwoFaDialog)
                {
                    resendText.removeSpan(underlineSpan);
                    binding.resendView.setPaintFlags(binding.resendView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                    binding.resendView.invalidate();
                    TwoFaDialog dialog = (TwoFaDialog) getParentFragment();
                    if (dialog.timeoutSeconds == 60L)
                    {
                        dialog.pendingRunnable = new CountdownTimer(dialog);
                        if (dialog.pendingRunnable != null)
                        {
                            dialog.pendingRunnable.run();
                        }
                    }
                }
            } else if ("-2".equalsIgnoreCase(status))
            {
                showBlockedError(msg);
            } else
            {
                // Any other status shows the message, and resend is enabled only once that alert
                // is dismissed.
                DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", msg, "OK", -1, false, new DialogManager.DismissCallback()
                {
                    @Override
                    public void onComplete()
                    {
                        enableResend();
                    }
                });
            }
        }
    }

    /**
     * Used for status -2. The stored count is forced to 5 so the label reads "5/5 attempts", the
     * server message goes on the input and resend is enabled. The button text becomes "Activate
     * OTP", which onClick treats as the cue to open the activation dialog.
     */
    public void showBlockedError(String serverMsg)
    {
        CommonSharedPrefs.getInstance(getActivity()).saveTwoFaOtpWrongCount(5);
        binding.otpLayout.setError(serverMsg);
        updateAttemptsCounter();
        enableResend();
        binding.submitButton.setText("Activate OTP");
    }

    public void updateAttemptsCounter()
    {
        // Reads the count under "TWOFA_OTP_WRONG" with 0 as the default; a stored 3 shows "3/5
        // attempts".
        binding.attemptsText.setText(CommonSharedPrefs.getInstance(getContext()).commonPrefs.getInt("TWOFA_OTP_WRONG", 0) + "/5" + " attempts");
        binding.attemptsText.setVisibility(View.VISIBLE);
    }

    public void enableResend()
    {
        binding.resendView.setText("Resend OTP", TextView.BufferType.SPANNABLE);
        resendText.setSpan(underlineSpan, 0, resendText.length(), 0);
        binding.resendView.setPaintFlags(binding.resendView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Routes resend taps to onClick, which tells them apart from submit taps by view id.
        binding.resendView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == IdRes.txtOtpTimer)
        {
            requestOtp();
        } else if (v.getId() == IdRes.btnSubmitOTP)
        {
            // The button's text doubles as its mode: "Activate OTP", set by showBlockedError,
            // opens the activation dialog instead of submitting.
            if ("Activate OTP".equalsIgnoreCase(binding.submitButton.getText().toString()))
            {
                binding.otpInput.getText().clear();
                binding.otpLayout.setError(null);
                // From origin 1 the parent dialog is dismissed before the activation dialog opens;
                // for other origins it stays beneath.
                if (origin == 1 && getParentFragment() instanceof TwoFaDialog)
                {
                    ((TwoFaDialog) getParentFragment()).dismiss();
                }
                OtpActivationDialog dialog = new OtpActivationDialog();
                // Passing origin on lets ActivationAlertCallback decide whether to broadcast
                // "otpPanActive" back here.
                dialog.origin = origin;
                dialog.show(AppUtils.getInstance().activity.getSupportFragmentManager().beginTransaction(), "Activate_OTP");
                binding.submitButton.setText("SUBMIT");
            } else
            {
                String otp = binding.otpInput.getText().toString();
                // Empty and wrong-length input get the same error. Only exactly six characters
                // reach the listener, and nothing is sent if it is unset.
                if (TextUtils.isEmpty(otp))
                {
                    binding.otpLayout.setError("Please enter 6 digit OTP");
                } else if (otp.length() != 6)
                {
                    binding.otpLayout.setError("Please enter 6 digit OTP");
                } else
                {
                    if (listener != null)
                    {
                        listener.onSubmit(otp.trim());
                    }
                }
            }
        }
    }
}
