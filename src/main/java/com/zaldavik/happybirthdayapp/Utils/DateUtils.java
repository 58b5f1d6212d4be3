/*
 * Derives today's weekday name in English and turns it into a greeting string or a background
 * drawable for a layout. getDayOfWeek is the single source of the day, and the other methods
 * switch on its result. Their case labels therefore have to match the full English names that the
 * "EEEE" pattern produces under Locale.ENGLISH. Each method catches its own exceptions, so a
 * caller never sees one and simply gets the fallback text or an unchanged view.
 */
package com.zaldavik.happybirthdayapp.Utils;

import android.widget.RelativeLayout;

import com.zaldavik.happybirthdayapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Returns today's full weekday name in English, whatever the device's locale. Returns "Sunday"
     * if formatting throws.
     */
    public static String getDayOfWeek()
    {
        String dayOfTheWeek ="Sunday";
        try
        {
            // "EEEE" gives the full day name, in English to match the case labels used below.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            dayOfTheWeek = sdf.format(new Date());
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return  dayOfTheWeek;

    }

    /**
     * Picks a fixed greeting for today's weekday and falls back to "Good Morning". Example: on a
     * Wednesday getDayOfWeek returns "Wednesday", and the two joined literals give "Good Morning
     * dear, Have a good day." The leading space in each second literal is what separates the comma
     * from the rest of the text.
     */
    public static String getWeekDaysMorningMessage()
    {
        String sMsg = "Good Morning";
        try
        {
            String dayOfWeek = getDayOfWeek();
            switch (dayOfWeek)
            {
                case "Sunday" :
                    sMsg = "Good morning," +
                            " Enjoy sleeping Sunday.";
                    break;
                case "Monday" :
                    sMsg = "Good Morning," +
                            " Have a lazy Monday.";
                    break;
                case "Tuesday" :
                    sMsg = "Good Morning," +
                            " have a nice day.";
                    break;
                case "Wednesday" :
                    sMsg = "Good Morning dear," +
                            " Have a good day.";
                    break;
                case "Thursday" :
                    sMsg = "Good Morning," +
                            " have a good Thursday.";
                    break;
                case "Friday" :
                    sMsg = "Good morning," +
                            " Good Friday.";
                    break;
                case "Saturday" :
                    sMsg = "Good Morning," +
                            " Have a happy Weekend.";
                    break;
                // Only reached when the day text matches none of the seven labels; the plain
                // greeting is returned.
                default:
                    sMsg = "Good Morning";
            }
        }catch (Exception ex)
        {

        }

        return sMsg;
    }

    // No day currently changes the header image.
    public static void setHeaderImageForThisDay(RelativeLayout headerImage)
    {
        try
        {
            String dayOfWeek = DateUtils.getDayOfWeek();
            switch (dayOfWeek)
            {
                case "Sunday" :
                    break;
                case "Monday" :
                    break;
                case "Tuesday" :
                    break;
                case "Wednesday" :
                    break;
                case "Thursday" :
                    break;
                case "Friday" :
                    break;
                case "Saturday" :
                    break;

                default:
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Gives bgImage one drawable per weekday; for example, Friday uses theme26 and Saturday uses
     * theme8. A day text that matches no label leaves the current background as it is. A null
     * bgImage throws inside the try, and the error is only printed.
     */
    public static void setBackGroundForThisDay(RelativeLayout bgImage)
    {
        try
        {
            String dayOfWeek = DateUtils.getDayOfWeek();
            switch (dayOfWeek)
            {
                case "Sunday" :
                    bgImage.setBackgroundResource(R.drawable.theme10);
                    break;
                case "Monday" :
                    bgImage.setBackgroundResource(R.drawable.theme12);
                    break;
                case "Tuesday" :
                    bgImage.setBackgroundResource(R.drawable.theme17);
                    break;
                case "Wednesday" :
                    bgImage.setBackgroundResource(R.drawable.theme20);
                    break;
                case "Thursday" :
                    bgImage.setBackgroundResource(R.drawable.theme24);
                    break;
                case "Friday" :
                    bgImage.setBackgroundResource(R.drawable.theme26);
                    break;
                case "Saturday" :
                    bgImage.setBackgroundResource(R.drawable.theme8);
                    break;

                default:
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

}
