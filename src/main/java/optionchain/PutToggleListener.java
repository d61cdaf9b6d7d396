/*
 * On a tap, flips the put leg's selection and swaps the put icon between the holder's two
 * backgrounds to match. It then stores the row model back at its position and passes it to
 * OptionChainAdapter.selectOption.
 */
package optionchain;

import android.view.View;

import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;

public final class PutToggleListener implements View.OnClickListener {

    public final OptionListModel model;
    public final int position;
    public final OptionChainAdapter fragment;
    public final OptionChainAdapter.ViewHolder holder;

    public PutToggleListener(OptionChainAdapter fragment, OptionListModel model, OptionChainAdapter.ViewHolder holder, int position){
        this.fragment = fragment;
        this.model = model;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (model.put.selected) {
            model.put.selected = false;
            holder.binding.putIcon.setBackground(holder.normalBackground);
        } else {
            model.put.selected = true;
            holder.binding.putIcon.setBackground(holder.selectedBackground);
        }

        fragment.models.set(position, model);

        // false marks the put side; CallToggleListener passes true for the call side.
        OptionChainAdapter.selectOption(fragment, false, model, position);
    }
}
