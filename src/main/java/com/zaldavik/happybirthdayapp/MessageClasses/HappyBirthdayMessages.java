/*
 * Holds a fixed list of birthday greeting texts in a String array and hands that array out through
 * a single getter. The texts are plain content with no placeholders or formatting codes, so
 * callers can show or share any entry as it stands. Entries mix English with transliterated
 * phrases, and their order in the initializer is the order callers see when they index or iterate
 * the returned array.
 */
package com.zaldavik.happybirthdayapp.MessageClasses;

/**
 * Has no constructor and no state besides the array, so each new instance evaluates the
 * initializer and gets its own separate array of the same texts.
 */
public class HappyBirthdayMessages {
    String[] messages = {
            "Happy Birthday",

            "Happy Birthday my dear Friend."
            ,
            "Happy Birthday My dearest and nearest friend."
            ,
            "Happy Birthday May dear and Sweetest friends\u2026."
            ,
            "Hamari aur se aap ko Janamdin ki dhero subhkamnaaye\u2026.. HAPPY BIRTHDAY\u2026."
            ,
            "Wish you many many happy returns of the day. May God bless you with health, wealth and prosperity in your life."
            ,
            "Happy Birthday my naughty sister"
            ,
            "Happy Birthday my naughty brother"
            ,
            "Happy birthday to MOM. Live long life."
            ,
            "Aaj phir din aaya nachne, gane ka yaar\n" +
                    "Janamdin mubarak mere Yaar\u2026."
            ,
            "Har raah aasan ho,\n" +
                    "Har raah pe khushiya ho,\n" +
                    "Har din khubsoorat ho,\n" +
                    "Aisa hi poora jivan ho,\n" +
                    "Yahi har din meri dua ho,\n" +
                    "Aisa hi tumhara har janamdin ho!!!"
            ,
            "Newzealand bangladesh se har sakta he, muni badnam ho sakti he,\n" +
                    "shila jawan ho sakti he, pyaj 80 rs kg ho sakte he, To phir 2 din baad apko birthday wish nhi kr sakte kya ?\n" +
                    "Belated Happy Birthday.."
            ,
            "Dekho kaise matakte ho\n" +
                    "kitna uchal k chalte ho.\n" +
                    "Mana ap ka janamdin hai,\n" +
                    "itna kyu fudakte ho.\n" +
                    "Chalo HAPPY BIRTHDAY"
            ,
            "Happy Birthday\u2026.. Many many happy returns of the day."
            ,
            "Millions of Greetings,\n" +
                    "Thousands of Colours,\n" +
                    "Hundreds of Wishes,\n" +
                    "Hundreds of Cakes,\n" +
                    "\n" +
                    "Happy Birthday\u2026."
            ,
            "Look outside it\u2019s so pleasant,\n" +
                    "Sun smiling for you,\n" +
                    "Tress dancing for you,\n" +
                    "Birds singing for you,\n" +
                    "Because I requested them all to wish you Happy Birthday\u2026"
            ,
            "A Sizzing celebration, a gathering of friends, here is wishing you great hapiness and joy that never ends. Happy Birthday."
            , "On your birthday, I send you dozens of good wishes with a bucket of love and bag full of happy memories. A very Happy Birthday to you!"
            , "On this special day, a special person like you deserves nothing but the best. May you always be blessed by the almighty! Happy Birthday\u2026!"
            , "May everyday of your life is like a birthday and may you sing, enjoy and party hard! A very happy birthday to you!"
            , "May God decorate each golden ray of the sun falling on you with success, happiness and prosperity! Wish you a super birthday.."
            , "Happy Birthday to you, You were born in the zoo, That\u2019s why all monkeys baboon looks just like you. Ha ha Ha\u2026"
            , "May your every birthday is better than the last years. Celebrate everyday of your life with excitement, strength, smiles and laughter. Happy Birthday\u2026"
            , "Happy Birthday to my friend who is always close to my heart."
            , "Thanks to all my friends for wishing on my birthday. "
            ,
            "yeh lo tumhara birthday gift. 1000rs ka scratch card. tum bhi kya yaad karo ge\n" +
                    "    ||||||||||||||||||||\n" +
                    "    scratch it & load it.\n" +
                    "\n" +
                    "    Many Many Happy returns of the Day \ud83d\ude42"
            ,
            "Life is all about 3 things.Winning , Loosing & Sharing.\n" +
                    "Wining others Heart. Loosing Bad Things & Sharing Happy Moments.\n" +
                    "Happy Birth Day"
            ,
            "It\u2019s my pleasure that you all gave me so much love and special thanks for my lovely friends."
            , "Sending birthday blessings filled with Love, Peace,  Joy and Happiness\u2026 HAPPY BIRTHDAY."
            , "Before the clock strikes twelve, let me take the opportunity to let you know that you have grown a year more\u2026 Happy Birthday."
            , "I am wishing you a Super - Duper birthday\u2026!!!"
            , "Happy birthday to a Sweet Innocent Super Talent Extraordinary who has everything."
            , "This day fill your home with prosperity, heart with love, life with happiness\u2026. HAVE A GREAT BIRTHDAY."
            , "Have a birthday to my friend. May you have many more B-days to come, More friends and success come in your way."
            , "One day sky was crying. I ask him why are crying today. He told me I have lost my beautiful star. It was a day when you were born. HAPPY BIRTHDAY\u2026"
            , "Happy birthday to you. Even though I wish it earlier I don\u2019t cared. HAPPY BIRTHDAY\u2026"
            , "Suraj roshni le kar aayaa,\n" +
            "Aur chiriyon ne gana gaaya,\n" +
            "Phoolon ne hans kar bola,\n" +
            "Mubarak ho tumhaara janam din aaya,\n" +
            "Happy Birthday my jaanu...\n"
            ,
            "Deepak me noor Na hota,\n" +
                    "Tanha Dil itna majbur na hota,\n" +
                    "Hum aapko khud B\u2019day wish karne aate,\n" +
                    "Agar aapka aasiyana itni dur na hota..\n" +
                    "Happy Birthday My dear Friend\n"
            ,
            "Har chhan hr pal mile zindagi me pyaar hi pyaar\n" +
                    "Janamdin mubarak mere Yaar\u2026."
            ,
            "Pholo ne bola khushbu se\n" +
                    "Khushbu ne bola badal se\n" +
                    "Badal ne bola lehron se\n" +
                    "Lehron ne bola sahil se\n" +
                    "Wohi hum kehte hain dil se\n" +
                    "Happy Birthday\n"
            , "No arches card to give, No sweet flower to send, No cute graphics to forward, Just a caring heart with lovely saying HAPPY BIRTHDAY"
            , "May the blowing of candles on the birthday cake also blow away all your troubles, worries and misfortune! Happy Birthday."
            , "On your birthday I wanted to give the costliest present but I realised you already have me as your friend. Happy Birthday Dear."
            , "Happy birthday to a person who is charming, talented and witty who reminds me a lot of myself."
            , "It\u2019s a nice feeling when you know that someone likes you, someone thinks about you, someone needs you, But it feels much better when you know that someone never ever forgets your birthday\u2026 Happy Birthday."
            , "Happy birthday to y funniest, craziest and loveliest friend ever, Hope happy birthday buddy."
            , "Some people like Sunday, Some people like monday, However I like only one day, It\u2019s your birthday\u2026.. HAPPY BIRTHDAY"
            , "Birthday Mean: Cake, Presents, Wrapping Paper, Money, Clothes, Friends, Party etc.. What more could you want on your birthday."
            , "I hope all your birthday dreams and wishes come true."
            , "Happy Birthday and many happy returns of the day."
            , "Happy Birthday to someone who is forever young."
            , "Smile while you still have teeth.  Many many happy returns of the day"
            , "May ur birthday bring\n" +
            "each special thing\n" +
            "that u have waited 4\n" +
            "& everyday ahead holds\n" +
            "lots of happiness in store.."
            , "Every year on your birthday, you get a chance to start new."
            , "The way I see it, you should live everyday like its your birthday.. Happy Birthday"
            , "Happy Birthday\u2026\u2026 A true friend remembers your birthday but not your age"
            , "May you live to be 100 and may the last voice you hear be mine"
            , "On this wonderful day, I wish you the best that life has to offer! Happy Birthday!"
            , "Your birthday is  a celebration for all\u2026 HAPPY BIRTHDAY."
            , "Happy birthday! Enjoy this year and use it as a launchpad for your future!"
            , "Happy Birthday!!! I hope this is the begining of your greatest, most wonderful year ever!"
            , "Wishing you a day that is as special in every way as you are. Happy Birthday."
            , "Hope your birthday is totally cool, really funtastic, wonderful, exciting, majorly awesome, rocking and HAPPY. Happy Birthday wishes."
            , "Hope you love your new age. It loves you because it looks good on you. Happy Birthday."
            , "Your birthday should be a national holiday. I need a day off. Happy Birthday."
            , "It is your birthday so I'll make the toasts and you make the boasts. Happy Birthday."
            , "I hope that today is the beginning of a great year for you. Happy Birthday."
            , "Happy Birthday !! Have a wonderful happy, healthy birthday and many more to come."
            , "Happy Birthday. Just one more year and you will be perfect. Yes, I did say that last year."
            , "Live today like it is a special gift, because it is the best birthday gift. Happy Birthday."
            , "Happy Birthday. Wishing you more glorious and wonderful years on the surface of the earth - or wherever you might be."
            , "You don't have to grow up, you don't have to grow old, just have a Happy Birthday"
            , "Happy Birthday. Hope it's one of the best ever!!!!... a lovely birthday for a lovely person!"
            , "Things I like about you: humor, looks, everything. Happy Birthday."
            , "I love celebrating with you. Thanks for having a birthday and giving us a reason."
            , "Today is not the end of another year, but the start of a new one. Happy Birthday."
            , "You make the world a better place by just being you. Happy Birthday!"
            , "Eat, drink and make merry because it is your birthday. Happy Birthday."
            , "You aren't getting older, you are getting better. Happy Birthday."
            , "I wish you the best birthday ever! I hope you get lots of kisses and hugs. Happy Birthday!"
            , "Thinking about you on your birthday and wishing you much happiness. Happy Birthday."
            , "I love you like I love cake at a birthday party. Don't forget to invite me. Happy Birthday."
            , "Do Not just live life, CELEBRATE IT & start with celebrating your birthday,. Happy Birthday."
            , "Always smile and laugh, and never never give up. You make us all happier. Especially on your birthday."
            , "May your day be filled with joy, life, happiness and chocolate. Happy Birthday!"
            , "Happy moments. Happy thoughts. Happy Dreams. Happy feelings. Happy Birthday."
            , "Today is your birthday! Well, if that isn't the frosting on the cake!"
            , "Wake up! Drink your coffee! It is time to start your day! Birthdays only come once per year."
            , "Thinking of you with love on your birthday and wishing you everything that brings you happiness today and always."
            , "Hope you have a magnificent birthday with your loved ones!! Best wishes for a Happy Birthday."
            , "May all of your wishes come true - today and always. Happy Birthday."
            , "Today's birthday is one of mind over matter: If you don't mind your age, it doesn't matter. Happy Birthday."
            , "May you live to be a hundred years, with one extra year to repent. Happy Birthday!"
            , "May you day be beautiful and may your heart be happy and may you celebrate birthdays for many years to come."
            , "May your life be filled with laughs and smiles. Happy Birthday!"
            , "Let's celebrate the age you act not the age that you are. Happy Birthday."
            , "May this year bring with it all the success and fulfillment your heart desires. Happy Birthday."
            , "A birthday is just the first day of another 365-day journey around the sun.\u00a0 Enjoy the trip. Happy Birthday"
            , "Happy birthday!!! wish you all the best from the bottom of my heart."
            , "Here\u2019s to another year of success, health and happiness\u2026 Happy Birthday"
            , "May a happy bright star always light your path\u2026 Have a Beautiful Birthday"
            , "Happy Birthday\u2026. It\u2019s the journey that counts not the destination."
            , "I\u2019m so glad you were born!! If not then how could I wish you HAPPY BIRTHDAY !!"
            , "Thinking about you on your birthday and wishing you much happiness. Happy Birthday"
            , "Be lated.. Happy Birthday\u2026"
            , "A little birdie told me that it is your birthday. Happy Birthday!"
            , "Friends may come and go, but birthdays accumulate."
            , "Happy birthday!!! I hope you have the best bday!!!! Be happy and keep that beautiful smile you have."
            , "It is a wonderful feeling to celebrate life's moments with you. Happy Birthday!"
            , "I love you like a birthday song and a love song all mixed up together. Happy Birthday."
            , "You make the sun brighter, the sky bluer and my world happier. Enjoy your birthday!"
            , "I just checked my weather app and it's as that YOU are hot! Happy Birthday hottie!"
            , "You are my lover and my best friend. I am so happy that I get the package deal. Happy Birthday!"
            , "I count the moments until I can see you again. And there are too many. Happy Birthday."
            , "I love you babe, so much! HAPPY BIRTHDAY !!"
    };

    /**
     * Valid indexes into the result run from 0 to length minus 1; callers picking an entry by
     * position must stay in that range.
     */
    public String[] getMessages() {
        // Returns the field's array itself rather than a copy, so setting an element through the
        // result changes what later calls on this same instance return, while other instances keep
        // their own arrays.
        return messages;
    }
}
