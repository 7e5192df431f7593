package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the colour picker library, which the registry does not serve: a row of swatches taken
 * evenly around the hue circle. A tap selects one, shows it and tells the listener.
 */
public class ColorPickerView extends LinearLayout {

    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private int selectedColor;

    public ColorPickerView(Context context, int density, int initialColor, final OnColorSelectedListener listener) {
        super(context);
        selectedColor = initialColor;
        int height = Math.round(48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < density; i++) {
            final int color = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setAlpha(getChildAt(j) == v ? 1f : 0.3f);
                    }
                    if (listener != null) {
                        listener.onColorSelected(color);
                    }
                }
            });
            addView(swatch, new LayoutParams(0, height, 1));
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
