/*
 * Shows the favourite words in a ListView: each row holds the lowercased word, its meaning
 * rendered from HTML and its capital first letter, coloured and sized from stored preferences.
 * Tapping a row records the word through DictionaryDBOpenHelper.InsertHistoryWord and then opens
 * QuoteDialogActivity with the word's id, text, meaning and favourite flag as extras. The row's
 * delete button unfavourites the word in the database and then clicks Favs_Activity.refreshFav,
 * leaving any reload to that button's listener. Searches run through one WordFilter, and its
 * published result replaces wordLists and redraws the list.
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
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.QualaZo.DicionariodePortugues.R;
import com.QualaZo.DicionariodePortugues.activity.Favs_Activity;
import com.QualaZo.DicionariodePortugues.activity.QuoteDialogActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * List adapter for favourite words. wordLists is what is shown and is replaced by each filter
 * pass, while allWords keeps the full list the filter always searches, so clearing the query
 * restores every row.
 */
public class FavListViewAdapter extends BaseAdapter implements Filterable {
    /**
     * Used for the inflater, the preferences, the database helper and starting the dialog
     * activity.
     */
    Context context;
    public static final String FONT = "SolaimanLipi.ttf";
    ArrayList<Bean> wordLists;
    ArrayList<Bean> allWords;
    WordFilter valueFilter;
    /**
     * Reassigned on every getView and getFonts call, so it only holds the most recently fetched
     * preferences.
     */
    SharedPreferences preferences;
    private static final String myPreference = "Mypreference";

