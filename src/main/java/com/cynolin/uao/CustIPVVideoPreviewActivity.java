/*
 * Plays back a recorded video named by an intent extra and, when the user submits, compresses it,
 * sends the OTP extra to the server and has the view model upload the compressed file. The
 * TextureView's surface callback creates the shared MediaPlayer, and this activity serves as the
 * MediaController's control by forwarding to that player. View model LiveData drives navigation,
 * messages, progress, cancel and submit. The submit flow is VideoCompressAsyncTask, then
 * updateOTP, then viewModel.uploadVideo. When finishActivity turns true, a success dialog appears
 * whose button calls allowFinish.
 */
package com.cynolin.uao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.MediaController;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import network.ConnectionRequest;

import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.databinding.ActivityCustIpvVideoPreviewBinding;
import com.cynolin.uao.databinding.LayoutAlertDialogBinding;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.ApplicationExtendedEnum;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.util.FileUtils;
import com.cynolin.uao.viewmodel.CustIPVVideoPreviewViewModel;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;
import ui.VideoCompressor;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

public class CustIPVVideoPreviewActivity extends CommonActivity implements INetworkListener, MediaController.MediaPlayerControl {
    public final static int REQUEST_VIDEO_CAPTURE = 185;
    /**
     * Intent extra key holding the video URI as a string; onCreate parses it into videoUri, which
     * stays null when the extra is absent.
     */
    public final static String EXTRA_VIDEO_URI = "VideoUri";
    /**
     * Intent extra key for the OTP, which updateOTP sends as the value query parameter.
     */
    public final static String EXTRA_OTP = "OTP";
    public MediaController videoController;
    public CustIPVVideoPreviewViewModel viewModel;
    public ActivityCustIpvVideoPreviewBinding binding;
    /**
     * Created afresh each time the texture surface becomes available and set to null by
     * releaseMediaPlayer; the MediaPlayerControl methods below call it without a null check.
     */
    public MediaPlayer mMediaPlayer;
    private Uri videoUri;
    private String otp;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(CustIPVVideoPreviewActivity.this, R.layout.activity_cust_ipv_video_preview);
        setupToolbar();
        showTitle("");
        showBack();
        viewModel = new ViewModelProvider(CustIPVVideoPreviewActivity.this).get(CustIPVVideoPreviewViewModel.class);
        viewModel.setNetworkListener(CustIPVVideoPreviewActivity.this);
        binding.setItem(viewModel);
        setupLiveDataComponents();
        setUpVideoView();
        if (getIntent().hasExtra(EXTRA_VIDEO_URI)) {
            videoUri = Uri.parse(getIntent().getStringExtra(EXTRA_VIDEO_URI));
        }
        if (getIntent().hasExtra(EXTRA_OTP)) {
            otp = getIntent().getStringExtra(EXTRA_OTP);
        }
        setUpVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback is paused whenever the activity resumes, so the user restarts it from the
        // controller.
        if(mMediaPlayer != null){
            if(mMediaPlayer.isPlaying()){
                mMediaPlayer.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 222 leads to allowFinish; other results go to the superclass alone.
        if (requestCode == 222) {
            allowFinish();
        }
    }

    /**
     * Hides the controller before releasing, so videoController must already be set, which
     * setUpVideoView does before any surface callback can run.
     */
    private void releaseMediaPlayer() {
        videoController.hide();
        if (mMediaPlayer != null) {
            // stop() throws IllegalStateException when the player is in a state that cannot be
            // stopped. That exception is ignored so the player is still released.
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                //nothig to do
            }
            mMediaPlayer.release();
            // Clearing the field makes the null checks in onResume and here skip a player that is
            // already released.
            mMediaPlayer = null;

        }
    }

