/*
 * Builds the pages and tab headers of an application stepper, one per ApplicationStepper in the
 * given list and in list order. Each step's stage key chooses both the fragment for its page and
 * the icon for its custom tab view, and the stage name serves as the page title and the tab label.
 * A key with no match falls back to an empty Fragment and an alert icon, so both switches need the
 * same keys for a step to render fully.
 */
package com.cynolin.uao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cynolin.uao.R;
import com.cynolin.uao.fragment.BrokerageFragment;
import com.cynolin.uao.fragment.OtherInfoFragment;
import com.cynolin.uao.fragment.PanAndBankFragment;
import com.cynolin.uao.fragment.StartESignFragment;
import com.cynolin.uao.fragment.UploadDocumentFragment;
import com.cynolin.uao.model.ApplicationStepper;

import java.util.List;

public class UAOTabAdapter extends FragmentPagerAdapter {

    /**
     * The order and size of this list set the tab order and count; it is held by reference.
     */
    private List<ApplicationStepper> applicationSteppers;
    private Context mContext;

    public UAOTabAdapter(FragmentManager supportFragmentManager, Context context, List<ApplicationStepper> applicationSteppers) {
        // 1: only the current fragment is resumed
        super(supportFragmentManager, 1);
        this.mContext = context;
        this.applicationSteppers = applicationSteppers;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Same text that getTabView puts in the custom tab label.
        return applicationSteppers.get(position).getStage().getName();
    }

    @Override
    public int getCount() {
        return applicationSteppers.size();
    }


    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is stored for the position yet, so
        // each call creates a fresh instance. A null key makes the string switch throw a
        // NullPointerException.
        String stage = applicationSteppers.get(position).getStage().getKey();
        Fragment result;
        switch (stage) {
            case "upload":
                result = new UploadDocumentFragment();
                break;
            case "payment-brokerage":
                result = new BrokerageFragment();
                break;

            case "pan-bank":
                result = new PanAndBankFragment();
                break;

            case "other-info":
                result = new OtherInfoFragment();
                break;

            case "esign":
                result = new StartESignFragment();
                break;

            default:
                result = new Fragment();
                break;
        }
        return result;
    }


    /**
     * Inflated with no parent, so the layout params on the XML root are not applied.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_uao_tab, null);
        TextView textView = view.findViewById(R.id.text_uao_tab);
        textView.setText(applicationSteppers.get(position).getStage().getName());
        ImageView imageView = view.findViewById(R.id.image_uao_tab);
        imageView.setImageResource(getTabIconResource(position));
        return view;
    }

    private int getTabIconResource(int position) {
        String stage = applicationSteppers.get(position).getStage().getKey();
        // The starting 0 is always replaced, since the default case also assigns a drawable.
        int result = 0;
        switch (stage) {
            case "upload":
                result = R.drawable.ic_upload;
                break;

            case "payment-brokerage":
                result = R.drawable.ic_tab_plan;
                break;

            case "pan-bank":
                result = R.drawable.ic_tab_pan_and_bank;
                break;

            case "other-info":
                result = R.drawable.ic_tab_other_information;
                break;

            case "esign":
                result = R.drawable.ic_tab_e_signature;
                break;

            default:
                result = R.drawable.alert_circle;
                break;
        }
        return result;
    }
}
