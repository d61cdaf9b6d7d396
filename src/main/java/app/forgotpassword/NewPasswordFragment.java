/*
 * Collects a new password and its confirmation, checks them locally and starts the reset request
 * for the login ID passed in the "LoginID" argument. The title label acts as the submit button:
 * its click runs isPasswordValid, disables itself and calls submitNewPassword, which stores a
 * fresh AES key in AppConstants and hands a SetNewPasswordRequest to KeyStoreManager. That request
 * re-enables the label when a reply or error arrives and reports through showResultDialog, whose
 * FinishOnDismissListener may close the activity. The submit label only shows a password
 * guidelines popup.
 */
package app.forgotpassword;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.InputFormBinding;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogManager;
import app.popup.DisplayUtils;
import app.popup.HtmlTagHandler;
import app.popup.OrderPopupHelper;
import app.resources2.StyleRes;
import app.twofa2.KeyStoreManager;

import com.renbevel.espressomobile.Login.ForgetPwd.ForgetPasswordActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class NewPasswordFragment extends Fragment {
    /**
     * Public because SetNewPasswordRequest re-enables binding.titleLabel through it; it is set in
     * onCreateView, so it is null before the view exists.
     */
    public InputFormBinding binding;
    /**
     * Stays empty when the "LoginID" argument is missing; it is sent as the reset request's login
     * field and passed upper-cased to KeyStoreManager.
     */
    public String loginId = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_password, container, false);

        if (getArguments() != null && getArguments().containsKey("LoginID"))
            loginId = getArguments().getString("LoginID");

        binding.titleLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str_ConfirmPwd;
                // secondInput holds the new password and firstInput the confirmation; both are
                // trimmed and written back, so the confirmation read just below is already trimmed
                // and surrounding spaces never count toward the length limits.
                String str_NewPwd = binding.secondInput.getText().toString().trim();
                str_ConfirmPwd = binding.firstInput.getText().toString().trim();
                binding.secondInput.setText(str_NewPwd);
                binding.firstInput.setText(str_ConfirmPwd);
                if (isPasswordValid(str_NewPwd, binding.firstInput.getText().toString())) {
                    // Stays disabled until SetNewPasswordRequest gets a reply or an error, so
                    // repeated taps cannot send several resets.
                    binding.titleLabel.setEnabled(false);
                    submitNewPassword(NewPasswordFragment.this, str_NewPwd);
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, the keyboard's Done action on the confirmation field runs the same
            // path as tapping the title label, validation included.
            binding.firstInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        binding.titleLabel.performClick();
                        return true;
                    }
                    return false;
                }
            });
        }

        // The cast requires the host to be ForgetPasswordActivity; any other activity makes it
        // throw ClassCastException.
        ForgetPasswordActivity pwdActivity = ((ForgetPasswordActivity) getActivity());
        pwdActivity.titleView.setText("SET NEW PASSWORD");
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder(getActivity());
        // 20 dp converted to pixels and used for all four entries of cornerRadii.
        int cornerRadius = AppUtils.getInstance().dpToPx(getResources(), 20);
        builder.setFillColorRes(R.color.appBrandColor);
        float radius = cornerRadius;
        builder.cornerRadii = new float[]{radius, radius, radius, radius};
        builder.applyDrawable(binding.titleLabel);

        binding.submitLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This label does not submit anything; it hides the keyboard and shows the
                // password guidelines as a popup below the label.
                AppUtils.getInstance().hideKeyboard(getActivity());
                AppUtils appUtils = AppUtils.getInstance();
                FragmentActivity activity = getActivity();
                CustomTextView anchor = binding.submitLabel;
                String guidelines = getString(R.string.password_guidelines_html);
                HtmlTagHandler tagHandler = new HtmlTagHandler();
                // Html.fromHtml with a flags argument exists only from API 24, so older devices
                // use the overload without flags; HtmlTagHandler is called for tags the parser
                // does not handle itself.
                Spanned guidelinesText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(guidelines, Html.FROM_HTML_MODE_LEGACY, null, tagHandler)
                        : Html.fromHtml(guidelines, null, tagHandler);
                try {
                    // Popup with the password guidelines, anchored below the guidelines label
                    OrderPopupHelper.Builder popupBuilder = new OrderPopupHelper.Builder(activity);
                    popupBuilder.anchorView = anchor;
                    popupBuilder.transparentOverlay = false;
                    popupBuilder.text = guidelinesText;
                    popupBuilder.textSize = 13.0F;
                    popupBuilder.textGravity = Gravity.CENTER;
                    popupBuilder.gravity = Gravity.BOTTOM;
                    popupBuilder.margin = 10.0F;
                    popupBuilder.padding = 20.0F;
                    popupBuilder.animationPadding = 5.0F;
                    popupBuilder.animated = false;
                    popupBuilder.maxWidth = Float.valueOf(0);
                    popupBuilder.arrowHeight = (int) DisplayUtils.dpToPx(10.0F);
                    popupBuilder.arrowWidth = (int) DisplayUtils.dpToPx(30);
                    popupBuilder.arrowDirection = 1;
                    popupBuilder.dismissOnOutsideTouch = true;
                    popupBuilder.dismissOnInsideTouch = true;
                    popupBuilder.backgroundColorRes = R.color.gray3;
                    popupBuilder.textStyle = AppUtils.getInstance().resolveTextStyle(activity, StyleRes.nintyPercentStyle);
                    popupBuilder.arrowColor = ContextCompat.getColor(activity, R.color.gray3);
                    (appUtils.tooltip = popupBuilder.build()).show();
                } catch (Exception e) {
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Checks the entered password against the password rules and the confirmation,
     * showing a message for the first rule that fails.
     */
    private boolean isPasswordValid(String password, String confirmPassword) {
        // Checks run in a fixed order and stop at the first failure, so only one toast shows; e.g.
        // "abcdefg1" passes the length check but fails the special-character check, and "abcdef1!"
        // gets through to the uppercase check and fails there.
        FragmentActivity activity = getActivity();
        if (TextUtils.isEmpty(password)) {
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Please Enter Password.");
            return false;
        }
        // Length is counted in UTF-16 chars and must be 8 to 50 inclusive.
        if (password.length() < 8) {
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Password should have at least 8 characters");
            return false;
        }
        if (password.length() > 50) {
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Maximum limit of 50 characters reached");
            return false;
        }
        // The letter regex accepts only ASCII letters, while the case checks below use Character
        // and also accept other letters.
        if (!containsSpecialCharacter(password) || !password.matches(".*\\d+.*")
                || !password.matches(".*[a-zA-Z]+.*")) {
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, getString(R.string.forgotpwd_password_error2));
            return false;
        }
        boolean hasUpperCase = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isUpperCase(password.charAt(i))) {
                hasUpperCase = true;
                break;
            }
        }
        if (!hasUpperCase) {
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Use at least one UPPERCASE character in Password");
            return false;
        }
        boolean hasLowerCase = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isLowerCase(password.charAt(i))) {
                hasLowerCase = true;
                break;
            }
        }
        if (!hasLowerCase) {
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Use at least one lowercase character in Password");
            return false;
        }
        // The confirmation is looked at only after the password itself passes every rule, and the
        // match below is exact and case-sensitive.
        if (TextUtils.isEmpty(confirmPassword)) {
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Please Enter Confirm Password.");
            return false;
        }
        if (!password.equals(confirmPassword)) {
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Entered Password mismatch");
            return false;
        }
        return true;
    }

    private static boolean containsSpecialCharacter(String password) {
        // Each listed character is searched for with indexOf and the first hit returns true;
        // spaces and unlisted characters such as '|' do not count.
        String specialCharacters = "!@#$%^&*_.?<>'\":;)(}{[]/+-,=`~";
        for (int i = 0; i < specialCharacters.length(); i++) {
            if (password.indexOf(specialCharacters.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generates a fresh session key and hands the new password to the two-factor
     * sender, which then runs {@link SetNewPasswordRequest}.
     */
    public static void submitNewPassword(NewPasswordFragment f, String strNewPwd) {
        // A new key is made on every call, including the retries from SetNewPasswordRequest, and
        // its encoded bytes replace AppConstants.aesKey for all later readers.
        try {
            // Fresh AES-256 key, stored for the session.
            KeyGenerator keyGen = null;
            try {
                keyGen = KeyGenerator.getInstance("AES");
                keyGen.init(256, new SecureRandom());
            } catch (Exception e) {

            }

            SecretKey secretkey = keyGen.generateKey();
            AppConstants.aesKey = secretkey.getEncoded();

            // Upper-casing with Locale.US keeps the result independent of the device language (for
            // example the Turkish dotted i); SetNewPasswordRequest receives the fragment and the
            // trimmed password.
            new KeyStoreManager(f.getActivity(), android.os.Build.VERSION.SDK_INT, f.loginId.toUpperCase(Locale.US)).loadKeyPair(new SetNewPasswordRequest(f, strNewPwd));

        } catch (Exception e) {
        }
    }

    /**
     * Does nothing once the fragment is detached; finish is true only for a successful reset, and
     * FinishOnDismissListener then closes the activity when the alert is dismissed.
     */
    public static void showResultDialog(NewPasswordFragment f, String msg, boolean finish) {
        if (f.isAdded()) {
            DialogManager.getInstance(f.getActivity()).showSingleButtonAlert(f.getString(R.string.title_alert), msg, f.getString(R.string.btn_ok), -1, false, new FinishOnDismissListener(f, finish));
        }
    }
}
