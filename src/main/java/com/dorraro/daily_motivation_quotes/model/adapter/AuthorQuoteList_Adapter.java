/*
 * Fills a ListView with quotes, using the layout id passed in as row. getView reuses a recycled
 * row when one is offered and keeps that row's ViewHolder in the view tag. It writes each quote
 * only after decoding its HTML to plain text.
 */
package com.dorraro.daily_motivation_quotes.model.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorraro.daily_motivation_quotes.R;
import com.dorraro.daily_motivation_quotes.model.item.ItemQuotes;

import java.util.ArrayList;

public class AuthorQuoteList_Adapter extends ArrayAdapter<ItemQuotes> {
    private Activity activity;
    private int row;
    private ArrayList<ItemQuotes> itemsauthorlistquote;

    public AuthorQuoteList_Adapter(Activity act, int row, ArrayList<ItemQuotes> items) {
        super(act, row, items);
        this.activity = act;
        this.row = row;
        this.itemsauthorlistquote = items;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A newly inflated row gets a fresh holder stored as its tag. A recycled row hands back
        // that same holder, so each view and its holder stay paired.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(row, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null list, or a position past the end (such as 5 in a list of 5 items), returns the
        // row without filling it. A recycled row then keeps whatever text it showed before.
        if ((itemsauthorlistquote == null) || ((position + 1) > itemsauthorlistquote.size()))
            return convertView;
        holder.txt_authorlistquote = convertView.findViewById(R.id.text_dis);

        // fromHtml decodes tags and entities, and toString drops the styling, so "&amp;" shows as
        // "&".
        String s = Html.fromHtml(itemsauthorlistquote.get(position).getQuotes()).toString();
        holder.txt_authorlistquote.setText(s);
        holder.ll = convertView.findViewById(R.id.ll);
        return convertView;
    }
    public class ViewHolder {
        TextView txt_authorlistquote;
        LinearLayout ll;
    }
}
