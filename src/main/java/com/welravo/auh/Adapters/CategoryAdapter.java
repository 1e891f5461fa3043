/*
 * Shows a list of Category items in a RecyclerView, one inflated row_category row per item with
 * its name and an icon looked up among the app's drawables by file name. The adapter keeps the
 * caller's list by reference and reads it on every count and bind, so the caller must notify the
 * adapter after changing it. Taps travel from each row's view holder to the single
 * onCategoryListener given to the constructor, which receives the row's adapter position.
 */
package com.welravo.auh.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welravo.auh.Model.Category;
import com.welravo.auh.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {
    private ArrayList<Category> categoryArrayList;
    private Context mContext;
    private onCategoryListener onCategoryListener;

    public CategoryAdapter(Context mContext, ArrayList<Category> categoryArrayList, onCategoryListener onCategoryListener) {
        this.mContext = mContext;
        // The list is stored as given, not copied, so later additions or removals by the caller
        // are seen by getItemCount and onBindViewHolder.
        this.categoryArrayList = categoryArrayList;
        this.onCategoryListener = onCategoryListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false);
        // Every holder gets the same listener, so a click needs no lookup back through the
        // adapter.
        return new MyViewHolder(view, onCategoryListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Category category = categoryArrayList.get(position);

        // A null entry skips binding entirely, so a recycled holder keeps whatever name and image
        // it showed before.
        if (category != null) {
            String catIcon = category.getCategory_icon();

            holder.tvCategoryName.setText(category.getCategory_name());

            if (catIcon != null) {

                // Resolve the drawable by the icon file name without its ".png" extension
                int catImage = mContext.getResources().getIdentifier(this.mContext.getPackageName() + ":drawable/" + catIcon.replace(".png", ""), null, null);
                // getIdentifier returns 0 when no drawable matches; for an icon "herb.png" the
                // looked-up name is "<package>:drawable/herb", and every ".png" in the string is
                // removed, not just a trailing one.
                holder.ivCategoryImage.setImageResource(catImage);

            }
        }
    }

    @Override
    public int getItemCount() {
        return categoryArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCategoryName;
        private ImageView ivCategoryImage;
        private onCategoryListener onCategoryListener;

        public MyViewHolder(@NonNull View itemView, onCategoryListener onCategoryListener) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
            ivCategoryImage = itemView.findViewById(R.id.ivCategoryImage);
            this.onCategoryListener = onCategoryListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before layout, and that value is passed on unchecked.
            onCategoryListener.onCategoryClick(getAdapterPosition());
        }
    }

    public interface onCategoryListener {
        void onCategoryClick(int position);
    }
}
