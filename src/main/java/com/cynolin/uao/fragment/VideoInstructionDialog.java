/*
 * Shows a full-screen dialog of video verification instructions: expandable steps from string
 * arrays, a sample video from a configured URL, a help menu and a record button. Tapping record
 * sends a "video_verification" event, shows IPVOTPDialog and then dismisses this dialog. A camera
 * path is also present. dispatchTakeVideoIntent asks for a front-camera clip of at most 10 seconds
 * under request code 185. onActivityResult hands a returned clip to CustIPVVideoPreviewActivity
 * under code 222, and it closes the dialog when the preview returns. On dismissal, the host
 * activity is told if it implements DialogInterface.OnDismissListener.
 */
package com.cynolin.uao.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cynolin.uao.CustIPVVideoPreviewActivity;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.R;
import com.cynolin.uao.adapter.IPVStepsAdapter;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.databinding.FragmentVideoInstructionDialogBinding;
import com.cynolin.uao.viewmodel.ChooseImageViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoInstructionDialog extends DialogFragment {

    /**
     * Set in onCreateView and read by the listeners registered there, so none of them can run
     * before the view is inflated.
     */
    private FragmentVideoInstructionDialogBinding binding;
    private List<String> stepList=new ArrayList<>();
    private List<String> stepDataList=new ArrayList<>();

    /**
     * Requests a front-facing recording capped at 10 seconds; if no installed app can handle the
     * capture intent, nothing is started.
     */
    private void dispatchTakeVideoIntent() {
        int VIDEO_MAX_DURATION = 10;
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, VIDEO_MAX_DURATION);
        videoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        if (videoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // The result returns to onActivityResult under code 185.
            startActivityForResult(videoIntent, 185);
        }
    }

    /**
     * The OTP dialog is shown before this one is dismissed; the dismiss runs even when there is no
     * fragment manager and nothing new is shown.
     */
    private void iPVOTPDialogScreen(){
        DialogFragment iPVDialog = IPVOTPDialog.newInstance();
        if (getFragmentManager() != null) {
            iPVDialog.show(getFragmentManager(), "IPVOTPDialog");
        }
        dismiss();
    }

    public static VideoInstructionDialog newInstance() {
        return new VideoInstructionDialog();
    }

    /**
     * Step titles and step details come from two string arrays that are passed together to
     * IPVStepsAdapter.
     */
    private void setupSteps() {
        stepList= Arrays.asList(getResources().getStringArray(R.array.lang_ipv_step_list));
        stepDataList= Arrays.asList(getResources().getStringArray(R.array.lang_ipv_step_data_list));

        IPVStepsAdapter listAdapter = new IPVStepsAdapter(getActivity(), stepList, stepDataList);
        binding.instructionSteps.setAdapter(listAdapter);
            // Opens the first three step groups so their details are visible without a tap.
            binding.instructionSteps.expandGroup(0);
            binding.instructionSteps.expandGroup(1);
            binding.instructionSteps.expandGroup(2);
    }

    /**
     * Returns empty creation extras, so the ViewModelProvider in onCreateView receives no
     * arguments from this fragment's extras.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished capture that carries a URI goes on to the preview; a cancelled capture
        // or a null URI leaves the dialog open.
        if (requestCode == 185 && resultCode == Activity.RESULT_OK) {
            Uri mVideoUri = data.getData();
            if (mVideoUri != null) {
                startVideoPreview(mVideoUri);
            }
        }
        // Any return from the preview, whatever its result code, closes this dialog.
        if(requestCode == 222) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the given theme changes the dialog's
        // look.
        setStyle(0, R.style.full_screen_dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_instruction_dialog, container, false, null);
        ChooseImageViewModel viewModel = new ViewModelProvider(this).get(ChooseImageViewModel.class);
        binding.setItem(viewModel);
        setupSteps();

        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The listener does not check item ids, so any item in the help menu opens the
                // same HelpDialog.
                DialogFragment helpFragment = HelpDialog.newInstance(
                        getResources().
                                getString(R.string.lang_ipv_help_title),
                        getResources().
                                getString(R.string.lang_ipv_help_sub_title),
                        null,
                        getResources().getStringArray(R.array.lang_help_ipv_list_subtitle),
                        false);
                if (getFragmentManager() != null) {
                    helpFragment.show(getFragmentManager(), "HelpIPVGuide");
                }
                return true;
            }
        });
        binding.toolbar.inflateMenu(R.menu.menu_help);

        binding.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // One logger is built per view creation and reused, so each record tap sends the same
        // event again.
        final GA4Logger startVideoVerificationLogger=getBaseLogger();
        startVideoVerificationLogger.setLogEventName("video_verification");

        binding.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVideoVerificationLogger.send();
                iPVOTPDialogScreen();
            }
        });

        Uri uri = Uri.parse(DIYConfig.IPV_SAMPLE_VIDEO_URL);
        binding.headerLayout.sampleVideo.setVideoURI(uri);
        binding.headerLayout.sampleVideo.requestFocus();

        binding.headerLayout.sampleVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != null) {
                    // Stretches the view horizontally by the video's aspect ratio over the view's,
                    // e.g. a 1280x720 video (1.78) in a 1000x1000 view (1.0) gives scaleX 1.78.
                    float videoRatio = (float) mp.getVideoWidth() / mp.getVideoHeight();
                    float screenRatio = (float) binding.headerLayout.sampleVideo.getWidth() / (float) binding.headerLayout.sampleVideo.getHeight();
                    float scaleX = videoRatio / screenRatio;

                    binding.headerLayout.sampleVideo.setScaleX(scaleX);
                    mp.start();
                    // After 100 ms, the card behind the video turns white, but only if playback
                    // has started by then.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (mp != null) {
                                if (mp.isPlaying()) {
                                    binding.headerLayout.ipvCardview.setCardBackgroundColor(Color.WHITE);
                                }
                            }
                        }
                    }, 100);

                }
            }
        });

        return binding.getRoot();
    }

    /**
     * The clip URI travels as the string extra "VideoUri", and the preview's return comes back
     * under code 222.
     */
    private void startVideoPreview(Uri mVideoUri){
        Intent intent = new Intent(getActivity(), CustIPVVideoPreviewActivity.class);
        intent.putExtra("VideoUri",mVideoUri.toString());
        startActivityForResult(intent, 222);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        final Activity activity = getActivity();
        // The dismissal is forwarded only when the host activity implements the listener
        // interface; other hosts are left alone.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    /**
     * Each call builds a new logger with the screen name "uploads"; callers set the event name
     * themselves.
     */
    public GA4Logger getBaseLogger() {
        GA4Logger log = new GA4Logger();
        log.setScreeName("uploads");
        return log;
    }
}
