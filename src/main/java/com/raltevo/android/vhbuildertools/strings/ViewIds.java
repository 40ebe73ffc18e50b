package com.raltevo.android.vhbuildertools.strings;

/**
 * Raw view id constants. There is a gap between viewRef7 and viewRef8, so these cannot be computed
 * by adding an offset to a base id.
 */
public final class ViewIds {
   public static int viewRef1 = 2131296256;
   public static int viewRef2 = 2131296257;
   public static int viewRef3 = 2131296258;
   public static int viewRef4 = 2131296259;
   public static int viewRef5 = 2131296260;
   public static int viewRef6 = 2131296261;
   public static int viewRef7 = 2131296262;
   /**
    * The step from viewRef7 is 2, not 1.
    */
   public static int viewRef8 = 2131296264;
   public static int viewRef9 = 2131296265;
}
