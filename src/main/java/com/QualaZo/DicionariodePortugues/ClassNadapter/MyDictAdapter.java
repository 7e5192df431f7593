package com.QualaZo.DicionariodePortugues.ClassNadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.QualaZo.DicionariodePortugues.R;
import com.QualaZo.DicionariodePortugues.activity.QuoteDialogActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Recycler adapter for the main word list with a banner ad row at every position where position %
 * 6 == 3. The ad rows come between the words, so every entry of wordLists is shown once.
 */
public class MyDictAdapter extends RecyclerView.Adapter<MyDictAdapter.ViewHolder> implements Filterable {

    Context context;
    ArrayList<Bean> wordLists;
    ArrayList<Bean> allWords;
    WordFilter valueFilter;
    private SharedPreferences preferences;
    private static final String myPreference = "Mypreference";
    private String[] mDataset;
    private LayoutInflater inflater;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    int AD_TYPE = 0;
    int CONTENT_TYPE = 1;
    public MyDictAdapter(Context context, ArrayList<Bean> wordLists) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.wordLists = wordLists;
        allWords=wordLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;

        if (viewType == AD_TYPE) {
            final AdView mAdView = new AdView(context);

            mAdView.setAdSize(AdSize.BANNER);
            // The ad SDK is initialised each time an ad holder is created, before the ad is
            // loaded.
            MobileAds.initialize(context,context.getString(R.string.application_id));

            mAdView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
            float scale = context.getResources().getDisplayMetrics().density;
            // The banner height in dp times the screen density gives pixels, e.g. 50 dp at density
            // 2.0 gives 100 px for the view's height.
            int adHeight = Math.round(AdSize.BANNER.getHeight() * scale);

            mAdView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, adHeight));
            AdRequest mAdRequest = new AdRequest.Builder().build();

            mAdView.loadAd(mAdRequest);

            viewHolder = new ViewHolder(mAdView);
        } else { // CONTENT_ITEM_TYPE
            View view = inflater.inflate(R.layout.adapter_dictio, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    public Object getItem(int position) {
        return wordLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row id is the index found by indexOf, so equal entries share the first one's id.
        return wordLists.indexOf(getItem(position));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final DictionaryDBOpenHelper dbHelper = DictionaryDBOpenHelper.getInstance(context);
        // The position is captured once at bind time; the click handlers use it later and read
        // wordLists then, so a filter or list change in between can point them at a different
        // word. It is the row's index in wordLists: the row position less the ad rows before it.
        final int finalPosition = holder.getAdapterPosition() - (holder.getAdapterPosition() + 2) / 6;

        // Ad rows have no text fields, so binding must stop here or the null views would throw.
        if (holder.getAdapterPosition() % 6 == 3) {

            return;

        } else {
            holder.txtWord.setText(wordLists.get(finalPosition).getWord().toLowerCase(new Locale("pt", "POR")));
            holder.txtMeaning.setText(Html.fromHtml((wordLists.get(finalPosition).getMeaning())));
            // charAt(0) throws on an empty word, so every content word needs at least one
            // character.
            char alpha = wordLists.get(finalPosition).getWord().charAt(0);
            holder.txtInitial.setText(("" + alpha).toUpperCase(new Locale("pt", "POR")));
            holder.lyadpater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QuoteDialogActivity.class);
                    intent.putExtra("Qid", wordLists.get(finalPosition).getId());
                    intent.putExtra("QWord", wordLists.get(finalPosition).getWord().toLowerCase(new Locale("pt", "POR")));
                    intent.putExtra("qMeaning", wordLists.get(finalPosition).getMeaning());
                    intent.putExtra("qFav", wordLists.get(finalPosition).getFavs());


                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Apostrophes are replaced by spaces only in the history insert, not in the
                    // intent.
                    dbHelper.InsertHistoryWord(wordLists.get(finalPosition).getWord().toLowerCase(new Locale("pt", "POR")).replace("'", " "), wordLists.get(finalPosition).getMeaning().replace("'", " "), null);
                    context.startActivity(intent);
                }
            });

            // Default state is not favourite; it stays so when getFavs is neither 1 nor 0.
            holder.btnFavorite.setVisibility(View.INVISIBLE);
            holder.btnUnFavourite.setVisibility(View.VISIBLE);

            if (("" + wordLists.get(finalPosition).getFavs()).equals("1")) {
                holder.btnFavorite.setVisibility(View.VISIBLE);
                holder.btnUnFavourite.setVisibility(View.INVISIBLE);
            } else if (("" + wordLists.get(finalPosition).getFavs()).equals("0")) {
                holder.btnFavorite.setVisibility(View.INVISIBLE);
                holder.btnUnFavourite.setVisibility(View.VISIBLE);
            }

            holder.btnFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The buttons are swapped at once in the view, and the bean's favourite flag
                    // follows, so rebinding this row shows the new state.
                    holder.btnFavorite.setVisibility(View.INVISIBLE);
                    holder.btnUnFavourite.setVisibility(View.VISIBLE);
                    dbHelper.UnFavouriteWord(wordLists.get(finalPosition).getId() + "");
                    wordLists.get(finalPosition).favs = "0";

                }
            });
            holder.btnUnFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.btnFavorite.setVisibility(View.VISIBLE);
                    holder.btnUnFavourite.setVisibility(View.INVISIBLE);
                    dbHelper.FavouriteWord(wordLists.get(finalPosition).getId() + "");
                    wordLists.get(finalPosition).favs = "1";

                }
            });

            preferences = context.getSharedPreferences(myPreference, Context.MODE_PRIVATE);
            // The saved int is used as a drawable resource id, falling back to R.color.g10.
            int color = preferences.getInt("themeColor", R.color.g10);
            holder.txtWord.setBackgroundResource(color);
            holder.coloringRelative.setBackgroundResource(color);

            // Names outside the four cases, including the empty string, leave the size from the
            // layout or from a recycled holder.
            switch (getFonts()) {
                case "pequeno":
                    holder.txtWord.setTextSize(18);
                    holder.txtMeaning.setTextSize(18);
                    break;
                case "média":
                    holder.txtWord.setTextSize(20);
                    holder.txtMeaning.setTextSize(20);
                    break;
                case "alta":
                    holder.txtWord.setTextSize(24);
                    holder.txtMeaning.setTextSize(24);
                    break;
                case "muito grande":
                    holder.txtWord.setTextSize(26);
                    holder.txtMeaning.setTextSize(26);
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // One ad row for every five words, the last only once a word follows it.
        return wordLists.size() + (wordLists.size() + 1) / 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtWord, txtMeaning, txtInitial;
        Button btnFavorite, btnUnFavourite;
        RelativeLayout lyadpater, coloringRelative;

        public ViewHolder(View view) {
            super(view);

            // Ad holders wrap a bare AdView, so their view fields stay null; onBindViewHolder must
            // skip them.
            if (!(itemView instanceof AdView)) {
                txtWord = (TextView) view.findViewById(R.id.view_eng);
                txtMeaning = (TextView) view.findViewById(R.id.view_bang);
                txtInitial = (TextView) view.findViewById(R.id.view_char);
                btnFavorite = (Button) view.findViewById(R.id.btnFavourite);
                btnUnFavourite = (Button) view.findViewById(R.id.btnUnFavourite);
                lyadpater = (RelativeLayout) view.findViewById(R.id.lyadpater);
                coloringRelative = (RelativeLayout) view.findViewById(R.id.coloring_relative);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example positions 3, 9 and 15 become ads, the same test onBindViewHolder uses to
        // skip binding.
        if (position % 6 == 3) {
            // advertisement banner at every sixth position, starting at position 3
            return AD_TYPE;
        }

        return CONTENT_TYPE;
    }

    //Search Implimentation

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new WordFilter();
        }

        return valueFilter;
    }

    /**
     * A null or empty query returns allWords itself; otherwise words containing the query,
     * ignoring case, are put in a new list.
     */
    private class WordFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Bean> filterList = new ArrayList<Bean>();
                for (int i = 0; i < allWords.size(); i++) {
                    if ((allWords.get(i).getWord().toLowerCase(new Locale("pt", "POR")))
                            .toLowerCase().contains(constraint.toString().toLowerCase())) {
                        // Matches are the entries themselves, so the row buttons use their real id
                        // and favourite flag, and a change made here shows in the full list too.
                        filterList.add(allWords.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = allWords.size();
                results.values = allWords;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            wordLists = (ArrayList<Bean>) results.values;
            notifyDataSetChanged();
        }

    }


    /**
     * Returns the saved size name, "média" by default, or the empty string when an empty value was
     * saved.
     */
    public String getFonts() {

        preferences = context.getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        String myFontName = preferences.getString("select_fonts", "média");
        if (myFontName == null || myFontName.equals("")) {

            return "";
        } else {

            return myFontName;
        }
    }
}
