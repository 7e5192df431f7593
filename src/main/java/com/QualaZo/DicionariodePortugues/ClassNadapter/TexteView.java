package com.QualaZo.DicionariodePortugues.ClassNadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.QualaZo.DicionariodePortugues.R;

/**
 * TextView whose typeface and text colour are read from the shared "Mypreference" file every time
 * it is constructed, so each instance follows the current font and font colour choice.
 */
public class TexteView extends AppCompatTextView {


    public TexteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TexteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TexteView(Context context) {
        super(context);
        init();
    }

    private void init() {
        SharedPreferences mSharedPreference;
        final String myPreference = "Mypreference";
        mSharedPreference=getContext().getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        // The stored name becomes "fonts/<name>.ttf" in assets, so the default "arabic2" needs
        // fonts/arabic2.ttf, and any saved value needs a matching asset file.
        String typeFont = mSharedPreference.getString("typeFont", "arabic2");

        setTextColor(mSharedPreference.getInt("colorFont", getContext().getResources().getColor(R.color.colblack)));
        // For example, typeFont "arabic2" gives the asset path "fonts/arabic2.ttf".
        String fontName = "fonts/"+typeFont+".ttf";
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontName);
        setTypeface(tf);
    }

}
