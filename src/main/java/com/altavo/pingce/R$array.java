package com.altavo.pingce;

/**
 * Holds array resource IDs with type byte 0x03, indexed 0x00 to 0x32 in name order. Arrays are
 * read back by ID, so each value must match its entry in the packaged resource table. A wrong
 * number loads a different array or fails lookup.
 */
public final class R$array {
    public static final int arrAMPM = 0x7f030000;
    public static final int arrAMPMAllDay = 0x7f030001;
    public static final int arrAttendanceStatusAdvanceExplain = 0x7f030002;
    public static final int arrAttendanceStatusPersonPunchLate = 0x7f030003;
    public static final int arrBaiduMapLevel = 0x7f030004;
    public static final int arrGcxjType = 0x7f030005;
    public static final int arrGisMenuNameJc = 0x7f030006;
    public static final int arrGisMenuNameZt = 0x7f030007;
    public static final int arrGisMenuTypeJc = 0x7f030008;
    public static final int arrGisMenuTypeZt = 0x7f030009;
    public static final int arrIs = 0x7f03000a;
    public static final int arrLylx = 0x7f03000b;
    public static final int arrMonth = 0x7f03000c;
    public static final int arrMroSetTimeType = 0x7f03000d;
    public static final int arrPictype = 0x7f03000e;
    public static final int arrRwConten = 0x7f03000f;
    public static final int arrSpeedTestTickLabel = 0x7f030010;
    public static final int arrWeek = 0x7f030011;
    public static final int arr_purpose = 0x7f030012;
    public static final int arr_purpose_hint = 0x7f030013;
    public static final int arr_snsl_measure = 0x7f030014;
    public static final int arr_tt_state = 0x7f030015;
    public static final int arr_tt_type = 0x7f030016;
    public static final int arr_wyzdh_actualProblemTypes = 0x7f030017;
    public static final int arr_wyzdh_ycljydf = 0x7f030018;
    public static final int array_unit_height_measure = 0x7f030019;
    public static final int band_frequency_con = 0x7f03001a;
    public static final int band_frequency_con_gsm = 0x7f03001b;
    public static final int call_net_type = 0x7f03001c;
    /**
     * citynames and citynos are two separate IDs. Nothing in this class ties their lengths or item
     * order together, so any pairing depends on the arrays' contents.
     */
    public static final int citynames = 0x7f03001d;
    public static final int citynos = 0x7f03001e;
    public static final int custom_layer_address_type = 0x7f03001f;
    public static final int custom_layer_long_click_type = 0x7f030020;
    public static final int equipment_data = 0x7f030021;
    public static final int equipment_type = 0x7f030022;
    public static final int ergodic_log_save_time = 0x7f030023;
    /**
     * flash_entries, flash_icons and flash_values are likewise three independent IDs with no
     * length check between them here.
     */
    public static final int flash_entries = 0x7f030024;
    public static final int flash_icons = 0x7f030025;
    public static final int flash_values = 0x7f030026;
    public static final int getrooominfo_plan_type = 0x7f030027;
    public static final int gettc_call_basedata = 0x7f030028;
    public static final int gettc_cover_basedata = 0x7f030029;
    public static final int gettc_internet_basedata = 0x7f03002a;
    public static final int gettc_net_basedata = 0x7f03002b;
    public static final int gis_test = 0x7f03002c;
    public static final int hzdy_pass = 0x7f03002d;
    public static final int log_save_time = 0x7f03002e;
    public static final int sfdy_mainVender = 0x7f03002f;
    public static final int sfdy_vender = 0x7f030030;
    public static final int speed_test_size = 0x7f030031;
    public static final int yjzd_dscl = 0x7f030032;
    public static final int yjzd_wlzs = 0x7f030033;

    /**
     * Private so the class is never instantiated.
     */
    private R$array() {
    }
}