    public FavListViewAdapter(Context context,
                              ArrayList<Bean> wordLists) {
        this.context = context;
        this.wordLists = wordLists;
        // Both fields start as the same list object and differ only after a filter publishes a new
        // list.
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
        // indexOf searches from the start for an equal element, so the id matches position only
        // while no earlier element equals this one.
        return wordLists.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // See if we have a view to re-use, if we don't create a new one.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Fetched on each bind and held in a final local so that the click handlers below can
        // capture it.
        final DictionaryDBOpenHelper dbHelper = DictionaryDBOpenHelper.getInstance(context);
        final ViewHolder viewHolder;
        View rowView;
        // A null convertView means there is no row to recycle, so the row is inflated and its
        // child views are cached in a ViewHolder stored as the tag; a recycled row returns those
        // views from its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            rowView = inflater.inflate(R.layout.adapter_dictio, null);
            viewHolder.txtWord = (TextView) rowView.findViewById(R.id.view_eng);
            viewHolder.txtMeaning = (TextView) rowView.findViewById(R.id.view_bang);
            viewHolder.btnFavorite = (Button)rowView.findViewById(R.id.btnFavourite);
            viewHolder.btnUnFavourite = (Button)rowView.findViewById(R.id.btnUnFavourite);
            viewHolder.lyadpater = (RelativeLayout) rowView.findViewById(R.id.lyadpater);
            viewHolder.coloringRelative = (RelativeLayout) rowView.findViewById(R.id.coloring_relative);
            viewHolder.txtInitial = (TextView)rowView.findViewById(R.id.view_char);

            rowView.setTag(viewHolder);
        } else {
            viewHolder =(ViewHolder)convertView.getTag();
            rowView = convertView;
        }
        viewHolder.txtWord.setText(wordLists.get(position).getWord().toLowerCase(new Locale("pt","POR")));
        viewHolder.txtMeaning.setText(Html.fromHtml((wordLists.get(position).getMeaning())));
        // The word must be non-empty, because charAt(0) on an empty string throws.
        char alpha = wordLists.get(position).getWord().charAt(0);
        viewHolder.txtInitial.setText((""+alpha).toUpperCase(new Locale("pt","POR")));
        // Listeners are set again on every bind because a recycled row would otherwise keep the
        // handler for the position it showed before.
        viewHolder.lyadpater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuoteDialogActivity.class);
                // The handler reads wordLists when it is clicked, not when the row is bound, so it
                // sees whichever list is current at that moment.
                intent.putExtra("Qid", wordLists.get(position).getId());
                intent.putExtra("QWord", wordLists.get(position).getWord().toLowerCase(new Locale("pt","POR")));
                intent.putExtra("qMeaning", wordLists.get(position).getMeaning());
                intent.putExtra("qFav", wordLists.get(position).getFavs());


                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Apostrophes become spaces before the history insert, e.g. "d'água" is stored as
                // "d água"; the insert happens before the dialog starts.
                dbHelper.InsertHistoryWord(wordLists.get(position).getWord().toLowerCase(new Locale("pt","POR")).replace("'"," "),wordLists.get(position).getMeaning().replace("'"," "),null);
                context.startActivity(intent);
            }
        });
        // In this list the favourite button is always shown, with the delete icon, and it acts as
        // the remove action for the row.
        viewHolder.btnFavorite.setVisibility(View.VISIBLE);
        viewHolder.btnFavorite.setBackgroundResource(R.drawable.ic_delet_name);
        viewHolder.btnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbHelper.UnFavouriteWord(wordLists.get(position).getId()+"");
                // Favs_Activity.refreshFav is a static field that must be set before any tap,
                // otherwise this line throws; the refresh itself is whatever that button's click
                // listener does.
                Favs_Activity.refreshFav.performClick();
            }
        });
        // This button's visibility is never set here, so it keeps the state from the layout or
        // from an earlier bind.
        viewHolder.btnUnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbHelper.FavouriteWord(wordLists.get(position).getId()+"");
                Favs_Activity.refreshFav.performClick();
            }
        });

        preferences = context.getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        // The stored int is used directly as a background resource id, and R.color.g10 applies
        // when nothing is stored.
        int color = preferences.getInt("themeColor", R.color.g10);
        viewHolder.txtWord.setBackgroundResource(color);
        viewHolder.coloringRelative.setBackgroundResource(color);

        // Sizes are in sp. A missing preference gives "média", which gives 20. Any other value,
        // including "" from getFonts, leaves the size unchanged, so a recycled row keeps its
        // previous size.
        switch(getFonts())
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
     * One instance per inflated row, carried as the row's tag so that bind can skip findViewById.
     */
    public class ViewHolder{
        TextView txtWord, txtMeaning, txtInitial;
        Button btnFavorite,btnUnFavourite;
        RelativeLayout lyadpater,coloringRelative;
    }

    //Search Implimentation

    @Override
    public Filter getFilter() {
        // Created on the first call and then reused, so every query goes through the same filter.
        if(valueFilter==null) {

            valueFilter=new WordFilter();
        }

        return valueFilter;
    }

    /**
     * An empty or null query returns the full allWords list; otherwise a case-insensitive
     * substring match on the word is done.
     */
    private class WordFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();
            if(constraint!=null && constraint.length()>0){
                ArrayList<Bean> filterList=new ArrayList<Bean>();
                for(int i=0;i<allWords.size();i++){
                    // The word is lowercased first with the Portuguese locale and then with the
                    // default one, and the query with the default one, e.g. the query "AS" matches
                    // "Casa" because "casa" contains "as".
                    if((allWords.get(i).getWord().toLowerCase(new Locale("pt","POR")))
                            .toLowerCase().contains(constraint.toString().toLowerCase())){
                        // Matches are the entries themselves, so the click handlers read their
                        // real id and favourite flag.
                        filterList.add(allWords.get(i));
                    }
                }
                results.count=filterList.size();
                results.values=filterList;
            }else{
                results.count=allWords.size();
                // An empty query returns allWords itself, so after publishing, wordLists is again
                // the same object as allWords.
                results.values=allWords;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Each non-empty query yields a fresh list, and notifyDataSetChanged rebinds the
            // visible rows against it.
            wordLists=(ArrayList<Bean>) results.values;
            notifyDataSetChanged();
        }

    }


    public String getFonts() {

        preferences = context.getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        String myFontName = preferences.getString("select_fonts", "média");
        // The default "média" applies only when the key is missing; a null or empty stored value
        // becomes "", because switching on a null String would throw.
        if (myFontName == null || myFontName.equals("")) {

            return "";
        } else {

            return myFontName;
        }
    }

}
