/*
 * Shows quotes in a RecyclerView, one alllist_item row per ItemQuotes entry. onCreateViewHolder
 * inflates a row, and MyViewHolder looks up its views once. onBindViewHolder then only writes the
 * quote text for that position. The constructor keeps the caller's list by reference, so the
 * caller must notify the adapter after changing that list.
 */
package com.dorraro.daily_motivation_quotes.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.daily_motivation_quotes.R;
import com.dorraro.daily_motivation_quotes.model.item.ItemQuotes;

import java.util.ArrayList;

public class AdapterLatestQuote extends RecyclerView.Adapter {
    private ArrayList<ItemQuotes> list;
    public Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alllist_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The cast is needed because the adapter uses the raw holder type. The quote string is set as
     * it is, with no HTML decoding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).txt_latestlistquote.setText(list.get(position).getQuotes());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The id is just the position, so an id follows the slot and not the quote in it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    public AdapterLatestQuote(Context context, ArrayList<ItemQuotes> list) {
        this.list = list;
        this.context=context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_latestlistquote;
        LinearLayout ll;
        ImageView image_icon;
        MyViewHolder(View itemView) {
            super(itemView);
            txt_latestlistquote = itemView.findViewById(R.id.text_dis);
            ll = itemView.findViewById(R.id.ll);
            image_icon=itemView.findViewById(R.id.image_icon);
        }
    }
}
