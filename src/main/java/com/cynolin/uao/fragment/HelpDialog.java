/*
 * Opens a full-screen help dialog. newInstance stores the title, optional subtitle, header and
 * content arrays, and scrap flag in the fragment's arguments. onCreateView reads those arguments
 * back, hides the subtitle when it is null, and shows the scrap button only when the flag is set.
 * Both arrays go to HelpAdapter for the list. Scrapping goes through
 * HelpDialogViewModel.scrapForm, and the dialog dismisses itself once the view model's
 * finishActivity turns true.
 */
package com.cynolin.uao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynolin.uao.R;
import com.cynolin.uao.adapter.HelpAdapter;
import com.cynolin.uao.databinding.FragmentHelpDialogBinding;
import com.cynolin.uao.viewmodel.HelpDialogViewModel;

/**
 * Full-screen help: a title, an optional subtitle and a list of entries, each a heading and/or a
 * body. With showScrap the user may also scrap the application form and start again.
 */
public class HelpDialog extends DialogFragment {

    /**
     * These argument keys are shared by newInstance and onCreateView, so both must use the same
     * constants.
     */
    private static final String TITLE = "title";
    private static final String SUB_TITLE = "sub_title";
    private static final String HEADERS = "headers";
    private static final String CONTENTS = "contents";
    private static final String SHOW_SCRAP = "show_scrap";

    public static HelpDialog newInstance(String title, String[] headers, String[] contents) {
        // The short form has no subtitle and hides the scrap button.
        return newInstance(title, null, headers, contents, false);
    }

    public static HelpDialog newInstance(String title, String subTitle, String[] headers, String[] contents, boolean showScrap) {
        HelpDialog dialog = new HelpDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(SUB_TITLE, subTitle);
        args.putStringArray(HEADERS, headers);
        args.putStringArray(CONTENTS, contents);
        args.putBoolean(SHOW_SCRAP, showScrap);
        // The values are stored as arguments because the arguments Bundle is restored when the
        // system recreates the fragment, while constructor parameters are not.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before the dialog is built, so the full-screen style applies
        // to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHelpDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_dialog, container, false);
        HelpDialogViewModel viewModel = new ViewModelProvider(this).get(HelpDialogViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setItem(viewModel);
        // requireArguments throws IllegalStateException if the dialog was created without
        // newInstance.
        Bundle args = requireArguments();
        binding.helpTitle.setText(args.getString(TITLE));
        String subTitle = args.getString(SUB_TITLE);
        // A null subtitle hides the view entirely. An empty string still leaves it visible.
        binding.helpSubtitle.setVisibility(subTitle == null ? View.GONE : View.VISIBLE);
        binding.helpSubtitle.setText(subTitle);
        binding.btnScapped.setVisibility(args.getBoolean(SHOW_SCRAP) ? View.VISIBLE : View.GONE);
        // The button only asks the view model to scrap the form. Dismissal waits for
        // finishActivity.
        binding.btnScapped.setOnClickListener(v -> viewModel.scrapForm());
        binding.faqList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The arrays are passed exactly as newInstance received them, which includes null.
        binding.faqList.setAdapter(new HelpAdapter(args.getStringArray(HEADERS), args.getStringArray(CONTENTS)));
        viewModel.finishActivity.observe(getViewLifecycleOwner(), finish -> {
            if (Boolean.TRUE.equals(finish)) {
                // Dismisses only on a true value. False or null leaves the dialog open.
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
