/*
 * Builds an insertion-ordered map from theme display names to short theme codes, filled once in
 * the constructor. The getter's return type is HashMap, but the object is still the LinkedHashMap,
 * so iteration follows the put order below, starting with "Default".
 */
package com.zaldavik.happybirthdayapp.MessageClasses;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class Themes {
    public LinkedHashMap<String, String> themes = new LinkedHashMap<String, String>();

    public Themes() {
        // Codes are not consecutive, e.g. "theme3" is followed by "theme5", so a theme's position
        // in the map cannot be derived from its code's number.
        themes.put("Default", "theme1");
        themes.put("Happy Birthday Candles", "theme2");
        themes.put("Girl with Baloon", "theme3");
        themes.put("Blue Baloons Design", "theme5");
        themes.put("Tiger Kid Wish", "theme6");
        themes.put("Wishing Happy Birthday", "theme8");
        themes.put("Super Birthday", "theme9");
        themes.put("Red Cake", "theme10");
        themes.put("Red Ballons", "theme11");
        themes.put("Party Rock Cartton", "theme12");
        themes.put("Rat on Cycle", "theme13");
        themes.put("Pooh & Team", "theme14");
        themes.put("Birthday Cup Cake", "theme15");
        themes.put("Pink Baloons", "theme17");
        themes.put("Honey Pooh Wish", "theme18");
        themes.put("Micky Mouse Wish", "theme19");
        themes.put("Flying Baloons", "theme20");
        themes.put("Birthday Party with Friends", "theme21");
        themes.put("Baloons on Boat", "theme23");
        themes.put("Party with Cartoon Friends", "theme24");
        themes.put("Cartoon Cake Wish", "theme25");
        themes.put("Flying House", "theme26");
        themes.put("Candle Classical Message Pad", "theme27");
        themes.put("Cartoon Cake", "theme28");
        themes.put("Colour Baloons", "theme29");
        themes.put("Cycle Birthday Wish", "theme30");
        themes.put("Fallen Baloon", "theme32");
    }

    /**
     * Returns the public field itself, so any put or remove through either reference changes the
     * one shared map of this instance.
     */
    public HashMap<String, String> getThemes() {
        return themes;
    }
}
