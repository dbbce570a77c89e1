/*
 * Collects app-wide values in static fields: key names, an RSA public key string, an ordered array
 * of twelve drawable ids, a query-string suffix and identifier strings. formApp is passed to the
 * splash screen's device upload.
 */
package com.elvetec.wardrobeassistant.base;

import com.elvetec.wardrobeassistant.R;

public class Constant {


    public static final String MOBILE = "mobile";
    public static final String PUBLIC_RSA = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnoSpIMkgP8myCiO2OqNGRQ6UalPbChmqe+dpz6XDZ/udoRpuakCAgAvBe1aZZp0vh5+Qzvma0BoJxN31g4Rx+fnoSb6Tg3Nul1/uYUfFR6uE2VgUidkQPtcllTLgJ1c1+G1ZKj5Vmw0xwqL11SjavX7k5qV1tp5xTfvjgluWI3wIDAQAB";
    public static final String MEMBER_ID = "memberId";

    /**
     * Only the fields marked final are constant; this array and the strings below can be
     * reassigned at run time.
     */
    public static int[] RES_ID = new int[]{R.drawable.ic_shangzhuang, R.drawable.ic_kaishan, R.drawable.ic_waitao,
            R.drawable.ic_lianyiqun, R.drawable.ic_banqun, R.drawable.ic_kuzi, R.drawable.ic_bao, R.drawable.ic_neiyi,
            R.drawable.ic_shoushi, R.drawable.ic_peishi, R.drawable.ic_qita, R.drawable.ic_xiezi};


    public static String thumbnail_url = "?imageView2/1/w/200/h/200/q/75";

    public static String formApp = "wardrobeAssistant";
    public static String APPID = "YOUR_APP_ID";
    public static String SplashPosID = "YOUR_SPLASH_POS_ID";
}
