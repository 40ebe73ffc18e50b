package com.raltevo.android.vhbuildertools.strings;

/**
 * Raw string resource ids. Like the other id holders, these fields are public, static and not
 * final, and must agree with the packaged resource table or lookups return the wrong text.
 */
public final class StringIds {
   public static int stringRef01 = 2132018434;
   public static int stringRef02 = 2132018435;
   public static int stringRef03 = 2132018436;
   public static int stringRef04 = 2132018437;
   public static int stringRef05 = 2132018438;
   public static int stringRef06 = 2132018439;
   public static int stringRef07 = 2132018442;
   public static int stringRef08 = 2132018443;
   public static int stringRef09 = 2132018444;
   public static int stringRef10 = 2132018445;
   public static int stringRef11 = 2132018446;
   public static int stringRef12 = 2132018447;
   public static int stringRef13 = 2132018461;
   public static int stringRef14 = 2132018462;
   public static int stringRef15 = 2132018463;
   public static int stringRef16 = 2132018488;
   public static int stringRef17 = 2132018522;
   public static int stringRef18 = 2132018543;
   public static int stringRef19 = 2132018591;
   public static int stringRef20 = 2132018592;
   public static int stringRef21 = 2132018593;
   public static int stringRef22 = 2132018598;
   public static int stringRef23 = 2132018683;
   /**
    * From here the values drop into a lower range. Names do not follow numeric order, so never
    * infer an id from its neighbour.
    */
   public static int stringRef24 = 2132017285;
   public static int stringRef25 = 2132017506;
   public static int stringRef26 = 2132017507;
   public static int stringRef27 = 2132017508;
   public static int stringRef28 = 2132017509;
   public static int stringRef29 = 2132017756;
   public static int stringRef30 = 2132017801;
   public static int stringRef31 = 2132017802;
   public static int stringRef32 = 2132017803;
   public static int stringRef33 = 2132017815;
   public static int stringRef34 = 2132017829;
   public static int stringRef35 = 2132017908;
   public static int stringRef36 = 2132017912;
   public static int stringRef37 = 2132018420;
   public static int stringRef38 = 2132018421;
   public static int stringRef39 = 2132018422;
   public static int stringRef40 = 2132018423;
   public static int stringRef41 = 2132018424;
   public static int stringRef42 = 2132018425;
   public static int stringRef43 = 2132018426;
   public static int stringRef44 = 2132018427;
   public static int stringRef45 = 2132018428;
   public static int stringRef46 = 2132018429;
   public static int stringRef47 = 2132018430;
   public static int stringRef48 = 2132018431;
   /**
    * stringRef48 to stringRef49 skips one id. That id is not listed here, even though stringRef01
    * begins right after it.
    */
   public static int stringRef49 = 2132018433;
}
