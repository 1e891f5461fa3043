/*
 * Lists Upchar entries in a RecyclerView, each row_upchar row showing the entry's title inside a
 * card that plays a fade-and-scale animation when bound. The caller's list replaces the empty list
 * the field starts with and is read directly on each count and bind. Row taps go from the holder
 * to the onUpcharListener supplied at construction, reported as the row's adapter position.
 */
package com.welravo.auh.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welravo.auh.Model.Upchar;
import com.welravo.auh.R;

import java.util.ArrayList;

public class UpcharAdapter extends RecyclerView.Adapter<UpcharAdapter.MyViewHolder> {
    private ArrayList<Upchar> upcharArrayList = new ArrayList<>();
    private Context mContext;
    private static final String TAG = "UpcharAdapter";
    onUpcharListener onUpcharListener;

    public UpcharAdapter(ArrayList<Upchar> upcharArrayList,
                         Context mContext,
                         onUpcharListener onUpcharListener) {
        this.onUpcharListener = onUpcharListener;
        // Kept by reference, so changes the caller makes to this list appear once the adapter is
        // notified.
        this.upcharArrayList = upcharArrayList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_upchar, parent, false);
        return new MyViewHolder(view, onUpcharListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Upchar upchar = upcharArrayList.get(position);

        // Null entries are skipped, leaving a recycled row with its previous title.
        if (upchar != null) {
            holder.tvUpcharName.setText(upchar.getTitle());
            // The animation is loaded and attached on every bind, so a row replays it each time it
            // is rebound, for example when it scrolls back into view.
            holder.container.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_scale_animation));
        }
    }

    @Override
    public int getItemCount() {
        return upcharArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvUpcharName;
        private CardView container;
        private onUpcharListener onUpcharListener;

        public MyViewHolder(@NonNull View itemView, onUpcharListener onUpcharListener) {
            super(itemView);
            tvUpcharName = itemView.findViewById(R.id.tvUpcharName);
            container = itemView.findViewById(R.id.container);
            this.onUpcharListener = onUpcharListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes getAdapterPosition unchecked, which may be NO_POSITION (-1) if the row is no
            // longer in the adapter.
            onUpcharListener.onUpcharClick(getAdapterPosition());
        }
    }

    public interface onUpcharListener {
        void onUpcharClick(int position);
    }
}
