package com.QualaZo.DicionariodePortugues.ClassNadapter;

/**
 * One word of the dictionary: DictionaryDBOpenHelper fills its fields from a row, the adapters show
 * it. engWord is the word and bangWord its meaning; favs is "1" for a favourite.
 */
public class Bean {
    int id;
    String engWord;
    String bangWord;
    String favs;
    String search;

    public Bean() {
    }

    public Bean(String engWord, String bangWord) {
        this.engWord = engWord;
        this.bangWord = bangWord;
    }

    public int getId() {
        return id;
    }

    public String getEngWord() {
        return engWord;
    }

    public String getBangWord() {
        return bangWord;
    }

    public String getfavs() {
        return favs;
    }
}
