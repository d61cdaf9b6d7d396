package com.cynolin.uao.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.InputFilter;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.cynolin.uao.DIY;
import com.cynolin.uao.model.ObjectionMessage;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Field checks, date and file helpers shared by the account-opening screens.
 */
public class Utils {

    /**
     * Keeps only letters and digits, for passport and voter id numbers.
     */
    public static final InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (Character.isLetterOrDigit(source.charAt(i))) {
                kept.append(source.charAt(i));
            }
        }
        return kept.length() == end - start ? null : kept.toString();
    };

    private static final Random RANDOM = new Random();

    /**
     * True when the text holds something other than spaces: the forms take it as "filled in"
     * (a field is valid when this is true, and !isEmpty is their empty case).
     */
    public static boolean isEmpty(String value) {
        return value != null && value.trim().length() > 0;
    }

    public static boolean isValid10DigitMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{10}");
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Four bank letters, a zero, then six letters or digits, e.g. SBIN0001234.
     */
    public static boolean isValidIfscCode(String ifsc) {
        return ifsc != null && ifsc.toUpperCase(Locale.ENGLISH).matches("[A-Z]{4}0[A-Z0-9]{6}");
    }

    public static boolean isValidName(String name) {
        return name != null && name.trim().length() > 0 && name.matches("[A-Za-z .]+");
    }

    public static boolean isValidPinCode(String pinCode) {
        return pinCode != null && pinCode.matches("[1-9]\\d{5}");
    }

    /**
     * An individual's PAN has P as its fourth letter, e.g. ABCPE1234F.
     */
    public static boolean isPanNumberIndividual(String pan) {
        return pan != null && pan.toUpperCase(Locale.ENGLISH).matches("[A-Z]{3}P[A-Z]\\d{4}[A-Z]");
    }

    /**
     * PAN of a company, firm, trust or other non-individual holder.
     */
    public static boolean isPanNumberOther(String pan) {
        return pan != null && pan.toUpperCase(Locale.ENGLISH).matches("[A-Z]{3}[ABCFGHJLT][A-Z]\\d{4}[A-Z]");
    }

    public static boolean isAccountNumber(String accountNumber) {
        return accountNumber != null && accountNumber.matches("\\d{9,18}");
    }

    public static boolean isDigit(String value) {
        return value != null && value.length() > 0 && value.matches("\\d+");
    }

    /**
     * A nominee share must be a number above 0 and at most 100.
     */
    public static boolean isNotValidshare(String share) {
        try {
            double value = Double.parseDouble(share.trim());
            return value <= 0 || value > 100;
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean checkWordExistence(String word, String text) {
        return word != null && text != null
                && text.toLowerCase(Locale.ENGLISH).contains(word.toLowerCase(Locale.ENGLISH));
    }

    /**
     * Whole years from the date of birth to today; 0 when the date is missing or unreadable.
     */
    public static int getAgeFromDob(String dob, String format) {
        if (dob == null) {
            return 0;
        }
        Date date;
        try {
            date = new SimpleDateFormat(format, Locale.ENGLISH).parse(dob);
        } catch (ParseException e) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Returns null when the date does not match the source pattern.
     */
    public static String changeDateFormat(String date, String fromFormat, String toFormat) {
        try {
            Date parsed = new SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(toFormat, Locale.ENGLISH).format(parsed);
        } catch (Exception e) {
            return null;
        }
    }

    public static String randomNumber() {
        return String.valueOf(RANDOM.nextInt(100000));
    }

    /**
     * A folder of that name under the app's external files folder, created when missing.
     */
    public static File createDirectory(String name) {
        File dir = new File(DIY.getInstance().getContext().getExternalFilesDir(null), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * File size in megabytes.
     */
    public static double getFileSize(File file) {
        return file.length() / (1024.0 * 1024.0);
    }

    public static boolean isLocalFile(String path) {
        return path != null && new File(path).exists();
    }

    public static void showAlert(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Opens the file in whichever app views its type, through the module's file provider.
     */
    public static void showAttachment(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, DIY.getInstance().providerName(), file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ENGLISH));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Hands the download to the system download manager, which saves it under Downloads.
     */
    public static void downloadFile(String url, String fileName) {
        Context context = DIY.getInstance().getContext();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Keeps the first message of each text, in order.
     */
    public static List<ObjectionMessage> removeDuplicates(List<ObjectionMessage> messages) {
        Map<String, ObjectionMessage> unique = new LinkedHashMap<>();
        for (ObjectionMessage message : messages) {
            if (!unique.containsKey(message.getMessage())) {
                unique.put(message.getMessage(), message);
            }
        }
        return new ArrayList<>(unique.values());
    }

    /**
     * Upper-case input limited to the given length.
     */
    public static void setCapfilter(EditText editText, int length) {
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(length)});
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Turns every tab of the layout on or off.
     */
    public static void enableTabs(TabLayout tabLayout, boolean enable) {
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        if (strip == null) {
            return;
        }
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setEnabled(enable);
            strip.getChildAt(i).setClickable(enable);
        }
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model != null && manufacturer != null && model.toLowerCase(Locale.ENGLISH).startsWith(manufacturer.toLowerCase(Locale.ENGLISH))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * The Chrome token of the device's web view, e.g. "Chrome/120.0.6099.43"; an old Chrome
     * token when the web view does not name one.
     */
    public static String getSupportedChromeBrowser() {
        String agent;
        try {
            agent = WebSettings.getDefaultUserAgent(DIY.getInstance().getContext());
        } catch (Exception e) {
            agent = null;
        }
        if (agent != null) {
            Matcher matcher = Pattern.compile("Chrome/[\\d.]+").matcher(agent);
            if (matcher.find()) {
                return matcher.group();
            }
        }
        return "Chrome/18.0.1025.133";
    }
}
