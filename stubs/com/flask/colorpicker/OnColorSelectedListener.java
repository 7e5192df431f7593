package com.flask.colorpicker;

/**
 * Stand-in for the colour picker library, which the registry does not serve: told of each colour tapped.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
