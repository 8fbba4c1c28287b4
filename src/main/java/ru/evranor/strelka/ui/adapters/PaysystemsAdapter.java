/*
 * Shows a list of PaySystem entries in a RecyclerView, each row with the entry's name and, when it
 * has one, an icon resource. Every row shares the single click listener given to the constructor,
 * and onBindViewHolder stores the row's position as a tag on the view found by id
 * pay_system_holder. setPaySystemsList replaces the whole list and redraws every row, and
 * getPaySystems returns the current list so a position can be mapped back to its entry.
 */
package ru.evranor.strelka.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.evranor.strelka.R;
import ru.evranor.strelka.model.objects.PaySystem;

public class PaysystemsAdapter extends RecyclerView.Adapter<PaysystemsAdapter.ViewHolder> {

    private List<PaySystem> paySystems = new ArrayList<>();
    private View.OnClickListener onClickListener;

    public PaysystemsAdapter(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setPaySystemsList(List<PaySystem> paySystems) {
        // The list is kept by reference, not copied; a null list makes getItemCount throw
        // NullPointerException.
        this.paySystems = paySystems;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_paysystem, parent, false);
        // The listener is attached once per created view, not on each bind, so recycled rows keep
        // it.
        view.setOnClickListener(onClickListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaySystem paySystem = paySystems.get(position);

        holder.title.setText(paySystem.getPsname());

        Integer resource = paySystem.getPaymentSourceImageResource();
        // When the entry has no image resource the ImageView is left untouched.
        if (resource != null) {
            holder.icon.setImageResource(resource);
        }

        // The tag is rewritten on every bind, so after recycling it holds the row's current
        // position.
        holder.holder.setTag(position);
    }

    @Override
    public int getItemCount() {
        return paySystems.size();
    }

    public List<PaySystem> getPaySystems() {
        return paySystems;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView icon;
        private View holder;

        public ViewHolder(View layoutResource) {
            super(layoutResource);
            title = layoutResource.findViewById(R.id.pay_system_title);
            icon = layoutResource.findViewById(R.id.pay_system_icon);
            holder = layoutResource.findViewById(R.id.pay_system_holder);
        }
    }

}
