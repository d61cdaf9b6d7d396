/*
 * Shows a square dialog with a four-column grid of preset colors, marks the swatch that matches
 * the caller's current color with a ring and tick, and offers Default and Cancel buttons.
 * onCreateView builds the views first, then loads the color list and the arguments. Tapping a
 * swatch or Default sends a packed ARGB int to the listener set through setOnColorPicked and
 * closes the dialog. The inner adapter reads the fragment's listOfColors, colorFromArgument and
 * colorPickerListener.
 */
package com.renbevel.espressomobile.chartEngine.study.params;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;

import java.util.ArrayList;
import java.util.Arrays;

public class ColorPickerDialogFragment extends DialogFragment implements View.OnClickListener {

    private View mView;

    private RecyclerView rlView;

    /**
     * Color strings from the chart_color_pickers array; each is parsed with Color.parseColor when
     * its row binds and again when it is tapped.
     */
    private ArrayList<String> listOfColors;
    private onChoosingColor colorPickerListener;
    /**
     * Color to highlight, from the "colorValue" argument; it stays 0 when no arguments are set, so
     * then only an entry that parses to 0 is highlighted.
     */
    private int colorFromArgument;

    /**
     * Color that the Default button reports, from the "defaultColor" argument, or 0 when there are
     * no arguments.
     */
    private int defaultColor;

    public ColorPickerDialogFragment() {

    }

     /**
      * Must run after initViews, because rlView is assigned there and setAdapter is called on it
      * here. The adapter reads colorFromArgument only when rows bind, not when it is built.
      */
     private void initInstance() {
        listOfColors = new ArrayList<String>();
        String[] colors = getActivity().getResources().getStringArray(R.array.chart_color_pickers);
        listOfColors.addAll(Arrays.asList(colors));

        ColorPickerAdapter adapter = new ColorPickerAdapter();
        rlView.setAdapter(adapter);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            colorFromArgument = bundle.getInt("colorValue");
            defaultColor = bundle.getInt("defaultColor");
        }
    }

    private void initViews() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rlView = (RecyclerView) mView.findViewById(R.id.rlColorPicker);
        rlView.setLayoutManager(layoutManager);
        rlView.setItemAnimator(new DefaultItemAnimator());
        CustomTextView btnDefault = (CustomTextView) mView.findViewById(R.id.btnDefault);
        CustomTextView btnCancel = (CustomTextView) mView.findViewById(R.id.btnCancel);
        btnDefault.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // One builder styles both buttons, so they share a fill from the theme's fortyPercentStyle
        // attribute and 20dp corners.
        ShapeDrawableBuilder redShape = new ShapeDrawableBuilder(getContext());
        int cornerRadius = AppUtils.getInstance().dpToPx(getResources(), 20);
        int internetColor = AppUtils.getInstance().getThemeColor(getContext(), R.attr.fortyPercentStyle);
        redShape.fillColor = internetColor;
        redShape.cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        redShape.applyDrawable(btnCancel);
        redShape.applyDrawable(btnDefault);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        mView = inflater.inflate(R.layout.layout_color_picker_new, container, false);
        initViews();
        initInstance();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both sides use the two_hundred_seventy_dp dimension, so the window is square, and the
        // default window background is replaced with a transparent one.
        int width = getResources().getDimensionPixelSize(R.dimen.two_hundred_seventy_dp);
        int height = width;
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change closes the picker without reporting a color.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnDefault:
                // With no listener registered, Default does nothing and the dialog stays open;
                // Cancel always closes without a callback.
                if (colorPickerListener != null) {
                    colorPickerListener.setOnColorPick(defaultColor);
                    dismiss();
                }
                break;
        }
    }

    public void setOnColorPicked(onChoosingColor colorPickerListener) {
        this.colorPickerListener = colorPickerListener;
    }


    public interface onChoosingColor {
        void setOnColorPick(int selectedColor);
    }

    public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorPickerHolder> {
        /**
         * Every row shares these two builders, so fillColor is set and applied within one bind
         * before the next row changes it.
         */
        public ShapeDrawableBuilder ovalShape, selectedColorShape;

        public ColorPickerAdapter() {
            ovalShape = new ShapeDrawableBuilder(getContext());

            int innerCircleSize = AppUtils.getInstance().dpToPx(getResources(), 35);
            ovalShape.size = innerCircleSize;
            ovalShape.shape = GradientDrawable.OVAL;

            selectedColorShape = new ShapeDrawableBuilder(getContext());
            // The 40dp ring with a 2dp stroke and a transparent fill is larger than the 35dp
            // swatch.
            int selectedCircleSize = AppUtils.getInstance().dpToPx(getResources(), 40);
            int selectedCircleStroke = AppUtils.getInstance().dpToPx(getResources(), 2);
            selectedColorShape.setStrokeColorRes(R.color.greyChateau);
            selectedColorShape.setFillColorRes(android.R.color.transparent);
            selectedColorShape.strokeWidth = selectedCircleStroke;
            selectedColorShape.size = selectedCircleSize;
            selectedColorShape.shape = GradientDrawable.OVAL;

        }

        @Override
        public ColorPickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.row_color_picker_new, parent, false);
            return new ColorPickerHolder(v);
        }

        @Override
        public void onBindViewHolder(final ColorPickerHolder holder, final int position) {

            // Any exception while binding, such as an entry that Color.parseColor cannot read, is
            // caught and ignored, and the rest of that row's setup is skipped.
            try {
                ovalShape.fillColor = Color.parseColor(listOfColors.get(position));
                ovalShape.applyDrawable(holder.itemColor);
                if (Color.parseColor(listOfColors.get(position)) == colorFromArgument) {
                    selectedColorShape.applyDrawable(holder.imgOuterCirle);
                    holder.imgOuterCirle.setVisibility(View.VISIBLE);
                    holder.imgCheck.setVisibility(View.VISIBLE);
                } else {
                    // Recycled holders may still show a ring from an earlier row, so rows that
                    // don't match hide it; INVISIBLE keeps the space these views take.
                    holder.imgOuterCirle.setVisibility(View.INVISIBLE);
                    holder.imgCheck.setVisibility(View.INVISIBLE);
                }
                holder.itemColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap reports the color at the bound position and closes the dialog
                        // only when a listener is set.
                        if (colorPickerListener != null) {
                            colorPickerListener.setOnColorPick(Color.parseColor(listOfColors.get(position)));
                            dismiss();
                        }
                    }
                });
            }catch(Exception ex){
                
            }
        }


        @Override
        public int getItemCount() {
            return listOfColors.size();
        }

        public class ColorPickerHolder extends RecyclerView.ViewHolder {
            private ImageView itemColor,imgCheck,imgOuterCirle;

            private ColorPickerHolder(View itemView) {
                super(itemView);
                itemColor = (ImageView) itemView.findViewById(R.id.colorPickerItem);
                imgOuterCirle = (ImageView) itemView.findViewById(R.id.outerCirle);
                imgCheck = (ImageView) itemView.findViewById(R.id.imgTick);
            }
        }
    }
}
