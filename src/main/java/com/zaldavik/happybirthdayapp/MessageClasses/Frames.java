/*
 * Builds an insertion-ordered map from frame display labels to short frame codes; the getter
 * returns that same LinkedHashMap, so iteration keeps the listed order.
 */
package com.zaldavik.happybirthdayapp.MessageClasses;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class Frames {
    public LinkedHashMap<String, String> frames = new LinkedHashMap<String, String>();

    public Frames() {
        frames.put("Frame - 1", "frame1");
        frames.put("Frame - 2", "frame2");
        frames.put("Frame - 3", "frame3");
        frames.put("Frame - 4", "frame6");
        frames.put("Frame - 5", "frame9");
    }

    public HashMap<String, String> getFrames() {
        return frames;
    }
}
