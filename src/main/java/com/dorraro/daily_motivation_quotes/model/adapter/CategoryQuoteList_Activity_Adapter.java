/*
 * Shows a category's quotes in a ListView with the row layout passed in. It reuses recycled rows
 * together with the ViewHolder kept in their tag. Each quote is decoded from HTML to plain text
 * before it is set on text_dis, so markup and entities never appear raw.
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

import java.util.List;

public class CategoryQuoteList_Activity_Adapter extends ArrayAdapter<ItemQuotes> {
    private Activity activity;
    private int row;
    private List<ItemQuotes> itemscategorylistquote;
    public CategoryQuoteList_Activity_Adapter(Activity act, int row, List<ItemQuotes> items) {
        super(act, row, items);
        this.activity = act;
        this.row = row;
        this.itemscategorylistquote = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row gets a holder. A recycled row brings its holder back through
        // the tag set when it was inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(row, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With a null list, or a position past the last index (such as 4 in a list of 4 items),
        // the row is returned untouched. A recycled row would then keep its old quote text.
        if ((itemscategorylistquote == null) || ((position + 1) > itemscategorylistquote.size()))
            return convertView;
        ItemQuotes item = itemscategorylistquote.get(position);
        holder.txt_categorylistquote = convertView.findViewById(R.id.text_dis);
        // fromHtml decodes tags and entities, and toString drops the styling, so "&amp;" shows as
        // "&".
        String s = Html.fromHtml(item.getQuotes()).toString();
        holder.txt_categorylistquote.setText(s);
        holder.ll = convertView.findViewById(R.id.ll);
        return convertView;
    }
    public class ViewHolder {
        TextView txt_categorylistquote;
        LinearLayout ll;
    }
}
