/*
 * Captures bank statement pages with the camera and merges them into one PDF that is returned to
 * the caller. Each capture from the CameraActivity base adds its path to viewModel.imageList,
 * updates the thumbnail and count badge, and resumes the preview; the review screen can send back
 * an edited list. On submit, a CreatePDFAsyncTask decodes every image scaled toward the preview
 * size and in grayscale, draws one page per image and writes the file into the BankStatement
 * directory. The PDF is returned only when its size is within the limit read from the "Max"
 * setting. Otherwise an alert asks the user to remove images, and isEnable is turned back on so
 * the user can retry.
 */
package com.cynolin.uao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.cam2.CameraActivity;
import com.cynolin.uao.databinding.ActivityStatementCameraBinding;
import com.cynolin.uao.model.SettingType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.util.AccessPermission;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.CustStatementCameraViewModel;

import ipo.ui.StringHelper;
import util.ParamReader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class StatementCameraActivity extends CameraActivity {

    /**
     * Extra key shared with ShowStatementPicActivity. It carries the list of picture paths to and
     * from the review screen, and the finished PDF File, which is Serializable, in this activity's
     * result.
     */
    public static String captureList = "captureList";
    public ActivityStatementCameraBinding binding;
    public CustStatementCameraViewModel viewModel;
    private String fileName = "statement_pic";
    /**
     * Assigned in onCreate from the setting named Max and compared with Utils.getFileSize of the
     * PDF; it stays 0 until then.
     */
    private int fileSizeLimit = 0;

    /**
     * Decodes in two passes: the first reads only the image dimensions, and the second decodes
     * with inSampleSize. For a 4000x3000 photo and a 1000x1000 preview, min(4, 3) gives 3, and the
     * decoder rounds that down to a power of two, 2. A photo smaller than the preview gives 0,
     * which decodes at full size.
     */
    private Bitmap compressImage(String filePath)
    {
        Bitmap bitmap;
        File file = new File(filePath);
        int targetW = binding.moduleCameraPreview.cameraPreview.getWidth();
        int targetH = binding.moduleCameraPreview.cameraPreview.getHeight();
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        bitmap = getGrayscale(BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions));
        return bitmap;
    }

    /**
     * Draws the original through a colour matrix with saturation 0 onto a same-size RGB_565
     * bitmap, which has no alpha channel and uses 16 bits per pixel.
     */
    private Bitmap getGrayscale(Bitmap bmpOriginal)
    {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();
        Bitmap bmpGrayScale = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGrayScale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter ft = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(ft);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayScale;
    }

    /**
     * The list becomes the view model's list before the size check, so both refer to the same list
     * afterwards. The thumbnail update is posted to the UI thread, and it re-enables the capture
     * button that the capture observer disabled.
     */
    private void setThumbImage(ArrayList<String> imagesList)
    {
        viewModel.imageList = imagesList;
        if (imagesList.size() > 0) {
            runOnUiThread(new Runnable() {
                public void run() {
                    binding.thumbImageLayout.setVisibility(View.VISIBLE);
                    // The thumbnail is the latest capture; the count badge shows the full list size.
                    Bitmap profileImage = BitmapFactory.decodeFile((String) ParamReader.getFromEnd(viewModel.imageList, 1));
                    binding.thumbImage.setImageBitmap(profileImage);
                    binding.badgeNotification.setText(String.valueOf(viewModel.imageList.size()));
                    binding.ivCapture.setClickable(true);
                    binding.ivCapture.setEnabled(true);
                }
            });
        }
        else
            binding.thumbImageLayout.setVisibility(View.GONE);
    }

    private void setupLiveDataComponents() {

        ((CommonViewModel) viewModel).submit.observe(this, new Observer<Boolean>() {
                public void onChanged(Boolean consumer) {
                    viewModel.isEnable.set(false);
                    createPDFFile();
                }
        });

        viewModel.capture.observe(this, new Observer<Boolean>() {
                public void onChanged(Boolean consumer) {
                    // Captures only when camera permission is held. The button stays disabled
                    // until imageCaptured re-enables it, either through setThumbImage or in its
                    // catch block.
                    if(AccessPermission.checkCameraPermissions(StatementCameraActivity.this)) {
                        binding.ivCapture.setClickable(false);
                        binding.ivCapture.setEnabled(false);
                        takePicture();
                    }
                }
        });

        viewModel.navigationUtils.observe(this, new Observer<Navigator>() {
            public void onChanged(Navigator consumer) {
                startActivity(consumer);
            }
        });
    }

    /**
     * The dialog cannot be cancelled by touching outside it; its only button re-enables isEnable
     * before closing.
     */
    private void showAlert(String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(msg).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                viewModel.isEnable.set(true);
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.setTitle("Alert");
        alert.show();
    }

    /**
     * Runs on the task's background thread. Each path becomes one page, numbered by its position,
     * and each page is the size of its decoded bitmap, so the image drawn at 0,0 fills the page.
     */
    public File createPDF(List<String>at) {
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < at.size(); i++) {
            PdfDocument.PageInfo pageInfo;
            PdfDocument.Page page;
            Canvas canvas;
            Paint paint;
            Bitmap bitmap = compressImage(at.get(i));
            pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), i).create();
            page = document.startPage(pageInfo);
            canvas = page.getCanvas();
            paint = new Paint();
            // A default Paint is black, so the page is filled black before the image covers it.
            canvas.drawPaint(paint);
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            canvas.drawBitmap(bitmap, 0, 0, null);
            document.finishPage(page);
        }

        File myDir = Utils.createDirectory("BankStatement");
        String imageNumb = Utils.randomNumber();
        // Names the file "statement" followed by Utils.randomNumber and ".pdf".
        File myFile = new File(myDir, StringHelper.concat("statement",imageNumb,".pdf"));
        // The stream is closed by try-with-resources. Any exception while writing makes the method
        // return null, and the document is closed on both paths.
        try (FileOutputStream fos = new FileOutputStream(myFile)) {
            document.writeTo(fos);
        } catch (Exception e) {
            myFile = null;
        }
        document.close();
        return myFile;
    }

    public void createPDFFile() {
        // With no images, the button is re-enabled and no task starts.
        if (this.viewModel.imageList.size() < 1) {
            viewModel.isEnable.set(true);
            return;
        }
        CreatePDFAsyncTask createPDFAsyncTask = new CreatePDFAsyncTask();
        createPDFAsyncTask.execute();
    }

    /**
     * The base class handles the file first. Then its path is added to the list and shown. If any
     * step throws, the capture button is re-enabled so the user can try again.
     */
    @Override
    public void imageCaptured(File file) {
        super.imageCaptured(file);
        try {
            viewModel.imageList.add(file.getPath());
            setThumbImage(viewModel.imageList);
            resumeCamera();
        } catch (Exception e) {
            binding.ivCapture.setClickable(true);
            binding.ivCapture.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_PICS is the picture review screen; its list replaces the current
        // images, deletions included.
        if (requestCode == Constants.REQUEST_CODE_PICS && resultCode == RESULT_OK)
            setThumbImage(data.getStringArrayListExtra(captureList));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_statement_camera);
        setupToolbar();
        showBack();
        showTitle("");
        viewModel = new ViewModelProvider(this).get(CustStatementCameraViewModel.class);
        binding.setItem(viewModel);
        // These base-class fields are read by setup, so they are assigned before it runs.
        capturedFileName = fileName;
        isSelfie = false;
        setup(binding.moduleCameraPreview.cameraPreview);
        setupLiveDataComponents();
        this.fileSizeLimit = Integer.parseInt(SettingType.RequestSetting.getValueByName("Max"));
        // Asks for camera permission at start. A grant arrives in onRequestPermissionsResult,
        // which runs setup again.
        AccessPermission.checkCameraPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AccessPermission's camera request; the preview is set up again only once
        // the permission is granted.
        if (requestCode == AccessPermission.REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            setup(binding.moduleCameraPreview.cameraPreview);
    }

    /**
     * Inner, non-static class, so it reads viewModel and fileSizeLimit from the activity.
     * AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on a
     * worker thread.
     */
    public class CreatePDFAsyncTask extends AsyncTask<Void, Void, File> {
        private CreatePDFAsyncTask() { }

        public void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        public File doInBackground(Void... params) {
            return createPDF(viewModel.imageList);
        }

        public void onPostExecute(File objects) {
            StringBuilder builder;
            super.onPostExecute(objects);
            dismissProgressDialog();

            if (objects != null) {
                // With a limit of 5 and a file size of 6, the alert is shown and the activity
                // stays open. The file is not returned.
                if (Utils.getFileSize(objects) > fileSizeLimit) {
                    builder = new StringBuilder();
                    builder.append("File size is greater than ");
                    builder.append(StatementCameraActivity.this.fileSizeLimit);
                    builder.append(" mb please delete some images");
                    showAlert(builder.toString());
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(captureList, objects);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                viewModel.isEnable.set(true);
                showMsg(getString(R.string.lang_file_error));
            }
        }
    }
}