    /**
     * Each observer is bound to this activity's lifecycle, so callbacks arrive only while it is
     * started.
     */
    private void setupLiveDataComponents() {
        viewModel.navigationUtils.observe(CustIPVVideoPreviewActivity.this, new Observer<Navigator>() {
            @Override
            public void onChanged(Navigator navItem) {
                startActivity(navItem);
            }
        });

        viewModel.snackBarMessage.observe(CustIPVVideoPreviewActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showMsg(message);
            }
        });

        viewModel.showProgress.observe(CustIPVVideoPreviewActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showProgress) {
                if (showProgress) {
                    showProgressDialog();
                } else {
                    dismissProgressDialog();
                }
            }
        });

        viewModel.finishActivity.observe(CustIPVVideoPreviewActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean finish) {
                if (finish) {
                    showSuccessfulAlert();
                }
            }
        });


        viewModel.submit.observe(CustIPVVideoPreviewActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saveAndContinue) {
                // The null check matters because the if below unboxes the Boolean, and unboxing
                // null would throw NullPointerException.
                if (saveAndContinue == null) {
                    return;
                }
                if (saveAndContinue) {
                    // The progress dialog opened here is dismissed in the task's onPostExecute,
                    // whether compression succeeds or fails.
                    showProgressDialog();
                    new VideoCompressAsyncTask(videoUri).execute();
                }
            }
        });

        viewModel.cancelPhoto.observe(CustIPVVideoPreviewActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean retry) {
                // Any emitted value, true or false, cancels the screen.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

    }

    private void setUpVideoView() {
        // The controller's play, pause and seek buttons call back into this activity's
        // MediaPlayerControl methods, which forward to mMediaPlayer.
        videoController = new MediaController(CustIPVVideoPreviewActivity.this);
        videoController.setMediaPlayer(CustIPVVideoPreviewActivity.this);
        videoController.setAnchorView(binding.relativevideoholder);
        setuptecaptureview();
    }

    private void setuptecaptureview() {

        binding.videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                // A new surface means a new player, so any earlier one is stopped and released
                // before the field is replaced.
                releaseMediaPlayer();
                Surface myTextureView = new Surface(surfaceTexture);

                try {
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setDataSource(getApplicationContext(), videoUri);
                    mMediaPlayer.setSurface(myTextureView);
                    mMediaPlayer.prepareAsync();
                    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // Once prepared, the player seeks to 1 ms without starting; showing
                            // the controller is posted to a Handler so it runs on a later pass of
                            // the current looper.
                            mMediaPlayer.seekTo(1);
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    videoController.setEnabled(true);
                                    videoController.show();
                                }
                            });
                        }
                    });

                } catch (IllegalArgumentException e) {
                    // Setup failures are only logged; the field keeps the new player, which has
                    // not been prepared.
                    Log.e("Error", e.getMessage());
                } catch (SecurityException e) {
                    Log.e("Error", e.getMessage());
                } catch (IllegalStateException e) {
                    Log.e("Error", e.getMessage());
                } catch (IOException e) {
                    Log.e("Error", e.getMessage());
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning true lets the TextureView release the SurfaceTexture.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch shows the controller; returning false leaves the event marked as not consumed.
        videoController.show();
        return false;
    }


    /**
     * The dialog cannot be cancelled, so its single button is the only way out. It reuses a
     * generic alert layout by hiding the other text views and the cancel button.
     */
    private void showSuccessfulAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutAlertDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_alert_dialog, null, false, null);
        View view = binding.getRoot();
        builder.setView(view);
        AlertDialog alert = builder.create();
        alert.show();
        binding.textDescriptionTwo.setText(getResources().getString(R.string.lang_ipv_upload_video_meassage));
        binding.textDescriptionOne.setVisibility(View.GONE);
        binding.cancel.setVisibility(View.GONE);
        binding.textDescription.setVisibility(View.GONE);
        binding.buttonFirst.setText(getResources().getString(R.string.lang_save_n_cont));


        // The event name is set now, but the event is sent only when the button is tapped, just
        // before allowFinish.
        final GA4Logger submitIpvVideoLogger = viewModel.getBaseLogger();
        submitIpvVideoLogger.setLogEventName("video_verification_submit");

        binding.buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitIpvVideoLogger.send();
                allowFinish();
            }
        });

    }

    /**
     * Builds a query URL with the application ID, the IPVCODE schema name and the OTP, and posts
     * it with an empty body. For example, it ends in
     * AddOrUpdateExtAsync?id=<id>&schemaType=<name>&value=<otp>. A missing OTP extra is
     * concatenated as the text null. The video upload starts only after a successful response.
     */
    private void updateOTP(final String videoPath) {
        try {
            String url = DIYConfig.API_END_POINT + "api/AccountApplication/AddOrUpdateExtAsync";
            url += "?id=" + DIYGlobals.getApplication().getID();
            url += "&schemaType=" + ApplicationExtendedEnum.IPVCODE.getName();
            url += "&value=" + otp;
            NetworkRepository.getInstance(DIY.getInstance().getContext()).post(url, "", new IConnectionListener() {
                @Override
                public void onResponse(ConnectionRequest connectionRequest, final NetworkResponse networkResponse) {
                    // A response that is not successful shows the same server error as a transport
                    // failure, and the video is not uploaded.
                    if (networkResponse.isSuccess()) {
                        viewModel.uploadVideo(videoPath);
                    } else {
                        showMsg(getResources().getString(R.string.lang_alert_server_error));
                    }
                }

                @Override
                public void onFailure(ConnectionRequest connectionRequest, final NetworkResponse networkResponse) {
                    showMsg(getResources().getString(R.string.lang_alert_server_error));
                }
            });
        } catch (Exception ex) {
            // Covers exceptions thrown while building the URL or queuing the request; note it uses
            // a different string resource from the callbacks.
            showMsg(getResources().getString(R.string.uao_alert_server_error));
        }
    }


    /**
     * These listener callbacks do nothing; view model results reach the screen through the
     * LiveData observers.
     */
    @Override
    public void onNetworkSuccess(Object data) {

    }

    @Override
    public void onNetworkError(String message, Object data) {

    }

    @Override
    public void start() {
        mMediaPlayer.start();
    }

    @Override
    public void pause() {
        mMediaPlayer.pause();
    }

    @Override
    public int getDuration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(int i) {
        mMediaPlayer.seekTo(i);
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    /**
     * The buffer percentage is always reported as 0.
     */
    @Override
    public int getBufferPercentage() {
        return 0;
    }

    /**
     * Returning true here and for both seek directions lets the controller enable its pause and
     * seek buttons.
     */
    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // Always 0, so no audio session ID is reported to the controller.
        return 0;
    }

    /**
     * Compresses the chosen video off the main thread. onPreExecute runs on the UI thread and
     * resolves the source path and output directory. doInBackground compresses, and onPostExecute
     * hands the result to updateOTP back on the UI thread.
     */
    public class VideoCompressAsyncTask extends AsyncTask<String, String, String> {
        public Uri uri;
        public File compressFileDirectory;
        public String compressFilePath = "";
        /**
         * filePath is the input path; it is filled from the URI in onPreExecute before
         * doInBackground reads it.
         */
        public String filePath = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Compressed output goes to a Video folder under the app's cache directory.
            compressFileDirectory = new File(DIY.getInstance().getContext().getCacheDir(), "Video");

            filePath = FileUtils.processVideoUri(uri);
        }

        private VideoCompressAsyncTask(Uri uri) {
            this.uri = uri;
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                // On URISyntaxException, compressFilePath keeps its initial empty string, which
                // onPostExecute treats as a failure.
                compressFilePath = VideoCompressor.getInstance(CustIPVVideoPreviewActivity.this).compress(filePath, compressFileDirectory.getAbsolutePath());
            } catch (URISyntaxException e) {

            }

            return compressFilePath;
        }

        @Override
        public void onPostExecute(String filePath) {
            super.onPostExecute(filePath);
            dismissProgressDialog();
            // A null or empty path both count as failure and show the compression error message
            // instead of contacting the server.
            if (filePath != null && !filePath.equals(""))
                updateOTP(filePath);
            else
                showMsg(getResources().getString(R.string.uao_failure_compression_msg));

        }
    }
}
