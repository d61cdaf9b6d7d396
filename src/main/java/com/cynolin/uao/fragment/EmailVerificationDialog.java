/*
 * Shows a full-screen dialog that emails a verification code when its view is created, lets the
 * user type the code, and posts it to the server; on success it tells the target fragment and
 * closes. A view model holds the email, the code and several LiveData flags, and the fragment
 * observes them, turning flags into network calls, toasts, snackbar messages and progress dialogs
 * through the host CommonActivity. A 60-second CountDownTimer is started by send, resend and email
 * change; it gates the resend button, and isRunning records whether it is ticking. A blur covers
 * the activity's root view while the dialog is resumed and is removed on pause and dismiss through
 * the shared viewGroup field.
 */
package com.cynolin.uao.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import network.ConnectionRequest;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.Constants;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.analytics.AnalyticTextWatcher;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.analytics.TextListener;
import com.cynolin.uao.blur.Blurr;
import com.cynolin.uao.databinding.FragmentEmailVerificationDialogBinding;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.ViewUtils;
import com.cynolin.uao.viewmodel.EmailVerificationViewModel;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import compat.ColorResolver;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.net.URLEncoder;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailVerificationDialog extends DialogFragment implements ChangeEmailDialog.IEmailIdChange {
   /**
    * Becomes true once any resend request gets a response, whether it succeeded or not.
    */
   private boolean isResendOTP = false;
   private FragmentEmailVerificationDialogBinding binding;
   private EmailVerificationViewModel viewModel;
   /**
    * Holds the latest timer; each countDownTimer() call creates a new one, so callers cancel the
    * old one first where two must not run together.
    */
   private CountDownTimer countDownTimer;
   /**
    * True from the first tick until onFinish; cancel() does not clear it, so after a cancel it can
    * stay true.
    */
   private boolean isRunning = false;
   /**
    * Root view of the host window, captured in onResume so that onPause and onDismiss remove the
    * blur from the same view; null until the first resume.
    */
   private ViewGroup viewGroup;

   /**
    * Must be implemented by the target fragment, which receives true once the email is verified.
    */
   public interface VerifyEmailStatus {
      void VerifyStatus(boolean isDismiss);
   }

   /**
    * Hides any earlier error and starts a new 60-second timer that ticks once a second. Ticks with
    * more than 40 seconds left grey out and disable the resend button, and later ticks and
    * onFinish enable it, so resend is locked for the first 20 seconds. Example: at 45000 ms left
    * the label reads 45 seconds remaining and the button is disabled; at 39000 ms it turns primary
    * and enabled.
    */
   private void countDownTimer() {
      binding.txtError.setVisibility(View.GONE);
      countDownTimer = new CountDownTimer(60 * 1000, 1000) {
         public void onTick(long millisUntilFinished) {
            isRunning = true;
            binding.countDown.setVisibility(View.VISIBLE);
            binding.countDown.setTextColor(getResources().getColor(R.color.white));
            // Integer division drops the remainder, so 59999 ms shows as 59 seconds.
            long secondsRemaining = millisUntilFinished / 1000;
            binding.countDown.setText(secondsRemaining + " seconds remaining");

            if (secondsRemaining > 40) {
               binding.resendOtp.setBackgroundColor(getDisableColor());
               binding.resendOtp.setEnabled(false);
            } else {
               binding.resendOtp.setBackgroundColor(getPrimaryColor());
               binding.resendOtp.setEnabled(true);
            }
         }

         public void onFinish() {
            isRunning = false;
            binding.resendOtp.setBackgroundColor(getPrimaryColor());
            binding.countDown.setVisibility(View.GONE);
            binding.resendOtp.setEnabled(true);
         }
      }.start();
   }

   /**
    * Picks the disabled color by the isEspresso flag and resolves it against the current activity,
    * so the fragment must be attached.
    */
   private int getDisableColor() {
      int backgroundColor;
      if (DIY.getInstance().isEspresso()) {
         backgroundColor = ColorResolver.getColor(getActivity(), R.color.uao_espresso_disabled);
      } else {
         backgroundColor = ColorResolver.getColor(getActivity(), R.color.uao_disabled_button_sk);
      }
      return backgroundColor;
   }

   /**
    * Same theme check for the primary color, which is also copied into the view model in
    * onCreateView.
    */
   private int getPrimaryColor() {
      int backgroundColor;
      if (DIY.getInstance().isEspresso()) {
         backgroundColor = ColorResolver.getColor(getActivity(), R.color.uao_espresso_colorPrimary);
      } else
         backgroundColor = ColorResolver.getColor(getActivity(), R.color.uao_colorPrimary);
      return backgroundColor;
   }

   public EmailVerificationDialog() {
   }

   /**
    * Takes no arguments; the email and application come from the view model and DIYGlobals.
    */
   public static EmailVerificationDialog newInstance() {
      return new EmailVerificationDialog();
   }

   /**
    * Requests another code with the same URL as sendEmailOTP, but restarts the timer on any
    * response, successful or not. On failure it cancels the timer and shows the error inline
    * through parserError. Offline, or when building the request throws, only a snackbar message is
    * posted.
    */
   private void resendEmailOTP() {
      InternetUtils internetUtils = InternetUtils.getInstance(getContext());
      if (internetUtils.available()) {
         viewModel.showProgress.setValue(Boolean.TRUE);
         try {
            // Email and username are URL-encoded into the query and the POST body is empty;
            // String.valueOf turns a null email into the text null rather than throwing.
            String servicePath = DIYConfig.API_END_POINT + "api/AccountApplication/SendVerifyEmail?id=" + DIYGlobals.getApplication().getID() + "&emailID=" + URLEncoder.encode(String.valueOf(viewModel.emailId.getValue()), "UTF-8") + "&username=" + URLEncoder.encode(String.valueOf(DIYGlobals.user.getUsername()), "UTF-8");
            NetworkRepository.getInstance(getContext()).post(servicePath, "", new IConnectionListener() {
               @Override
               public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                  viewModel.showProgress.setValue(Boolean.FALSE);
                  // Stops the timer so the countdown label stays hidden after the failure.
                  if (null != countDownTimer)
                     countDownTimer.cancel();
                  binding.countDown.setVisibility(View.GONE);
                  parserError(networkResponse.getStatusCode(), networkResponse.getErrorMsg());
               }

               @Override
               public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                  // Returns early when the fragment has been detached or its view destroyed while
                  // the request ran.
                  if (getContext() == null || binding == null) return;
                  countDownTimer();
                  isResendOTP = true;
                  viewModel.showProgress.setValue(Boolean.FALSE);
                  if (networkResponse.isSuccess()) {
                     Toast.makeText(getActivity(), getContext().getResources().getString(R.string.uao_resent_sms), Toast.LENGTH_LONG).show();
                  } else {
                     Toast.makeText(getActivity(), getContext().getResources().getString(R.string.lang_failed_generate_otp), Toast.LENGTH_LONG).show();
                  }
               }
            });
         } catch (Exception e) {
            viewModel.showProgress.setValue(Boolean.FALSE);
            viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
         }
      } else {
         viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_offline));
      }
   }

   /**
    * Sends the first code when the view is created. Unlike resend, the timer starts only on a
    * successful response, and failures other than bad request go to a snackbar prefixed with the
    * status code instead of the inline error.
    */
   private void sendEmailOTP() {
      InternetUtils internetUtils = InternetUtils.getInstance(getContext());
      if (internetUtils.available()) {
         viewModel.showProgress.setValue(Boolean.TRUE);
         try {
            String servicePath = DIYConfig.API_END_POINT + "api/AccountApplication/SendVerifyEmail?id=" + DIYGlobals.getApplication().getID() + "&emailID=" + URLEncoder.encode(String.valueOf(viewModel.emailId.getValue()), "UTF-8") + "&username=" + URLEncoder.encode(String.valueOf(DIYGlobals.user.getUsername()), "UTF-8");
            NetworkRepository.getInstance(getContext()).post(servicePath, "", new IConnectionListener() {
               @Override
               public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                  viewModel.showProgress.setValue(Boolean.FALSE);
                  if (getContext() == null || binding == null) return;
                  binding.countDown.setVisibility(View.GONE);
                  // A bad-request body is parsed by parserError as an array of message objects.
                  if (networkResponse.getStatusCode() == Constants.RESULT_BAD_REQUEST) {
                     parserError(networkResponse.getStatusCode(), networkResponse.getErrorMsg());
                  } else {
                     try {
                        // A body that is not JSON gives the server-error snackbar; a JSON object
                        // without an error key shows nothing.
                        JSONObject jsonObject = new JSONObject(networkResponse.getErrorMsg());
                        if (jsonObject.has("error")) {
                           viewModel.snackBarMessage.setValue(networkResponse.getStatusCode() + " " + jsonObject.getString("error"));
                        }
                     } catch (Exception e) {
                        viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
                     }
                  }
               }

               @Override
               public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                  viewModel.showProgress.setValue(Boolean.FALSE);
                  if (getContext() == null || binding == null) return;
                  if (networkResponse.isSuccess()) {
                     countDownTimer();
                     Toast.makeText(getActivity(), getContext().getResources().getString(R.string.lang_otp_sent_mail), Toast.LENGTH_LONG).show();
                  } else {
                     Toast.makeText(getActivity(), getContext().getResources().getString(R.string.lang_failed_generate_otp), Toast.LENGTH_LONG).show();
                  }
               }
            });
         } catch (Exception e) {
            viewModel.showProgress.setValue(Boolean.FALSE);
            viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
         }
      } else {
         viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_offline));
      }
   }

   /**
    * Wires each view model flag to its effect, all observed with this fragment as lifecycle owner.
    * useDifferentEmailMutable and resendOTP are reset to false after handling; submit is reset
    * only when a code of valid length is sent.
    */
   private void setupLiveDataComponents() {
      // The host activity must be a CommonActivity, or this cast throws.
      viewModel.snackBarMessage.observe(this, new Observer<String>() {
         @Override
         public void onChanged(String s) {
            ((CommonActivity) getActivity()).showMsg(s);
         }
      });

      viewModel.showProgress.observe(this, new Observer<Boolean>() {
         @Override
         public void onChanged(Boolean showProgress) {
            // Unboxes the value, so the flag must never be set to null.
            if (showProgress) {
               ((CommonActivity) getActivity()).showProgressDialog();
            } else {
               ((CommonActivity) getActivity()).dismissProgressDialog();
            }
         }
      });

      ((CommonViewModel) viewModel).submit.observe(this, new Observer<Boolean>() {
         @Override
         public void onChanged(Boolean clicked) {
            if (clicked) {
               // Accepts only codes of 4 or 6 characters; for example null or a 5-character code
               // shows the enter-code toast and leaves submit true.
               if (viewModel.getTokenCode() == null || viewModel.getTokenCode() != null && viewModel.getTokenCode().length() != 6 && viewModel.getTokenCode().length() != 4) {
                  Toast.makeText(getActivity(), getContext().getResources().getString(R.string.lang_enter_otp), Toast.LENGTH_LONG).show();
               } else {
                  ((CommonActivity) getContext()).hideKeypad();
                  // Hides the keyboard both through the activity and directly from this fragment's
                  // view.
                  ViewUtils.hideKeyboard(getContext(), getView());
                  verifyEmailOTP();
                  ((CommonViewModel) viewModel).submit.setValue(Boolean.FALSE);
               }
            }
         }
      });

      viewModel.hideKeyPad.observe(this, new Observer<Boolean>() {
         @Override
         public void onChanged(Boolean hideKeyPad) {
            if (hideKeyPad) {
               ((CommonActivity) getActivity()).hideKeypad();
            }
         }
      });

      // Set only after the server accepts the code; the dialog closes and the target fragment,
      // cast to VerifyEmailStatus, receives true, and a target that does not implement it makes
      // the cast throw.
      viewModel.callSuccessDismiss.observe(this, new Observer<Boolean>() {
         @Override
         public void onChanged(Boolean callSuccessDismiss) {
            if (callSuccessDismiss) {
               dismiss();
               VerifyEmailStatus dialogCallBack = (VerifyEmailStatus) getTargetFragment();
               if (dialogCallBack != null) {
                  dialogCallBack.VerifyStatus(true);
                  dismiss();
               }
            }
         }
      });

      // Each logger is built once here and sent again every time its flag fires.
      GA4Logger differentEmailIdLogger = getBaseLogger();
      differentEmailIdLogger.setLogEventName("use_different_email_id");
      viewModel.useDifferentEmailMutable.observe(this, new Observer<Boolean>() {
         @Override
         public void onChanged(Boolean useDifferentEmail) {
            if (useDifferentEmail) {
               differentEmailIdLogger.send();
               ChangeEmailDialog changeEmailDialog = ChangeEmailDialog.newInstance();
               if (null != getFragmentManager()) {
                  // This dialog implements ChangeEmailDialog.IEmailIdChange and is set as the new
                  // dialog's target with request code 100.
                  changeEmailDialog.setTargetFragment(EmailVerificationDialog.this, 100);
                  changeEmailDialog.show(getFragmentManager(), "ChangeEmail");
               }
               viewModel.useDifferentEmailMutable.setValue(false);
            }
         }
      });

      GA4Logger resendOtpLogger = getBaseLogger();
      resendOtpLogger.setLogEventName("other_info_resend_mobile_otp");
      viewModel.resendOTP.observe(this, new Observer<Boolean>() {
         @Override
         public void onChanged(Boolean resendOTP) {
            if (resendOTP) {
               // Cancels the running timer before asking again; resendEmailOTP starts a new one
               // when the response arrives.
               if (isRunning && null != countDownTimer) countDownTimer.cancel();
               binding.txtError.setVisibility(View.GONE);
               resendEmailOTP();
               viewModel.resendOTP.setValue(false);
               resendOtpLogger.send();
            }
         }
      });
   }

   /**
    * Posts the application ID and the typed code as JSON. A successful response logs an analytics
    * event and sets callSuccessDismiss, which the observer turns into closing the dialog; a
    * failure goes to parserError, and a non-success response gives a snackbar.
    */
   private void verifyEmailOTP() {
      // Hides the keypad before the connectivity check, so it happens even offline.
      viewModel.hideKeyPad.setValue(Boolean.TRUE);
      InternetUtils internetUtils = InternetUtils.getInstance(getContext());
      if (internetUtils.available()) {
         viewModel.showProgress.setValue(true);
         try {
            String servicePath = DIYConfig.API_END_POINT + "api/AccountApplication/VerifyEmail";
            JSONObject params = new JSONObject();
            params.put("ApplicationID", DIYGlobals.getApplication().getID());
            params.put("Code", viewModel.getTokenCode());
            NetworkRepository.getInstance(getContext()).post(servicePath, params.toString(), new IConnectionListener() {
               @Override
               public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                  viewModel.showProgress.setValue(false);
                  parserError(networkResponse.getStatusCode(), networkResponse.getErrorMsg());
               }

               @Override
               public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                  viewModel.showProgress.setValue(false);
                  if (networkResponse.isSuccess()) {
                     GA4Logger submitOtpLogger = getBaseLogger();
                     submitOtpLogger.setLogEventName("other_info_submit_mobile_otp");
                     submitOtpLogger.send();
                     viewModel.callSuccessDismiss.setValue(true);
                  } else {
                     viewModel.snackBarMessage.setValue("Failed to verify OTP");
                  }
               }
            });
         } catch (Exception e) {
            viewModel.showProgress.setValue(false);
            viewModel.snackBarMessage.setValue(getContext().getString(R.string.uao_alert_server_error));
         }
      } else {
         viewModel.snackBarMessage.setValue(getContext().getString(R.string.uao_alert_offline));
      }
   }

   /**
    * Returns a new logger with only the screen name set; each caller sets its own event name.
    */
   public GA4Logger getBaseLogger() {
      GA4Logger mobileVerificationLoggers = new GA4Logger();
      mobileVerificationLoggers.setScreeName("other_info");
      return mobileVerificationLoggers;
   }

   /**
    * Supplies empty creation extras instead of the default ones.
    */
   @Override
   public CreationExtras getDefaultViewModelCreationExtras() {
      return CreationExtras.Empty.INSTANCE;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setStyle(STYLE_NORMAL, R.style.full_screen_dialog_style);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates with the activity's inflater instead of the one passed in.
      binding = (FragmentEmailVerificationDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_email_verification_dialog, container, false, null);
      // Built directly rather than through a provider, so each view creation gets a new instance
      // and its values are not kept across configuration changes.
      viewModel = new EmailVerificationViewModel();
      binding.setItem(viewModel);
      binding.setLifecycleOwner(this);
      // Observers are registered before the first send so the progress and message values it posts
      // reach the UI.
      setupLiveDataComponents();
      sendEmailOTP();
      viewModel.primaryColor = getPrimaryColor();
      GA4Logger mobileOtpLogger = getBaseLogger();
      mobileOtpLogger.setLogEventName("other_info_mobile_otp_form_field");
      // Analytics watcher for the code field; its validity check counts a text as valid only when
      // it has exactly 6 characters.
      binding.nameEdit.addTextChangedListener(new AnalyticTextWatcher(mobileOtpLogger, new TextListener() {
         @Override
         public void afterTextChanged(Editable s) {

         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

         }

         @Override
         public boolean isValidText(CharSequence charSequence) {
            /* Verification code is 6 digits */
            return charSequence.toString().length() == 6;
         }
      }));
      return binding.getRoot();
   }

   @Override
   public void onDismiss(@NonNull DialogInterface dialog) {
      // Removes the blur added in onResume.
      Blurr.delete(viewGroup);
      // Stops the timer so its ticks no longer touch the views after dismissal.
      if (null != countDownTimer) {
         countDownTimer.cancel();
      }
      super.onDismiss(dialog);
   }

   @Override
   public void onEmailIDChane(String emailId) {
      viewModel.emailId.setValue(emailId);
      if (isRunning && null != countDownTimer) {
         countDownTimer.cancel();
      }
      countDownTimer();
   }

   @Override
   public void onPause() {
      super.onPause();
      Blurr.delete(viewGroup);
   }

   @Override
   public void onResume() {
      super.onResume();
      // requireNonNull throws when the fragment has no context; the decor view's root is the view
      // that gets blurred.
      viewGroup = (ViewGroup) ((FragmentActivity) Objects.requireNonNull(getContext())).getWindow().getDecorView().getRootView();
      // Blurs with radius 10 and sampling 8, a fully transparent overlay color, asynchronously
      // with a 500 ms animation.
      Blurr.with(getActivity()).radius(10).sampling(8).color(Color.argb(0, 0, 0, 0)).async().animate(500).onto(viewGroup);
   }

   @Override
   public void onSaveInstanceState(@NonNull Bundle outState) {
      super.onSaveInstanceState(outState);
   }


   /**
    * Shows a server error inline in txtError. For bad request the body must be a JSON array of
    * objects with a message key, and the messages are joined without separators:
    * [{"message":"A"},{"message":"B"}] shows AB. Other codes expect an object with an error key.
    * Bodies that fail to parse are only logged, leaving txtError as it was.
    */
   public void parserError(int errorCode, String errorBody) {
      if (errorCode == Constants.RESULT_BAD_REQUEST) {
         try {
            JSONArray response = new JSONArray(errorBody);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < response.length(); i++) {
               // getString throws when an item has no message key, so the whole error is skipped
               // and only logged.
               builder.append(response.getJSONObject(i).getString("message"));
            }
            binding.txtError.setVisibility(View.VISIBLE);
            binding.txtError.setText(builder.toString());
         } catch (JSONException e) {
            Log.e("exception", "" + e.getMessage());
         }
      } else {
         try {
            JSONObject jsonObject = new JSONObject(errorBody);
            if (jsonObject.has("error")) {
               binding.txtError.setVisibility(View.VISIBLE);
               binding.txtError.setText(jsonObject.optString("error"));
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
   }

}
