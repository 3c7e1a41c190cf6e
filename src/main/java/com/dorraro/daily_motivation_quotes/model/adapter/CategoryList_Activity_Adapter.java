/*
 * Backs an adapter view of categories through an ArrayAdapter; each row shows a category image
 * loaded by Picasso and the category name. getCount and getView both read itemscategorylist.
 * setFilter replaces that list with a copy of the filtered results, so both the count and the rows
 * follow the current filter. getId maps a position to its category id.
 */
package com.dorraro.daily_motivation_quotes.model.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dorraro.daily_motivation_quotes.R;
import com.dorraro.daily_motivation_quotes.model.item.Item_CategoryList_Activity;

import java.util.ArrayList;
import java.util.List;

public class CategoryList_Activity_Adapter extends ArrayAdapter<Item_CategoryList_Activity> {
    private Activity activity;
    private int row;
    private List<Item_CategoryList_Activity> itemscategorylist;

    public CategoryList_Activity_Adapter(Activity act, int row, List<Item_CategoryList_Activity> items) {
        super(act, row, items);
        this.activity = act;
        this.row = row;
        this.itemscategorylist = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(row, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null list, or a position at or past the size (such as 3 with 3 items), returns the row
        // unfilled.
        if ((itemscategorylist == null) || ((position + 1) > itemscategorylist.size()))
            return convertView;
        holder.imgv_categoryimage = convertView.findViewById(R.id.img_special_item);
        holder.txt_categoryname = convertView.findViewById(R.id.text_special_item);
        holder.imgv_categoryimage.setVisibility(View.VISIBLE);
        // The launcher icon shows until the image arrives. Picasso also drops an earlier pending
        // load aimed at the same recycled ImageView, so an old image cannot land on a reused row.
        Picasso.with(getContext())
                .load(itemscategorylist.get(position).getCategoryImageUrl())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.imgv_categoryimage);
        holder.txt_categoryname.setText(itemscategorylist.get(position).getCategoryName());
        return convertView;
    }
    public String getId(int position) {
        return itemscategorylist.get(position).getCategoryId();
    }

    /**
     * The count comes from itemscategorylist and not from the list the superclass was built with,
     * because only itemscategorylist is replaced by setFilter.
     */
    @Override
    public int getCount() {
        return itemscategorylist.size();
    }

    public class ViewHolder {
        TextView txt_categoryname ;
        ImageView imgv_categoryimage;
    }
    public void setFilter(List<Item_CategoryList_Activity> listItems) {
        itemscategorylist = new ArrayList<>();
        itemscategorylist.addAll(listItems);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
