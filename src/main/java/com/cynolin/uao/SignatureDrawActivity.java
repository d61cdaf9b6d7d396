/*
 * Lets the user draw a signature on a canvas view and returns it as a compressed image file. The
 * view model signals through three LiveData flags observed here: erase clears the canvas, finish
 * calls makeFinish, and submit saves the drawing. On submit, an empty canvas raises a failure
 * alert instead. Otherwise the bitmap is saved through CanvasUtils, compressed through FileUtils
 * and passed to DIYGlobals.imageEditingListener, and the compressed file's path is returned under
 * "file" with RESULT_OK.
 */
package com.cynolin.uao;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.canvas.CanvasUtils;
import com.cynolin.uao.databinding.ActivitySignatureDrawBinding;
import com.cynolin.uao.interfaces.UIDialogListener;
import com.cynolin.uao.util.FileUtils;
import com.cynolin.uao.viewmodel.SignatureDrawViewModel;

import ipo.ui.StringHelper;

import java.io.File;

public class SignatureDrawActivity extends CommonActivity {

    private ActivitySignatureDrawBinding binding;
    private SignatureDrawViewModel viewModel;
    private File capturedFile;

    private void setupLiveDataComponents() {

        viewModel.finishActivity.observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean consumer) {
                if (consumer)
                    makeFinish();
            }
        });

        // When saveImage returns null, nothing further happens and the screen stays open without a
        // message.
        viewModel.submitDrawSignature.observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean consumer) {
                if (consumer) {
                    if (binding.signatureDraw.isViewEmpty())
                        showAlert();
                    else {
                        capturedFile = CanvasUtils.saveImage(binding.signatureDraw.getBitmap());
                        if (capturedFile != null) {
                            capturedFile = FileUtils.compressImage(SignatureDrawActivity.this, capturedFile);
                            // The listener receives the canvas bitmap, not the compressed file. It
                            // is a static field, so it must be set before a submit reaches this
                            // line.
                            DIYGlobals.imageEditingListener.onEditingDone(binding.signatureDraw.getBitmap());
                            Intent intent = new Intent();
                            intent.putExtra("file", capturedFile.getAbsolutePath());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }
        });

        viewModel.eraseDrawSignature.observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean consumer) {
                if (consumer)
                    binding.signatureDraw.clear();
            }
        });
    }

    /**
     * Both dialog callbacks only dismiss the dialog. The canvas is left untouched so the user can
     * draw and submit again.
     */
    private void showAlert()
    {
        UIDialogListener dialogListener = new UIDialogListener() {
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

            public void onSuccess(DialogInterface dialog) {
                dialog.dismiss();
            }
        };
        showFailureAlert(StringHelper.getAppResources().getString(R.string.draw_signature_msg), dialogListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated views use it.
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signature_draw);
        viewModel = new ViewModelProvider(this).get(SignatureDrawViewModel.class);
        // Setting the lifecycle owner lets the layout's bindings follow LiveData values from the
        // view model.
        binding.setLifecycleOwner(this);
        binding.setVm(viewModel);
        // The background and pen colour are set before the observers, so the first stroke already
        // uses black on the app background.
        binding.signatureDraw.setBackgroundColor(getResources().getColor(R.color.uao_background));
        binding.signatureDraw.setColor(Color.BLACK);
        setupLiveDataComponents();
    }
}
