/*
 * Static ad settings held as class fields: a mutable config version, two zero interval values, and
 * one pipe-separated configuration string each for the banner, native, app-open, splash and reward
 * formats.
 */
package ads;

import app.ads.AppPrefs;

public abstract  class AdConstants {

   public static int configVersion = 101;
   public static final int interstitialInterval = 0;
   public static final int appOpenInterval = 0;
   public final static String bannerConfig = "1|1|1|1";
   public final static String nativeConfig = "1|1|1|1";
   public final static String appOpenConfig = "1|1|1|1";
   public final static String splashConfig = "1|1|1|1";
   public final static String rewardConfig = "1|1|1|1";

   static {
      // Reading this field makes sure AppPrefs is initialised first.
      String prefsName = AppPrefs.prefsName;
   }
}
