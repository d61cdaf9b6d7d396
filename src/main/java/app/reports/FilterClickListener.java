/*
 * Handles two kinds of click for HoldingReportFragment, chosen by actionType. Action 0 slides a
 * ColumnFilterFragment into the column chooser container, preset from the owner's current column
 * flags; any other value clears the owner's search input.
 */
package app.reports;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.core.AppUtils;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

public final class FilterClickListener implements View.OnClickListener {
      /**
       * Fixed at construction, so each instance serves one kind of click.
       */
      public final int actionType;
      public final HoldingReportFragment owner;

      public FilterClickListener(HoldingReportFragment holdingreportfragment, int actionType) {
            this.actionType = actionType;
            owner = holdingreportfragment;
      }

      @Override
      public final void onClick(View view) {
            switch(actionType) {     
                   case 0:
                        HoldingReportFragment holdingreportfragment = owner;
                        try
                        {
                              ColumnFilterFragment columnfilterfragment = new ColumnFilterFragment();
                              // The owner becomes the callback, so HoldingReportFragment must
                              // implement ColumnFilterCallback. The three flags use the same keys
                              // that ColumnFilterFragment reads in onViewCreated.
                              columnfilterfragment.callback = holdingreportfragment;
                              Bundle bundle = new Bundle();
                              bundle.putBoolean("selectedBrokerage", holdingreportfragment.withoutBrokerage);
                              bundle.putBoolean("selectedLtp", holdingreportfragment.nseSelected);
                              bundle.putBoolean("selectedPL", holdingreportfragment.todaysPL);
                              columnfilterfragment.setArguments(bundle);
                              FragmentTransaction fragmenttransaction = holdingreportfragment.getActivity().getSupportFragmentManager().beginTransaction();
                              fragmenttransaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
                              // The chooser is added rather than replaced and goes on the back
                              // stack under its class name, so Back removes it. The container gets
                              // the theme's transparentBgStyle color before the commit.
                              fragmenttransaction.add(R.id.column_chooser_container, columnfilterfragment, null).addToBackStack(ColumnFilterFragment.class.getName());
                              ((MainActivity) holdingreportfragment.getActivity()).columnChooserContainer.setBackgroundColor(AppUtils.getInstance().getThemeColor(holdingreportfragment.getActivity(), R.attr.transparentBgStyle));
                              // commitAllowingStateLoss lets the commit go through even after the
                              // activity has saved its state. Any exception ends the click with
                              // nothing shown.
                              fragmenttransaction.commitAllowingStateLoss();
                              return;
                        }
                        catch(Exception exception) {
                              return;
                        }
      
                  default:
                        owner.binding.searchInput.setText("");
                        return;                 
                       
                      
            }  
      }
}
