/*
 * Shows captured statement pictures one at a time as the background of the image layout, starting
 * at the last path in the list received under captureList. The prev and next buttons share one
 * listener that moves index by the step stored in each button's tag. The delete button removes the
 * current path and steps back one. picList and index are the shared state, and showImage keeps
 * button enablement in step with index. Leaving by back, by the home button or by deleting the
 * last picture returns the possibly shortened list with RESULT_OK.
 */
package com.cynolin.uao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.databinding.ActivityShowStatementPicBinding;

import java.util.ArrayList;

public class ShowStatementPicActivity extends CommonActivity {

    public ActivityShowStatementPicBinding binding;
    public ArrayList<String> picList;
    public int index;
    /**
     * Reads the Integer tag set in onCreate, -1 for prev and 1 for next, as the step to apply.
     */
    private View.OnClickListener incrementListener = new View.OnClickListener() {
        public void onClick(View v) {
            int incrementBy = ((Integer) v.getTag()).intValue();
            doIncDecr(incrementBy);
        }
    };

    /**
     * Moves only when the target is inside the list. For example, at index 0 a step of -1 gives
     * -1, which is ignored, so index and the image stay unchanged.
     */
    private void doIncDecr(int incBy)
    {
        int v = index + incBy;
        if (v >= 0 && v < picList.size()) {
            index = v;
            showImage(v);
        }
    }

    /**
     * Enables both buttons, then disables each one at its end of the list. With a single picture,
     * position 0 is both first and last, so both buttons end up disabled.
     */
    private void enableButton(int position) {
        binding.next.setEnabled(true);
        binding.prev.setEnabled(true);

        if (position == 0)
            binding.prev.setEnabled(false);

        if (position == picList.size() - 1)
            binding.next.setEnabled(false);
    }

    /**
     * Always reports RESULT_OK with the current list, even when nothing was deleted, so the caller
     * replaces its list with this one.
     */
    private void setDataResult(ArrayList<String> objects) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(StatementCameraActivity.captureList, objects);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showImage(int position) {
        Bitmap profileImage = BitmapFactory.decodeFile(picList.get(position));
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), profileImage);
        binding.imageLayout.setBackground(bitmapDrawable);
        enableButton(position);
    }

    @Override
    public void onBackPressed() {
        setDataResult(picList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_statement_pic);
        picList = getIntent().getStringArrayListExtra(StatementCameraActivity.captureList);
        // Opens on the newest picture, the last entry in the list.
        index = picList.size() - 1;
        setupToolbar();
        showBack();
        showTitle("");
        showImage(index);

        binding.delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With three pictures at index 2, deleting leaves two and shows index 1. Deleting
                // at index 0 gives -1, which is clamped to 0, so the new first picture is shown.
                if (index >= 0 && index < picList.size())
                    picList.remove(index);
                if (picList.size() > 0) {
                    index = index - 1;
                    if (index < 0)
                        index = 0;
                    showImage(index);
                } else
                    setDataResult(picList);
            }
        });

        // These tags are the step amounts that incrementListener adds to index.
        binding.prev.setTag(Integer.valueOf(-1));
        binding.next.setTag(Integer.valueOf(1));

        binding.prev.setOnClickListener(incrementListener);
        binding.next.setOnClickListener(incrementListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like back. true is returned for every item.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }
}
