/*
 * RecyclerView version of the category list: each categorylist_item row shows a Picasso-loaded
 * image and the category name. Tapping the image records the category id and name in static
 * Constant fields, may show an interstitial ad, and opens CategoryQuoteList_Activity. setFilter
 * replaces the list with a copy of the filtered results and redraws every row.
 */
package com.dorraro.daily_motivation_quotes.model.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dorraro.daily_motivation_quotes.CategoryQuoteList_Activity;
import com.dorraro.daily_motivation_quotes.R;
import com.dorraro.daily_motivation_quotes.model.item.Item_CategoryList_Activity;
import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.PopUpAds;

import java.util.ArrayList;
import java.util.List;

public class Category_Adapter extends RecyclerView.Adapter<Category_Adapter.myViewHolder> {
    private Activity activity;
    private int row;
    private List<Item_CategoryList_Activity> itemscategorylist;
    /**
     * Holds the most recently tapped category; it is set only inside the click handler.
     */
    Item_CategoryList_Activity itemcategorylist;

    public Category_Adapter(Activity activity, List<Item_CategoryList_Activity> itemscategorylist) {
        this.activity = activity;
        this.itemscategorylist = itemscategorylist;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.categorylist_item, parent, false);

        return new myViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, final int position) {

        holder.imgv_categoryimage.setVisibility(View.VISIBLE);
        // The launcher icon shows until the image loads. Picasso also cancels any earlier pending
        // load into the same recycled ImageView.
        Picasso.with(activity)
                .load(itemscategorylist.get(position).getCategoryImageUrl())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.imgv_categoryimage);

        holder.txt_categoryname.setText(itemscategorylist.get(position).getCategoryName());
        // Only the image is clickable, not the name. The position is captured at bind time and
        // looked up in whichever list is current when the image is tapped.
        holder.imgv_categoryimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemcategorylist = itemscategorylist.get(position);
                // These fields are set before startActivity, so they already hold this category
                // when the next screen starts.
                Constant.CATEGORYLIST_CIDD = itemcategorylist.getCategoryId();
                Constant.CATEGORYLIST_NAMEE = itemcategorylist.getCategoryName();
                Log.e("itemcategorylist", Constant.CATEGORYLIST_CIDD + "");

                // Checking the size first keeps get(0) from failing on an empty list. Only the
                // first entry's flag decides whether the ad is shown.
                if (Constant.mListItem.size() > 0) {
                    if (Constant.mListItem.get(0).isInterstital_ad()) {
                        PopUpAds.ShowInterstitialAds(activity);
                    }
                }
                Intent intent = new Intent(activity, CategoryQuoteList_Activity.class);
                activity.startActivity(intent);
            }
        });

    }

    public String getId(int position) {
        return itemscategorylist.get(position).getCategoryId();
    }

    @Override
    public int getItemCount() {
        return itemscategorylist.size();
    }

    public void setFilter(List<Item_CategoryList_Activity> listItems) {
        // Copying means later edits to the caller's list stay hidden until the next setFilter
        // call. notifyDataSetChanged then rebinds every visible row.
        itemscategorylist = new ArrayList<>();
        itemscategorylist.addAll(listItems);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        TextView txt_categoryname;
        ImageView imgv_categoryimage;

        myViewHolder(View viewItem) {
            super(viewItem);
            imgv_categoryimage = viewItem.findViewById(R.id.img_special_item);
            txt_categoryname = viewItem.findViewById(R.id.text_special_item);
        }
    }
}
