package com.raltevo.android.vhbuildertools.strings;

/**
 * Holds raw Android resource ids as plain int values. The fields are public, static and not final,
 * so any code can reassign them at run time and every later reader sees the new value.
 */
public final class ColorIds {
   /**
    * Each value must match the id the resource compiler assigned in the packaged app. If resources
    * are added or renumbered, these numbers go stale silently and resolve to another colour or
    * fail to resolve at all.
    */
   public static int colorRef01 = 2131099806;
   public static int colorRef02 = 2131099811;
   public static int colorRef03 = 2131099874;
   public static int colorRef04 = 2131099900;
   public static int colorRef05 = 2131099901;
   public static int colorRef06 = 2131099906;
   public static int colorRef07 = 2131099907;
   public static int colorRef08 = 2131099908;
   public static int colorRef09 = 2131099909;
   public static int colorRef10 = 2131099910;
   public static int colorRef11 = 2131099911;
   public static int colorRef12 = 2131099912;
   public static int colorRef13 = 2131099915;
   public static int colorRef14 = 2131099916;
   public static int colorRef15 = 2131099918;
   public static int colorRef16 = 2131099919;
   public static int colorRef17 = 2131099923;
   public static int colorRef18 = 2131099924;
   public static int colorRef19 = 2131100528;
   public static int colorRef20 = 2131100529;
   public static int colorRef21 = 2131100530;
   public static int colorRef22 = 2131100619;
   public static int colorRef23 = 2131100659;
   public static int colorRef24 = 2131100666;
   public static int colorRef25 = 2131100671;
   public static int colorRef26 = 2131100676;
   /**
    * The entries are not in numeric order; refs from this point alternate between two id ranges.
    * Keep each name paired with its own number rather than re-sorting the list.
    */
   public static int colorRef27 = 2131099648;
   public static int colorRef28 = 2131100677;
   public static int colorRef29 = 2131099651;
   public static int colorRef30 = 2131100678;
   public static int colorRef31 = 2131099652;
   public static int colorRef32 = 2131100679;
   public static int colorRef33 = 2131099653;
   public static int colorRef34 = 2131100682;
   public static int colorRef35 = 2131099655;
   public static int colorRef36 = 2131100683;
   public static int colorRef37 = 2131099663;
   public static int colorRef38 = 2131100684;
   public static int colorRef39 = 2131099664;
   public static int colorRef40 = 2131100685;
   public static int colorRef41 = 2131099665;
   public static int colorRef42 = 2131100688;
   public static int colorRef43 = 2131099667;
   public static int colorRef44 = 2131100689;
   public static int colorRef45 = 2131099670;
   public static int colorRef46 = 2131100691;
   public static int colorRef47 = 2131099671;
   public static int colorRef48 = 2131100692;
   public static int colorRef49 = 2131099672;
   public static int colorRef50 = 2131100698;
   public static int colorRef51 = 2131099673;
   public static int colorRef52 = 2131100699;
   public static int colorRef53 = 2131099674;
   public static int colorRef54 = 2131100702;
   public static int colorRef55 = 2131099682;
   public static int colorRef56 = 2131100704;
   public static int colorRef57 = 2131099683;
   public static int colorRef58 = 2131100705;
   public static int colorRef59 = 2131099684;
   public static int colorRef60 = 2131100706;
   public static int colorRef61 = 2131099692;
   public static int colorRef62 = 2131100707;
   public static int colorRef63 = 2131099693;
   public static int colorRef64 = 2131099699;
   public static int colorRef65 = 2131099700;
   public static int colorRef66 = 2131099706;
   public static int colorRef67 = 2131099743;
   public static int colorRef68 = 2131099753;
   public static int colorRef69 = 2131099770;
   public static int colorRef70 = 2131099774;
}
