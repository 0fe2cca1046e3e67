/*
 * Defines one string key and a set of integer codes grouped by leading digit, 10xxx through 60xxx.
 * Interface fields are implicitly public static final, so any class can read them without
 * implementing the interface.
 */
package com.cyrevo.ablum;

/** 
 * 相册操作返回码定义
 */
public interface AlbumCodes {
    /**
     * The value is simply the constant's name in lower case.
     */
    String CHANGE_MAIN_STATE = "change_main_state";
    /**
     * Each code's value equals the number in its name, so a code seen at run time maps back to its
     * constant by name alone.
     */
    int CODE_10000 = 10000;
    int CODE_10001 = 10001;
    int CODE_10002 = 10002;
    int CODE_10020 = 10020;
    int CODE_10021 = 10021;
    int CODE_10022 = 10022;
    int CODE_10023 = 10023;
    int CODE_10050 = 10050;
    int CODE_10051 = 10051;
    int CODE_10061 = 10061;
    int CODE_20001 = 20001;
    int CODE_20002 = 20002;
    int CODE_30001 = 30001;
    int CODE_30002 = 30002;
    int CODE_30003 = 30003;
    int CODE_40001 = 40001;
    int CODE_50001 = 50001;
    int CODE_50002 = 50002;
    int CODE_50003 = 50003;
    int CODE_50004 = 50004;
    int CODE_50005 = 50005;
    int CODE_50006 = 50006;
    int CODE_50007 = 50007;
    int CODE_50008 = 50008;
    int CODE_50009 = 50009;
    int CODE_60000 = 60000;
    int CODE_60001 = 60001;
    int CODE_60002 = 60002;
    int CODE_60003 = 60003;
    int CODE_60004 = 60004;
    int CODE_60005 = 60005;
    int CODE_60006 = 60006;
    int CODE_60007 = 60007;
}
