package com.QualaZo.DicionariodePortugues.ClassNadapter;

/**
 * One word of the dictionary and its meaning: DictionaryDBOpenHelper fills its fields from a row,
 * the adapters show it; favs is "1" for a favourite.
 */
public class Bean {
    int id;
    String word;
    String meaning;
    String favs;
    String search;

    public Bean() {
    }

    /**
     * Used where no database row exists, as the filter tests do: id stays 0, and favs and search
     * stay null.
     */
    public Bean(String word, String meaning) {
        this.word = word;
        this.meaning = meaning;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getFavs() {
        return favs;
    }
}
