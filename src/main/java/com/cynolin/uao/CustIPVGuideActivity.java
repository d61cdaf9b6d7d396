/*
 * Guides the customer through the in-person verification steps before a profile photo is taken.
 * Step titles and step details come from two string arrays and are shown in a list under a header.
 * Submit opens a dialog whose button starts the capture screen in Profile mode. When the capture
 * returns OK, the screen finishes directly in DSA mode; otherwise a video instruction dialog is
 * shown. Dismissal events that reach this activity as OnDismissListener also finish it.
 */
package com.cynolin.uao;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.adapter.IPVStepsAdapter;
import com.cynolin.uao.databinding.ActivityCustIpvGuideBinding;
import com.cynolin.uao.databinding.LayoutAlertDialogBinding;
import com.cynolin.uao.fragment.HelpDialog;
import com.cynolin.uao.fragment.VideoInstructionDialog;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.viewmodel.CustIPVGuideViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustIPVGuideActivity extends CommonActivity implements DialogInterface.OnDismissListener {


    /**
     * Request code that ties the capture launch to the check in onActivityResult.
     */
    public static final int REQ_ATTACH_PROFILE_IMAGE = 752;

    public ActivityCustIpvGuideBinding binding;
    public IPVStepsAdapter adapter;
    public CustIPVGuideViewModel viewModel;


    /**
     * setupSteps replaces both lists with fixed-size Arrays.asList views, so adding to them later
     * throws UnsupportedOperationException.
     */
    public List<String> stepList = new ArrayList<>();
    public List<String> stepDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cust_ipv_guide);
        setupToolbar();
        showBack();
        showTitle("");
        viewModel = new ViewModelProvider(this).get(CustIPVGuideViewModel.class);
        binding.setItem(viewModel);
        setupLiveDataComponents();
        // Adds the header before setupSteps sets the adapter; older ListView versions reject
        // headers added after setAdapter.
        setupLayout();
        setupSteps();
    }

    private void setupLayout() {
        View headerView = getLayoutInflater().inflate(R.layout.header_ipv_listview, null);
        binding.lvStpes.addHeaderView(headerView);
    }

    private void setupSteps() {
        // The adapter reads the two arrays side by side, so entry i of each array describes the
        // same step.
        stepList = Arrays.asList(getResources().getStringArray(R.array.lang_ipv_step_list));
        stepDataList = Arrays.asList(getResources().getStringArray(R.array.lang_ipv_step_data_list));
        adapter = new IPVStepsAdapter(this, stepList, stepDataList);
        binding.lvStpes.setAdapter(adapter);
    }

    private void setupLiveDataComponents() {

        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showMsg(message);
            }
        });

        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag)
                    showProgressDialog();
                else
                    dismissProgressDialog();
            }
        });

        viewModel.finishActivity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag)
                    allowFinish();
            }
        });

        ((CommonViewModel) viewModel).submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean test) {
                // Any submit value opens the selfie dialog.
                showAlertDialogForSelfie();
            }
        });

    }

    private void showAlertDialogForSelfie() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Reuses a generic alert layout; the second description and the status image are hidden
        // because this dialog does not use them.
        LayoutAlertDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_alert_dialog, null, false, null);
        View view = dialogBinding.getRoot();
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialogBinding.textDescriptionTwo.setVisibility(View.GONE);
        dialogBinding.imageStatus.setVisibility(View.GONE);
        dialogBinding.textDescriptionOne.setText(getResources().getString(R.string.lang_ipv_title_desc));
        dialogBinding.textDescription.setText(getResources().getString(R.string.lang_ipv_simply_take_selfie));
        // In DSA mode the button reads "take picture" rather than "take selfie"; the action is the
        // same either way.
        if (DIY.getInstance().isDSA())
            dialogBinding.buttonFirst.setText(getResources().getString(R.string.uao_take_picture));
        else
            dialogBinding.buttonFirst.setText(getResources().getString(R.string.lang_take_selfie));
        dialogBinding.buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(CustIPVGuideActivity.this, CaptureDocumentActivity.class);
                // Tells the capture screen to take a Profile image; the result returns under
                // REQ_ATTACH_PROFILE_IMAGE.
                intent.putExtra(CaptureDocumentActivity.EXTRA_IDENTIFICATION_TYPE, EIdentification.Profile.toString());
                startActivityForResult(intent, REQ_ATTACH_PROFILE_IMAGE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help item opens HelpDialog with a title and two parallel arrays of help lines and
        // subtitles; all other items fall through to super.
        if (item.getItemId() == R.id.action_help) {
            String title = getResources().getString(R.string.lang_ipv_help_title);
            String[] helps = getResources().getStringArray(R.array.lang_help_ipv_list);
            String[] subHelps = getResources().getStringArray(R.array.lang_help_ipv_list_subtitle);
            HelpDialog.newInstance(title, helps, subHelps).show(getSupportFragmentManager(), "HelpIPVGuide");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture moves on; a cancelled capture leaves the guide open.
        if (requestCode == REQ_ATTACH_PROFILE_IMAGE && resultCode == RESULT_OK) {
            if (DIY.getInstance().isDSA())
                allowFinish();
            else
                new VideoInstructionDialog().show(getSupportFragmentManager(), "VideoInstructionDialog");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Finishes on any dismissal reported to this listener, whichever dialog sends it.
        allowFinish();
    }
}
