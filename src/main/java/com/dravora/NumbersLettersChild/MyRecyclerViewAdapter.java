package com.dravora.NumbersLettersChild;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.List;

/**
 * Shows a list of drawable resource ids, one ImageButton per row, and reports taps by position.
 */
public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private List<Integer> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    MyRecyclerViewAdapter(Context context, List<Integer> data) {
        this.mInflater = LayoutInflater.from(context);
        // Keeps the caller's list itself, so later changes to that list appear in the adapter only
        // after it is notified.
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.ticket, parent, false);
        return new ViewHolder(view);
    }

    // binds the image resource to the ImageButton in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each value is a drawable resource id, passed straight to setImageResource.
        int letter = mData.get(position);
        holder.letter.setImageResource(letter);

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageButton letter;

        ViewHolder(View itemView) {
            super(itemView);
            letter = (ImageButton) itemView.findViewById(R.id.letter);
            letter.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() can be NO_POSITION (-1) while the layout is changing, so a
            // listener should check it before using it as an index.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    // returns the drawable resource id at the given list position
    int getItem(int position) {
        return mData.get(position);
    }
}
