/*
 * Lists authors in a RecyclerView; each row shows the name beside a round badge holding the name's
 * first letter. Tapping a name stores that author's id and name in static Constant fields, may
 * show an interstitial ad, and then opens AuthorQuoteList_Activity. setFilter swaps in a copied
 * list, for example search results, and redraws every row.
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

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.dorraro.daily_motivation_quotes.AuthorQuoteList_Activity;
import com.dorraro.daily_motivation_quotes.R;
import com.dorraro.daily_motivation_quotes.model.item.Item_AuthorList_Activity;
import com.dorraro.daily_motivation_quotes.model.util.Constant;
import com.dorraro.daily_motivation_quotes.model.util.PopUpAds;

import java.util.ArrayList;
import java.util.List;

public class AuthorList_Activity_Adapter extends RecyclerView.Adapter<AuthorList_Activity_Adapter.myViewHolder> {
    private Activity activity;
    private List<Item_AuthorList_Activity> itemsauthor;
    /**
     * Holds the author tapped last; only the click handler writes it.
     */
    Item_AuthorList_Activity itemauthor;
    public AuthorList_Activity_Adapter(Activity activity, List<Item_AuthorList_Activity> itemsauthor) {
        this.activity = activity;
        this.itemsauthor = itemsauthor;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.author_item, parent, false);

        return new myViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, final int position) {
        holder.imgv_authorimage.setVisibility(View.VISIBLE);

        holder.txt_authorname.setText(itemsauthor.get(position).getAuthorName());

        // The first character of the name becomes the badge letter, so every author name must be
        // non-empty or charAt throws.
        String s = String.valueOf(itemsauthor.get(position).getAuthorName().charAt(0));

        ColorGenerator generator = ColorGenerator.MATERIAL;
        // The whole item object is passed as the colour key, so the badge colour depends on that
        // object and not only on the name.
        int color = generator.getColor(itemsauthor.get(position));

        TextDrawable drawable = TextDrawable.builder().buildRound(s, color);
        holder.imgv_authorimage.setImageDrawable(drawable);

        // Only the name text is clickable, not the badge. The position is fixed when the row is
        // bound, but it is looked up in whichever list the adapter holds at the moment of the tap.
        holder.txt_authorname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    itemauthor = itemsauthor.get(position);
                    // These static fields are written before startActivity, so they already hold
                    // this author when the next screen starts.
                    Constant.AUTHOR_IDD = itemauthor.getAuthorId();
                    Constant.AUTHOR_NAMEE = itemauthor.getAuthorName();
                    Log.e("itemauthor", Constant.AUTHOR_IDD + "");

                    // The size check stops get(0) from failing on an empty list. Only the first
                    // entry's flag decides whether the ad is shown.
                    if (Constant.mListItem.size() > 0) {
                        if (Constant.mListItem.get(0).isInterstital_ad()) {
                            PopUpAds.ShowInterstitialAds(activity);
                        }
                    }

                    Intent intent = new Intent(activity, AuthorQuoteList_Activity.class);
                    activity.startActivity(intent);
                }
        });
    }

    public String getId(int position) {
        return itemsauthor.get(position).getAuthorId();
    }

    @Override
    public int getItemCount() {
        return itemsauthor.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        TextView txt_authorname;
        ImageView imgv_authorimage;
        myViewHolder(View viewItem)
        {
            super(viewItem);
            imgv_authorimage = viewItem.findViewById(R.id.img_special_item);
            txt_authorname = viewItem.findViewById(R.id.text_special_item);
        }
    }
    public void setFilter(List<Item_AuthorList_Activity> listItems) {
        // A new list is built, so later changes to the caller's list are not shown until setFilter
        // is called again.
        itemsauthor = new ArrayList<>();
        itemsauthor.addAll(listItems);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
