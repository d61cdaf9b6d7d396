/*
 * On a tap, flips the call leg's selection and swaps the call icon between the holder's two
 * backgrounds to match. It then stores the row model back at its position and passes it to
 * OptionChainAdapter.selectOption.
 */
package optionchain;

import android.view.View;

import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;

public final class CallToggleListener implements View.OnClickListener {

    public final OptionListModel model;
    public final int position;
    public final OptionChainAdapter fragment;
    public final OptionChainAdapter.ViewHolder holder;

    public CallToggleListener(OptionChainAdapter fragment, OptionListModel model, OptionChainAdapter.ViewHolder holder, int position){
        this.fragment = fragment;
        this.model = model;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (model.call.selected) {
            model.call.selected = false;
            holder.binding.callIcon.setBackground(holder.normalBackground);
        } else {
            model.call.selected = true;
            holder.binding.callIcon.setBackground(holder.selectedBackground);
        }

        fragment.models.set(position, model);

        // true marks the call side; PutToggleListener passes false for the put side.
        OptionChainAdapter.selectOption(fragment, true, model, position);
    }
}
