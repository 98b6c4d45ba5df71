package com.obdato.android.realtor_core;

/**
 * Resource ids of this package, as the code names them (R.<type>.<name>); each id is pinned in
 * res/values/public.xml.
 */
public final class R {

    /**
     * Each value equals the hex in its name: 0x7f03000f is 2130903055.
     */
    public abstract static class array {
        public static final int array_7f03000f = 2130903055;
        public static final int array_7f030014 = 2130903060;
        public static final int array_7f03001f = 2130903071;
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int c = 2130903086;
        public static final int ldp_webview_hosts = 2130903087;
    }

    /**
     * Values follow their names in hex; 0x7f120000 is 2131886080.
     */
    public abstract static class raw {
        public static final int raw_7f120000 = 2131886080;
        public static final int raw_7f120001 = 2131886081;
        public static final int raw_7f120002 = 2131886082;
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int a = 2131886091;
        public static final int b = 2131886092;
        public static final int c = 2131886093;
    }

    /**
     * Holds only static final int constants, so javac copies each value into every class that reads
     * it. Changing a value here does not reach callers that are already compiled until they are
     * rebuilt. The class is abstract and declares nothing but these constants, so no instance of it is
     * ever made. Every value is the decimal form of the hex suffix in its field name, so a name and
     * its value must be changed together.
     */
    public abstract static class string {
        /**
         * Base of the range: 0x7f130000 is 2131951616. Every other value here is this base plus the
         * entry number in the low bits.
         */
        public static final int string_7f130000 = 2131951616;
        public static final int string_7f130036 = 2131951670;
        public static final int string_7f130072 = 2131951730;
        public static final int string_7f1300b0 = 2131951792;
        /**
         * Fields are not declared in numeric order. This one, 0x7f130001 or 2131951617, comes after
         * 0x7f1300b0, so declaration order says nothing about which ids are neighbours.
         */
        public static final int string_7f130001 = 2131951617;
        public static final int string_7f130037 = 2131951671;
        public static final int string_7f130073 = 2131951731;
        public static final int string_7f1300b2 = 2131951794;
        public static final int string_7f130002 = 2131951618;
        public static final int string_7f130038 = 2131951672;
        public static final int string_7f130074 = 2131951732;
        public static final int string_7f1300b3 = 2131951795;
        /**
         * Entry numbers are not contiguous: 0x7f130002 is followed here by 0x7f130004. An id therefore
         * cannot be found by adding one to another.
         */
        public static final int string_7f130004 = 2131951620;
        public static final int string_7f130039 = 2131951673;
        public static final int string_7f130075 = 2131951733;
        public static final int string_7f1300b4 = 2131951796;
        public static final int string_7f130005 = 2131951621;
        public static final int string_7f13003a = 2131951674;
        public static final int string_7f130076 = 2131951734;
        public static final int string_7f1300b5 = 2131951797;
        public static final int string_7f130006 = 2131951622;
        public static final int string_7f13003b = 2131951675;
        public static final int string_7f130077 = 2131951735;
        public static final int string_7f1300b6 = 2131951798;
        public static final int string_7f130007 = 2131951623;
        public static final int string_7f13003c = 2131951676;
        public static final int string_7f130078 = 2131951736;
        public static final int string_7f1300b8 = 2131951800;
        public static final int string_7f130008 = 2131951624;
        public static final int string_7f13003d = 2131951677;
        public static final int string_7f130079 = 2131951737;
        public static final int string_7f1300b9 = 2131951801;
        public static final int string_7f130009 = 2131951625;
        public static final int string_7f13003e = 2131951678;
        public static final int string_7f13007a = 2131951738;
        public static final int string_7f1300ba = 2131951802;
        public static final int string_7f13000a = 2131951626;
        public static final int string_7f13003f = 2131951679;
        public static final int string_7f13007b = 2131951739;
        public static final int string_7f1300bb = 2131951803;
        public static final int string_7f13000b = 2131951627;
        public static final int string_7f130040 = 2131951680;
        public static final int string_7f13007c = 2131951740;
        public static final int string_7f1300bc = 2131951804;
        public static final int string_7f13000c = 2131951628;
        public static final int string_7f130041 = 2131951681;
        public static final int string_7f13007d = 2131951741;
        public static final int string_7f1300bd = 2131951805;
        public static final int string_7f13000d = 2131951629;
        public static final int string_7f130042 = 2131951682;
        public static final int string_7f13007e = 2131951742;
        public static final int string_7f1300be = 2131951806;
        public static final int string_7f13000e = 2131951630;
        public static final int string_7f130043 = 2131951683;
        public static final int string_7f13007f = 2131951743;
        public static final int string_7f1300bf = 2131951807;
        public static final int string_7f13000f = 2131951631;
        public static final int string_7f130044 = 2131951684;
        public static final int string_7f130080 = 2131951744;
        public static final int string_7f1300c0 = 2131951808;
        public static final int string_7f130010 = 2131951632;
        public static final int string_7f130045 = 2131951685;
        public static final int string_7f130081 = 2131951745;
        public static final int string_7f1300c1 = 2131951809;
        public static final int string_7f130011 = 2131951633;
        public static final int string_7f130046 = 2131951686;
        public static final int string_7f130084 = 2131951748;
        public static final int string_7f1300c2 = 2131951810;
        public static final int string_7f130012 = 2131951634;
        public static final int string_7f130047 = 2131951687;
        public static final int string_7f130085 = 2131951749;
        /**
         * First value far past the dense run: 2131951966 minus the base 2131951616 is 350, which is
         * 0x15e.
         */
        public static final int string_7f13015e = 2131951966;
        public static final int string_7f130014 = 2131951636;
        public static final int string_7f130048 = 2131951688;
        public static final int string_7f130086 = 2131951750;
        /**
         * 2131952714 minus 2131951616 is 1098, or 0x44a.
         */
        public static final int string_7f13044a = 2131952714;
        public static final int string_7f130015 = 2131951637;
        public static final int string_7f130049 = 2131951689;
        public static final int string_7f130087 = 2131951751;
        /**
         * 0x608 is 1544, so this value is 2131951616 plus 1544.
         */
        public static final int string_7f130608 = 2131953160;
        public static final int string_7f130016 = 2131951638;
        public static final int string_7f13004a = 2131951690;
        public static final int string_7f130088 = 2131951752;
        public static final int string_7f130609 = 2131953161;
        public static final int string_7f130017 = 2131951639;
        public static final int string_7f13004b = 2131951691;
        public static final int string_7f130089 = 2131951753;
        public static final int string_7f130645 = 2131953221;
        public static final int string_7f130018 = 2131951640;
        public static final int string_7f13004c = 2131951692;
        public static final int string_7f13008a = 2131951754;
        public static final int string_7f130647 = 2131953223;
        public static final int string_7f130019 = 2131951641;
        public static final int string_7f13004d = 2131951693;
        public static final int string_7f13008b = 2131951755;
        public static final int string_7f130653 = 2131953235;
        public static final int string_7f13001a = 2131951642;
        public static final int string_7f13004e = 2131951694;
        public static final int string_7f13008c = 2131951756;
        /**
         * Largest value in the class, at offset 0x7b5 (1973) above the base.
         */
        public static final int string_7f1307b5 = 2131953589;
        public static final int string_7f13001b = 2131951643;
        public static final int string_7f13004f = 2131951695;
        public static final int string_7f13008d = 2131951757;
        public static final int string_7f13001c = 2131951644;
        public static final int string_7f130050 = 2131951696;
        public static final int string_7f13008f = 2131951759;
        public static final int string_7f13001d = 2131951645;
        public static final int string_7f130051 = 2131951697;
        public static final int string_7f130090 = 2131951760;
        public static final int string_7f13001e = 2131951646;
        public static final int string_7f130052 = 2131951698;
        public static final int string_7f130091 = 2131951761;
        public static final int string_7f13001f = 2131951647;
        public static final int string_7f130053 = 2131951699;
        public static final int string_7f130092 = 2131951762;
        public static final int string_7f130020 = 2131951648;
        public static final int string_7f130054 = 2131951700;
        public static final int string_7f130093 = 2131951763;
        public static final int string_7f130021 = 2131951649;
        public static final int string_7f130055 = 2131951701;
        public static final int string_7f130094 = 2131951764;
        public static final int string_7f130022 = 2131951650;
        public static final int string_7f130056 = 2131951702;
        public static final int string_7f130095 = 2131951765;
        public static final int string_7f130023 = 2131951651;
        public static final int string_7f130057 = 2131951703;
        public static final int string_7f130097 = 2131951767;
        public static final int string_7f130024 = 2131951652;
        /**
         * The offset jumps here from 0x57 to 0x5d, that is from 87 to 93.
         */
        public static final int string_7f13005d = 2131951709;
        public static final int string_7f130098 = 2131951768;
        public static final int string_7f130025 = 2131951653;
        public static final int string_7f13005e = 2131951710;
        public static final int string_7f130099 = 2131951769;
        public static final int string_7f130026 = 2131951654;
        public static final int string_7f13005f = 2131951711;
        public static final int string_7f13009a = 2131951770;
        public static final int string_7f130027 = 2131951655;
        public static final int string_7f130060 = 2131951712;
        public static final int string_7f13009c = 2131951772;
        public static final int string_7f130028 = 2131951656;
        public static final int string_7f130061 = 2131951713;
        public static final int string_7f13009d = 2131951773;
        public static final int string_7f130029 = 2131951657;
        public static final int string_7f130062 = 2131951714;
        public static final int string_7f13009e = 2131951774;
        public static final int string_7f13002a = 2131951658;
        public static final int string_7f130063 = 2131951715;
        public static final int string_7f1300a0 = 2131951776;
        public static final int string_7f13002b = 2131951659;
        public static final int string_7f130064 = 2131951716;
        public static final int string_7f1300a1 = 2131951777;
        public static final int string_7f13002c = 2131951660;
        public static final int string_7f130065 = 2131951717;
        public static final int string_7f1300a2 = 2131951778;
        public static final int string_7f13002d = 2131951661;
        public static final int string_7f130066 = 2131951718;
        public static final int string_7f1300a3 = 2131951779;
        public static final int string_7f13002e = 2131951662;
        public static final int string_7f130067 = 2131951719;
        public static final int string_7f1300a4 = 2131951780;
        public static final int string_7f13002f = 2131951663;
        public static final int string_7f13006b = 2131951723;
        public static final int string_7f1300a6 = 2131951782;
        public static final int string_7f130030 = 2131951664;
        public static final int string_7f13006c = 2131951724;
        public static final int string_7f1300a7 = 2131951783;
        public static final int string_7f130031 = 2131951665;
        public static final int string_7f13006d = 2131951725;
        public static final int string_7f1300a8 = 2131951784;
        public static final int string_7f130032 = 2131951666;
        public static final int string_7f13006e = 2131951726;
        public static final int string_7f1300a9 = 2131951785;
        public static final int string_7f130033 = 2131951667;
        public static final int string_7f13006f = 2131951727;
        public static final int string_7f1300aa = 2131951786;
        public static final int string_7f130034 = 2131951668;
        public static final int string_7f130070 = 2131951728;
        public static final int string_7f1300ab = 2131951787;
        public static final int string_7f130035 = 2131951669;
        public static final int string_7f130071 = 2131951729;
        public static final int string_7f1300af = 2131951791;
        // names the code uses that no piece held; ids pinned in public.xml
        public static final int A1 = 2131955932;
        public static final int B1 = 2131955933;
        public static final int C1 = 2131955934;
        public static final int D1 = 2131955935;
        public static final int E1 = 2131955936;
        public static final int F1 = 2131955937;
        public static final int G1 = 2131955938;
        public static final int H1 = 2131955939;
        public static final int I1 = 2131955940;
        public static final int J1 = 2131955941;
        public static final int K1 = 2131955942;
        public static final int L1 = 2131955943;
        public static final int M1 = 2131955944;
        public static final int N0 = 2131955945;
        public static final int N1 = 2131955946;
        public static final int O0 = 2131955947;
        public static final int O1 = 2131955948;
        public static final int P0 = 2131955949;
        public static final int P1 = 2131955950;
        public static final int Q0 = 2131955951;
        public static final int Q1 = 2131955952;
        public static final int R1 = 2131955953;
        public static final int S1 = 2131955954;
        public static final int T1 = 2131955955;
        public static final int U1 = 2131955956;
        public static final int V1 = 2131955957;
        public static final int W1 = 2131955958;
        public static final int X0 = 2131955959;
        public static final int X1 = 2131955960;
        public static final int Y0 = 2131955961;
        public static final int Y1 = 2131955962;
        public static final int Z0 = 2131955963;
        public static final int Z1 = 2131955964;
        public static final int a1 = 2131955965;
        public static final int a2 = 2131955966;
        public static final int advertiser_type_agent = 2131955967;
        public static final int advertiser_type_builder = 2131955968;
        public static final int advertiser_type_community = 2131955969;
        public static final int advertiser_type_management = 2131955970;
        public static final int advertiser_type_office = 2131955971;
        public static final int amenity_dishwasher = 2131955972;
        public static final int amenity_doorman = 2131955973;
        public static final int amenity_elevator = 2131955974;
        public static final int amenity_furnished = 2131955975;
        public static final int amenity_laundry_room = 2131955976;
        public static final int amenity_no_fee = 2131955977;
        public static final int amenity_outdoor_space = 2131955978;
        public static final int b1 = 2131955979;
        public static final int b2 = 2131955980;
        public static final int c1 = 2131955981;
        public static final int c2 = 2131955982;
        public static final int community_feature_boat_facilities = 2131955983;
        public static final int community_feature_clubhouse = 2131955984;
        public static final int community_feature_golf = 2131955985;
        public static final int community_feature_horse_facilities = 2131955986;
        public static final int community_feature_park = 2131955987;
        public static final int community_feature_recreation_facilities = 2131955988;
        public static final int community_feature_security_features = 2131955989;
        public static final int community_feature_senior_community = 2131955990;
        public static final int community_feature_spa_or_hot_tub = 2131955991;
        public static final int community_feature_swimming_pool = 2131955992;
        public static final int community_feature_tennis_court = 2131955993;
        public static final int d1 = 2131955994;
        public static final int d2 = 2131955995;
        public static final int days_on_market_0 = 2131955996;
        public static final int days_on_market_1 = 2131955997;
        public static final int days_on_market_14 = 2131955998;
        public static final int days_on_market_2 = 2131955999;
        public static final int days_on_market_21 = 2131956000;
        public static final int days_on_market_30 = 2131956001;
        public static final int days_on_market_7 = 2131956002;
        public static final int e1 = 2131956003;
        public static final int e2 = 2131956004;
        public static final int f1 = 2131956005;
        public static final int f2 = 2131956006;
        public static final int g1 = 2131956007;
        public static final int g2 = 2131956008;
        public static final int h1 = 2131956009;
        public static final int h2 = 2131956010;
        public static final int heating_cooling_central_air = 2131956011;
        public static final int heating_cooling_central_heat = 2131956012;
        public static final int heating_cooling_energy_efficient = 2131956013;
        public static final int heating_cooling_forced_air = 2131956014;
        public static final int home_age_any = 2131956015;
        public static final int home_age_years1 = 2131956016;
        public static final int home_age_years10 = 2131956017;
        public static final int home_age_years100 = 2131956018;
        public static final int home_age_years15 = 2131956019;
        public static final int home_age_years20 = 2131956020;
        public static final int home_age_years25 = 2131956021;
        public static final int home_age_years3 = 2131956022;
        public static final int home_age_years30 = 2131956023;
        public static final int home_age_years5 = 2131956024;
        public static final int home_age_years50 = 2131956025;
        public static final int home_age_years75 = 2131956026;
        public static final int home_size_any = 2131956027;
        public static final int home_size_sf1000 = 2131956028;
        public static final int home_size_sf10000 = 2131956029;
        public static final int home_size_sf1250 = 2131956030;
        public static final int home_size_sf1500 = 2131956031;
        public static final int home_size_sf1750 = 2131956032;
        public static final int home_size_sf2000 = 2131956033;
        public static final int home_size_sf2250 = 2131956034;
        public static final int home_size_sf2500 = 2131956035;
        public static final int home_size_sf2750 = 2131956036;
        public static final int home_size_sf3000 = 2131956037;
        public static final int home_size_sf3250 = 2131956038;
        public static final int home_size_sf3500 = 2131956039;
        public static final int home_size_sf3750 = 2131956040;
        public static final int home_size_sf4000 = 2131956041;
        public static final int home_size_sf500 = 2131956042;
        public static final int home_size_sf5000 = 2131956043;
        public static final int home_size_sf750 = 2131956044;
        public static final int home_size_sf7500 = 2131956045;
        public static final int i1 = 2131956046;
        public static final int i2 = 2131956047;
        public static final int j1 = 2131956048;
        public static final int j2 = 2131956049;
        public static final int k1 = 2131956050;
        public static final int k2 = 2131956051;
        public static final int l1 = 2131956052;
        public static final int l2 = 2131956053;
        public static final int lot_feature_city_view = 2131956054;
        public static final int lot_feature_corner_lot = 2131956055;
        public static final int lot_feature_cul_de_sac = 2131956056;
        public static final int lot_feature_golf_course_lot_or_frontage = 2131956057;
        public static final int lot_feature_golf_course_view = 2131956058;
        public static final int lot_feature_hill_or_mountain_view = 2131956059;
        public static final int lot_feature_lake_view = 2131956060;
        public static final int lot_feature_ocean_view = 2131956061;
        public static final int lot_feature_river_view = 2131956062;
        public static final int lot_feature_view = 2131956063;
        public static final int lot_feature_water_view = 2131956064;
        public static final int lot_feature_waterfront = 2131956065;
        public static final int lot_size_any = 2131956066;
        public static final int lot_size_sf2000 = 2131956067;
        public static final int lot_size_sf3000 = 2131956068;
        public static final int lot_size_sf4000 = 2131956069;
        public static final int lot_size_sf5000 = 2131956070;
        public static final int lot_size_sf7500 = 2131956071;
        public static final int lot_size_sf_10_acre = 2131956072;
        public static final int lot_size_sf_15_acre = 2131956073;
        public static final int lot_size_sf_1_acre = 2131956074;
        public static final int lot_size_sf_20_acre = 2131956075;
        public static final int lot_size_sf_2_acre = 2131956076;
        public static final int lot_size_sf_5_acre = 2131956077;
        public static final int lot_size_sf_half_acre = 2131956078;
        public static final int lot_size_sf_quarter_acre = 2131956079;
        public static final int m1 = 2131956080;
        public static final int m2 = 2131956081;
        public static final int n1 = 2131956082;
        public static final int n2 = 2131956083;
        public static final int o1 = 2131956084;
        public static final int o2 = 2131956085;
        public static final int p1 = 2131956086;
        public static final int p2 = 2131956087;
        public static final int parking_carport = 2131956088;
        public static final int parking_garage_1_or_more = 2131956089;
        public static final int parking_garage_2_or_more = 2131956090;
        public static final int parking_garage_3_or_more = 2131956091;
        public static final int parking_rv_or_boat_parking = 2131956092;
        public static final int q1 = 2131956093;
        public static final int q2 = 2131956094;
        public static final int r1 = 2131956095;
        public static final int r2 = 2131956096;
        public static final int s1 = 2131956097;
        public static final int s2 = 2131956098;
        public static final int t1 = 2131956099;
        public static final int u1 = 2131956100;
        public static final int v1 = 2131956101;
        public static final int w1 = 2131956102;
        public static final int x1 = 2131956103;
        public static final int y1 = 2131956104;
        public static final int y2 = 2131956105;
        public static final int z1 = 2131956106;
    }
}
