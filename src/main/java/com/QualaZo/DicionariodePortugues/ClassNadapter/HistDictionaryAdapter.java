/*
 * Shows the history words in a ListView. Each row has the lowercased word and its meaning rendered
 * from HTML, with background colour and text size taken from stored preferences. Tapping a row
 * opens QuoteDialogActivity with the word's id, text, meaning and favourite flag, and writes
 * nothing to the database. Searching uses one WordFilter, whose results replace wordLists and
 * trigger a redraw.
 */
package com.QualaZo.DicionariodePortugues.ClassNadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.QualaZo.DicionariodePortugues.R;
import com.QualaZo.DicionariodePortugues.activity.QuoteDialogActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * List adapter for the history screen. wordLists is the shown list and is swapped by filtering,
 * while allWords keeps the full list that every search runs against.
 */
public class HistDictionaryAdapter extends BaseAdapter implements Filterable {
    public static final String FONT = "SolaimanLipi.ttf";
    /**
     * Used for the inflater, the preferences and starting the dialog activity.
     */
    Context context;
    ArrayList<Bean> wordLists;
    ArrayList<Bean> allWords;
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    WordFilter valueFilter;
    SharedPreferences preferences;
    private static final String myPreference = "Mypreference";

    public HistDictionaryAdapter(Context context, ArrayList<Bean> wordLists)
    {
        this.context = context;
        this.wordLists = wordLists;
        // The shown and full lists start as one object, so an unfiltered adapter searches and
        // displays the same data.
        allWords=wordLists;
    }
    @Override
    public int getCount() {
        return wordLists.size();
    }

    @Override
    public Object getItem(int position) {
        return wordLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first equal element's index, found by a linear scan of wordLists.
        return wordLists.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DictionaryDBOpenHelper.getInstance(context);
        final ViewHolder viewHolder;
        View rowView;
        // With no view to recycle, adapter_history is inflated and its views are cached in a
        // ViewHolder tag; otherwise the cached views are reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            rowView = inflater.inflate(R.layout.adapter_history, null);

            viewHolder.lyadpater = (RelativeLayout) rowView.findViewById(R.id.lyadpater);
            viewHolder.coloringRelative = (RelativeLayout) rowView.findViewById(R.id.coloring_relative);

            viewHolder.txtWord = (TextView) rowView.findViewById(R.id.text_eng);
            viewHolder.txtMeaning = (TextView) rowView.findViewById(R.id.text_bang);
            rowView.setTag(viewHolder);
        } else {
            viewHolder =(ViewHolder)convertView.getTag();
            rowView = convertView;
        }
        // Rebound on every call so that a recycled row opens the word at its current position.
        viewHolder.lyadpater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                Intent intent = new Intent(context, QuoteDialogActivity.class);
                // wordLists is read at click time, so the extras come from whichever list the last
                // filter published.
                intent.putExtra("Qid", wordLists.get(position).getId());
                intent.putExtra("QWord", wordLists.get(position).getWord().toLowerCase(new Locale("pt","POR")));
                intent.putExtra("qMeaning", wordLists.get(position).getMeaning());
                intent.putExtra("qFav", wordLists.get(position).getFavs());

                // Needed so that startActivity works when context is not an Activity, for example
                // an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });
        viewHolder.txtWord.setText(wordLists.get(position).getWord().toLowerCase(new Locale("pt","POR")));
        // The meaning is parsed as HTML, so its tags show as formatting rather than as text.
        viewHolder.txtMeaning.setText(Html.fromHtml((wordLists.get(position).getMeaning())));



        preferences = context.getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        // The saved int is used as a colour resource id, with R.color.g10 when nothing is stored.
        int color = preferences.getInt("themeColor", R.color.g10);
        viewHolder.txtWord.setBackgroundResource(color);
        viewHolder.coloringRelative.setBackgroundResource(color);

        // Sizes are in sp, e.g. "alta" gives 24; unmatched values, including "", leave whatever
        // size the recycled row already had.
        switch(getFont())
        {
            case "pequeno":
                viewHolder.txtWord.setTextSize(18);
                viewHolder.txtMeaning.setTextSize(18);
                break;
            case "média":
                viewHolder.txtWord.setTextSize(20);
                viewHolder.txtMeaning.setTextSize(20);
                break;
            case "alta":
                viewHolder.txtWord.setTextSize(24);
                viewHolder.txtMeaning.setTextSize(24);
                break;
            case "muito grande":
                viewHolder.txtWord.setTextSize(26);
                viewHolder.txtMeaning.setTextSize(26);
                break;
        }



        return rowView;
    }

    /**
     * Caches one row's child views; stored as the row's tag so rebinding skips the lookups.
     */
    public class ViewHolder{
        TextView txtWord, txtMeaning;
        RelativeLayout lyadpater,coloringRelative;
    }

    @Override
    public Filter getFilter() {
        if(valueFilter==null) {
            valueFilter=new WordFilter();
        }
        return valueFilter;
    }

    /**
     * A null or empty query returns allWords itself; otherwise words containing the query,
     * ignoring case, are put in a new list.
     */
    private class WordFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or zero-length query skips the scan, so clearing the search box brings back
            // the full history.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Bean> filterList = new ArrayList<Bean>();
                for (int i = 0; i < allWords.size(); i++) {
                    // The query is lowercased with the default locale and the word with both
                    // locales, e.g. "OLÁ" matches "olá mundo".
                    if ((allWords.get(i).getWord().toLowerCase(new Locale("pt","POR")))
                            .toLowerCase().contains(constraint.toString().toLowerCase())) {
                        // Matches are the entries themselves, so a filtered row sends its real id
                        // and favourite flag on click.
                        filterList.add(allWords.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = allWords.size();
                // The full list is returned itself, not a copy, so after publishing, wordLists and
                // allWords are the same object again.
                results.values = allWords;
            }
            return results;
        }
        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results)
        {
            // Replaces the shown list on the UI thread; notifyDataSetChanged then makes the
            // ListView rebind every visible row.
            wordLists=(ArrayList<Bean>) results.values;
            notifyDataSetChanged();
        }


    }

    public String getFont() {

        preferences = context.getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        String myFontName = preferences.getString("select_fonts", "média");
        // A null or empty stored name becomes "", so the switch in getView never receives null and
        // simply matches no case.
        if (myFontName == null || myFontName.equals("")) {

            return "";
        } else {

            return myFontName;
        }
    }

}
