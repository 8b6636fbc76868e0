/*
 * Holds compile-time string constants, which are the keys and ids for the social sign-in and ad
 * services and the ids of two in-app products.
 */
package jp.dranodex.asagaoo;

public class Common {
    /**
     * Because these are static final Strings set to literals, Java inlines them into any class
     * that reads them, so changing a value needs those classes recompiled.
     */
    public static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
    public static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";

    public static final String AD_PROMO_APPKEY = "YOUR_PROMO_APPKEY";
    public static final String AD_PROMO_WALLID1 = "YOUR_PROMO_WALLID1";
    public static final String AD_PROMO_WALLID2 = "YOUR_PROMO_WALLID2";
    public static final String AD_PROMO_WALLID3 = "YOUR_PROMO_WALLID3";

    public static final String AD_ADSTIR_MEDIAID = "YOUR_ADSTIR_MEDIAID";
    public static final String AD_AID_1 = "YOUR_AID_1";
    public static final String AD_AID_2 = "YOUR_AID_2";
    public static final String AD_AID_3 = "YOUR_AID_3";

    public static final String PRODUCT_ITEM1 = "jp.dranodex.asagaoo.item01";
    public static final String PRODUCT_ITEM2 = "jp.dranodex.asagaoo.item02";
}
