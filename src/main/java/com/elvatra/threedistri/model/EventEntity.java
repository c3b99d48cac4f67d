/*
 * Carries a typed message between components. It holds an int type code set at construction, an
 * optional payload object, and a separately stored data value that is read back with an unchecked
 * generic cast. Receivers branch on getType(), then read getMsg() or getData().
 */
package com.elvatra.threedistri.model;

public class EventEntity {
    /**
     * Type codes are not unique: DA_SHANG and DW_CG are both 24, so a receiver comparing getType()
     * with 24 cannot tell which one was sent.
     */
    public static final int DA_SHANG = 24;
    public static final int DW_CG = 24;
    public static final int DS_CG = 25;
    public static final int TH_CG = 25;
    public static final int QC_JL = 23;
    public static final int SC_ZJ = 23;
    public static final int DJ_SX = 26;
    public static final int ZJ_SX = 27;
    public static final int DW = 26;
    public static final int PJ_TP = 28;
    public static final int SY_YHQ = 28;
    public static final int WL_FW = 12;
    public static final int QR_YT = 14;
    public static final int JR_GWC = 15;
    public static final int GM_LB = 16;
    public static final int SZ_MM_CG = 11;
    public static final int QX_DD = 17;
    public static final int TX_CG = 18;
    public static final int XZ_DZ_CG = 19;
    public static final int SC_YHQ_CG = 10;
    public static final int TJ_DZ_CG = 20;
    public static final int BD = 29;
    public static final int TJ_DZ_XZDD = 21;
    public static final int SX_DD = 21;
    public static final int GB = 22;
    public static final int QX_ZF = 22;
    public static final int FW_TD = 13;
    public static final int SX_DD_XQ = 27;
    public static final int CX_DW = 29;
    public static final int JF_FH = 20;
    public static final int FL = 40;
    public static final int HOME_FL = 41;
    public static final int GET_GD = 42;



    private int type;// 用于类型
    private Object object;// 用于传递实体类
    private Object data;

    public void setData(Object data) {
        this.data = data;
    }
    /**
     * The cast is unchecked, so T is taken from the caller's target type. A mismatch surfaces as a
     * ClassCastException at the call site, and the result is null when setData was never called.
     */
    public <T> T getData() {
        return (T) data;
    }

    public int requestCode;
    public String msg;

    public EventEntity(int type) {
        this.type = type;
    }

    public EventEntity(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Despite its name, this writes the payload field also set by the two-argument constructor,
     * not the public msg field.
     */
    public void setMsg(Object object) {
        this.object = object;
    }

    public Object getMsg() {
        return object;
    }
}
