/*
 * Maps a small integer code to one of four color resource ids through a fixed if-chain.
 */
package com.elvatra.threedistri.model;

import com.elvatra.threedistri.R;

public class CentEntity {
    public static final int YSO = R.color.color1;
    public static final int YST = R.color.color2;
    public static final int YSS = R.color.color3;
    public static final int YSF = R.color.color4;

    /**
     * Codes 3 to 6 map in order, so 5 gives YSS. Any other code returns 0 rather than a resource
     * id.
     */
    public static int getColor(int i){
        if(i == 3){
            return YSO;
        }else if(i == 4){
            return YST;
        }else if(i == 5){
            return YSS;
        }else if(i == 6){
            return YSF;
        }
        return 0;
    }
}
